/*
 * Runs the game activity under Robolectric and checks its launch, its screen setup, how lifecycle
 * calls are passed to PluginWrapper, and how the back key and the exit dialog behave. Calls are
 * checked through messages logged under each tag and read back with told. Work queued for the GL
 * thread is awaited with drainGLThread before its result is checked.
 */
package com.rallabex.newSsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.game.framework.MyActivity;
import com.rallabex.newSsg.sq.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Returns the message of each ShadowLog entry written under the given tag, in logging order,
	 * so a test can compare a whole call sequence with one list.
	 */
	static List<String> told(String tag) {
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	/** Waits until the GL thread has run all that is queued on it. */
	static void drainGLThread() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// Queued events run one after another, so this countdown runs only after everything queued
		// before it; if the queue is stuck for five seconds the assert fails.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(done::countDown);
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}

	@Test
	public void launcherStartsTheGameActivity() {
		Intent launch = new Intent(Intent.ACTION_MAIN);
		// setup() takes the launcher through create, start and resume, and it is expected to start
		// WXEntryActivity, which is then built from that same intent.
		MyActivity launcher = Robolectric.buildActivity(MyActivity.class, launch).setup().get();
		assertSame(launch, launcher.getMyIntent());
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), next.getComponent().getClassName());

		WXEntryActivity game = Robolectric.buildActivity(WXEntryActivity.class, next).setup().get();
		ViewGroup content = game.findViewById(android.R.id.content);
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals("newSsg", GamePlatform.getInstance().getAppName());
		assertEquals("1.0", GamePlatform.getInstance().getAppVersionName());
		assertEquals(1, GamePlatform.getInstance().getAppVersionCode());
		// Setting up the game activity gives this exact order: plug-in init, loading and the GL
		// view hand-off during create, then onStart and onResume.
		assertEquals(List.of("init", "loadAllPlugins", "setGLSurfaceView", "onStart", "onResume"), told("PluginWrapper"));
	}

	@Test
	public void lifecycleReachesPluginWrapper() {
		ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class).setup();
		Bundle state = new Bundle();
		// Clearing after setup leaves only the calls made below in the log, so the list starts at
		// onNewIntent.
		ShadowLog.clear();
		controller.newIntent(new Intent()).pause().saveInstanceState(state).stop().restart()
				.restoreInstanceState(state).resume().configurationChange();
		shadowOf(controller.get()).callOnActivityResult(1, 0, null);
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		// onStart follows onRestart because restarting a stopped activity passes through start
		// again.
		assertEquals(List.of("onNewIntent", "onPause", "onSaveInstanceState", "onStop", "onRestart", "onStart",
				"onRestoreInstanceState", "onResume", "onConfigurationChanged", "onActivityResult", "onBackPressed",
				"onPause", "onStop", "onDestroy"),
				told("PluginWrapper"));
	}

	@Test
	public void secondBackWithinTwoSecondsAsksLuaToExitOnTheGLThread() throws InterruptedException {
		WXEntryActivity game = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		CountDownLatch frame = new CountDownLatch(1);
		// Holds the GL queue on a latch so nothing queued by the back presses can run until
		// frame.countDown; an empty Lua log after the second press shows the exit request is
		// queued rather than called directly.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(() -> {
			try {
				frame.await();
			} catch (InterruptedException e) {
			}
		});
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first press is not consumed and only shows the double-click toast.
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(game.getString(R.string.double_click_exit_game), ShadowToast.getTextOfLatestToast());
		assertTrue(told("Cocos2dxLuaJavaBridge").isEmpty());
		game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(told("Cocos2dxLuaJavaBridge").isEmpty());
		frame.countDown();
		drainGLThread();
		assertEquals(List.of("G_CallbackFromJava(\"global_exit#0\")"), told("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void exitDialogOkFinishesAndCancelOnlyCloses() {
		WXEntryActivity game = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		game.AlertDialog();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(game.getString(R.string.AlertMsg), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs what the click posted to the main looper before the dialog state is checked.
		shadowOf(game.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());

		game.AlertDialog();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(game.getString(R.string.AlertOk), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(game.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}
}
