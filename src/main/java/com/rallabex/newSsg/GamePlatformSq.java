/*
 * Forwards pay, Facebook share and Facebook invite requests to ChannelSdk with the activity given
 * to Init, then queues each boolean result onto the GL view so Lua's G_CallbackFromJava receives
 * it as a tagged string.
 */
package com.rallabex.newSsg;

import android.app.Activity;

import com.channel.sdk.ChannelSdk;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * The channel's SDK calls: pay and Facebook share and invite. Each answer goes back to Lua through
 * G_CallbackFromJava, on the GL thread, as "name#1" (success) or "name#0".
 */
public class GamePlatformSq {

	private static GamePlatformSq mInstance = null;
	/**
	 * Handed to each pay, share and invite call; only Init sets it, so Init has to run before
	 * those methods.
	 */
	private Activity m_Activity = null;

	// 获取单实例
	public static GamePlatformSq getInstance() {
		if (mInstance == null) {
			mInstance = new GamePlatformSq();
		}
		return mInstance;
	}

	public void Init(Activity activity) {
		m_Activity = activity;
		ChannelSdk.init(activity);
	}

	// 回调Lua
	private void callbackToLua(final String strName, final boolean bSuccess) {
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				// The outcome is appended to the name, so a successful purchase reaches Lua as
				// pay#1 and a failed share as facebook_share#0.
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("G_CallbackFromJava", strName + (bSuccess ? "#1" : "#0"));
			}
		});
	}

	public void doSdkPay(String strPayInfo) {
		PublicFunc.Log("GamePlatformSq doSdkPay", strPayInfo);
		callbackToLua("pay", ChannelSdk.pay(m_Activity, strPayInfo));
	}

	public void doSdkFacebookShare(String strUrl, String strTitle, String strDesc, String strImageName) {
		callbackToLua("facebook_share", ChannelSdk.facebookShare(m_Activity, strUrl, strTitle, strDesc, strImageName));
	}

	public void doSdkFacebookInvite(String strAppLinkUrl, String strPreviewImageUrl) {
		callbackToLua("facebook_invite", ChannelSdk.facebookInvite(m_Activity, strAppLinkUrl, strPreviewImageUrl));
	}
}
