/*
 * Builds the game activity, then calls GamePlatform's message methods as the game would and checks
 * what follows. Dialogs and started activities are checked through Robolectric shadows, and the
 * embedded web view through GamePlatform.embedLayout. ChannelSdk, Lua and native calls are checked
 * through the messages logged under their tags. Most tests call idle first because the work runs
 * after the calls return, on the main looper or the GL queue.
 */
package com.rallabex.newSsg;

import static com.rallabex.newSsg.GameActivityTest.drainGLThread;
import static com.rallabex.newSsg.GameActivityTest.told;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.channel.sdk.ChannelSdk;
import com.rallabex.newSsg.sq.wxapi.WXEntryActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GamePlatformTest {
	private WXEntryActivity game;
	private GamePlatform platform;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		platform = GamePlatform.getInstance();
	}

	private void idle() throws InterruptedException {
		// The main looper runs first so that GL work queued by main-looper tasks is also waited
		// for by drainGLThread.
		shadowOf(game.getMainLooper()).idle();
		drainGLThread();
	}

	private Intent nextStarted() throws InterruptedException {
		// Polls up to 50 times, 20 ms apart, about one second in all, so an activity started a
		// little later is still seen; gives null if none is started.
		for (int i = 0; i < 50; i++) {
			Intent intent = shadowOf(game).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			Thread.sleep(20);
		}
		return null;
	}

	@Test
	public void webPageOpensInPayWebViewAndClosesLoadingDialog() throws Exception {
		platform.doOpenWebPageMsg("http://localhost/page");
		idle();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals("Loading...", shadowOf((ProgressDialog) loading).getMessage());
		Intent intent = nextStarted();
		assertEquals(PayWebView.class.getName(), intent.getComponent().getClassName());

		PayWebView page = Robolectric.buildActivity(PayWebView.class, intent).setup().get();
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://localhost/page", shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Returning true means the link was handled here: the same WebView loads it instead of
		// leaving the page.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost/next"));
		assertEquals("http://localhost/next", shadowOf(web).getLastLoadedUrl());
		client.onPageFinished(web, "http://localhost/next");
		assertFalse(loading.isShowing());
	}

	@Test
	public void embeddedWebViewNeedsFiveFieldsAndIsCentredReplacedThenRemoved() throws InterruptedException {
		ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
		// Four fields in all, one short of the five needed, so nothing is opened and embedLayout
		// stays null.
		platform.doOpenEmbedUrl("http://localhost/e|200|300|100");
		idle();
		assertNull(GamePlatform.embedLayout);

		platform.doOpenEmbedUrl("http://localhost/e|200|300|100|50");
		idle();
		assertSame(decor, GamePlatform.embedLayout.getParent());
		WebView web = (WebView) GamePlatform.embedLayout.getChildAt(0);
		assertEquals(100, web.getLayoutParams().width);
		assertEquals(50, web.getLayoutParams().height);
		// Fields two and three are the centre and the last two are the size: left padding is 200 -
		// 100/2 = 150 and top padding is 300 - 50/2 = 275.
		assertEquals(150, GamePlatform.embedLayout.getPaddingLeft());
		assertEquals(275, GamePlatform.embedLayout.getPaddingTop());
		assertEquals("http://localhost/e", shadowOf(web).getLastLoadedUrl());

		platform.doOpenEmbedUrl("http://localhost/f|200|300|100|50");
		idle();
		assertSame(decor, GamePlatform.embedLayout.getParent());
		// A second open replaces the page: the layout keeps a single WebView, now loading the new
		// URL.
		assertEquals(1, GamePlatform.embedLayout.getChildCount());
		assertEquals("http://localhost/f", shadowOf((WebView) GamePlatform.embedLayout.getChildAt(0)).getLastLoadedUrl());

		ViewGroup layout = GamePlatform.embedLayout;
		platform.doCloseEmbedUrl();
		idle();
		assertNull(GamePlatform.embedLayout);
		// Closing detaches the layout from the decor view as well as clearing the static field.
		assertNull(layout.getParent());
	}

	@Test
	public void openUrlStartsViewIntent() throws InterruptedException {
		platform.openUrlMsg("http://localhost/x");
		idle();
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://localhost/x"), intent.getData());
	}

	@Test
	public void payAnswersUnpaidOrPaidToLua() throws InterruptedException {
		platform.doSdkPayMsg("item=1");
		idle();
		// ChannelSdk's paid flag is static, so it is reset in finally to keep later tests
		// answering unpaid.
		ChannelSdk.setPaid(true);
		try {
			platform.doSdkPayMsg("item=2");
			idle();
		} finally {
			ChannelSdk.setPaid(false);
		}
		// subList(1, 3) skips the first ChannelSdk log entry, made before these calls, and
		// compares the two pay calls.
		assertEquals(List.of("pay item=1", "pay item=2"), told("ChannelSdk").subList(1, 3));
		assertEquals(List.of("G_CallbackFromJava(\"pay#0\")", "G_CallbackFromJava(\"pay#1\")"), told("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void facebookShareAndInviteReachTheChannelAndAnswerLua() throws InterruptedException {
		platform.doFacebookShare("http://localhost/s", "title", "desc", "icon.png");
		platform.doFacebookInvite("http://localhost/app", "http://localhost/p.png");
		idle();
		assertEquals(List.of("facebookShare http://localhost/s title desc icon.png",
				"facebookInvite http://localhost/app http://localhost/p.png"), told("ChannelSdk").subList(1, 3));
		// Both answer #0 because ChannelSdk reports failure for share and invite.
		assertEquals(List.of("G_CallbackFromJava(\"facebook_share#0\")", "G_CallbackFromJava(\"facebook_invite#0\")"),
				told("Cocos2dxLuaJavaBridge"));
	}

	private String lastRoleLog() {
		String last = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// The role values are logged as the tag itself, so the last tag with this prefix is
			// the latest role report.
			if (item.tag.startsWith("strServerId:")) {
				last = item.tag;
			}
		}
		return last;
	}

	@Test
	public void enterGameKeepsRoleValuesOnlyFromEightFields() throws InterruptedException {
		platform.doEnterGame("1|s1|r1|n1|5|f1|http://localhost/notify|http://localhost/u");
		idle();
		String role = "strServerId:1strServerName:s1nRoleId:r1strRoleName:n1nLevel:5strFamilyName:f1";
		assertEquals(role, lastRoleLog());
		// Seven fields only: the call leaves no new role log, so the values from the eight-field
		// call stay last.
		platform.doEnterGame("2|s2|r2|n2|6|f2|http://localhost/notify");
		idle();
		assertEquals(role, lastRoleLog());
	}

	@Test
	public void payAnalysisParsesThreeNumbers() throws InterruptedException {
		platform.doSdkPayAnalysisMsg("100|6|2");
		idle();
		// The raw string is logged first, then the three numbers parsed from it, separated by two
		// spaces.
		assertEquals(List.of("100|6|2", "100  6  2"), told("GamePlatform strChargeInfo"));
	}

	@Test
	public void loginKeepsTypeAndUnhandledMessagesAreDropped() throws InterruptedException {
		platform.doSdkLoginMsg("2");
		platform.doSdkLogoutMsg();
		platform.doSdkSwitchAccountMsg();
		platform.doSdkOpenGameCenterMsg();
		platform.doPlayerLevelUp("6");
		platform.doSetThirdPartyUID("uid");
		platform.doClearDownloadFiles();
		idle();
		// Only the login type is kept; none of these calls answers Lua or starts an activity.
		assertEquals(2, platform.getLoginType());
		assertTrue(told("Cocos2dxLuaJavaBridge").isEmpty());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void partnerIdReachesNativeLibrary() {
		assertEquals(20000, platform.getPartnerID());
		assertEquals("shit", platform.getStrPartnerID());
		platform.sendStrPartnerID();
		assertEquals(List.of("shit"), told("game_shared"));
	}

	@Test
	public void doAnythingLogsItsCall() {
		platform.doAnything("function_levelUp", "6");
		assertEquals(List.of("strFuncKey:function_levelUp    strParam:6"), told("doAnything"));
	}
}
