/*
 * Checks helper entry points outside GamePlatform on a started game activity: the intro video
 * activity, the MAC address sent to a Lua callback, joining a QQ group through an intent, and RSA
 * signing in SignUtils.
 */
package com.rallabex.newSsg;

import static com.rallabex.newSsg.GameActivityTest.told;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.WindowManager;
import android.widget.VideoView;

import com.rallabex.newSsg.sq.wxapi.WXEntryActivity;
import com.zalmeRa.zalmeRa;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.List;

import org.cocos2dx.video.VideoActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	private WXEntryActivity game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
	}

	@Test
	public void introVideoPlaysThemeInPortraitAndFinishesAtTheEnd() {
		Tools.playVideo();
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());

		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
		// The video activity fixes portrait and full screen and plays the raw theme resource by
		// its android.resource URI; completion finishes it.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
		assertTrue((video.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		VideoView view = video.findViewById(R.id.VideoView01);
		assertEquals("android.resource://com.rallabex.newSsg/" + R.raw.theme, shadowOf(view).getVideoURIString());
		assertTrue(view.isPlaying());
		shadowOf(view).getOnCompletionListener().onCompletion(null);
		assertTrue(video.isFinishing());
	}

	@Test
	public void macAddressGoesToLuaFunctionWhichIsReleased() throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("02:00:00:12:34:56");
		shadowOf((WifiManager) game.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		zalmeRa.macAddress(7);
		// The address goes to Lua function 7, and that function is released afterwards, in that
		// order.
		assertEquals(List.of("function#7(\"02:00:00:12:34:56\")", "release function#7"), told("Cocos2dxLuaJavaBridge"));
	}

	@Test
	public void joinQQGroupAnswersWhetherAnAppTakesTheIntent() {
		// With activity checking on, an intent that no app resolves cannot be started, so
		// joinQQGroup answers false.
		shadowOf(game.getApplication()).checkActivities(true);
		assertFalse(zalmeRa.joinQQGroup("k1"));

		Intent intent = new Intent();
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3Dk1"));
		ResolveInfo qq = new ResolveInfo();
		qq.activityInfo = new ActivityInfo();
		qq.activityInfo.packageName = "qq";
		qq.activityInfo.name = "qq.Group";
		// Registers an app for exactly the URI that joinQQGroup builds for key k1, after which it
		// answers true and starts that intent.
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(intent, qq);
		assertTrue(zalmeRa.joinQQGroup("k1"));
		assertEquals(intent.getData(), shadowOf(game).getNextStartedActivity().getData());
	}

	@Test
	public void signVerifiesWithThePublicKeyAndBadKeyGivesNull() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		// SignUtils takes the private key as Base64 of its PKCS#8 encoding, which getEncoded gives
		// for an RSA private key, and returns the signature in Base64.
		String sign = SignUtils.sign("a=1&b=2", java.util.Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));

		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(pair.getPublic());
		verifier.update("a=1&b=2".getBytes("UTF-8"));
		// A SHA1withRSA check over the UTF-8 bytes, using the matching public key, must accept it.
		assertTrue(verifier.verify(java.util.Base64.getDecoder().decode(sign)));

		// A key string that is not a usable private key gives null rather than an exception.
		assertNull(SignUtils.sign("a=1&b=2", "AAAA"));
	}
}
