/*
 * Follows the launch chain until no further activity is started, then prints the last activity's
 * first-child view chain, its keep-screen-on flag, GamePlatform's app name and version, and the
 * log lines of four chosen tags.
 */
package com.rallabex.newSsg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric as Android would (mvn test -Dtest=Start): the manifest's
 * launcher activity, then the activity that it starts; prints the game screen and what the
 * stand-ins were told.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = null;
		// Each activity is built through setup(); the intent it started next decides the following
		// one, so activity ends as the last of the chain.
		while (intent != null) {
			System.out.println("start " + intent.getComponent().getClassName());
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(type, intent).setup().get();
			intent = shadowOf(activity).getNextStartedActivity();
		}

		System.out.println("game screen of " + activity.getClass().getName() + ":");
		// Descends through the first child at each level and stops at a view that is not a group
		// or has no children.
		for (View view = activity.findViewById(android.R.id.content); view != null;
				view = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 ? ((ViewGroup) view).getChildAt(0) : null) {
			System.out.println("  " + view.getClass().getName());
		}
		System.out.println("  keep screen on: " + ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0));
		GamePlatform platform = GamePlatform.getInstance();
		System.out.println("  app: " + platform.getAppName() + " " + platform.getAppVersionName() + " (" + platform.getAppVersionCode() + ")");

		System.out.println("the stand-ins were told:");
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Only these four tags are printed; other log entries are skipped.
			if (List.of("PluginWrapper", "ChannelSdk", "Cocos2dxLuaJavaBridge", "game_shared").contains(item.tag)) {
				System.out.println("  " + item.tag + ": " + item.msg);
			}
		}
	}
}
