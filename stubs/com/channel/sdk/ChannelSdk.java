// Stand-in for the channel's SDK (its pay and Facebook services): nothing is bought or shared.
// Pay answers unpaid unless a test's own setPaid call says otherwise; share and invite answer false.
package com.channel.sdk;

import android.app.Activity;
import android.util.Log;

public class ChannelSdk {
	private static final String TAG = "ChannelSdk";
	private static boolean paid = false;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static boolean pay(Activity activity, String payInfo) {
		Log.i(TAG, "pay " + payInfo);
		return paid;
	}

	public static boolean facebookShare(Activity activity, String url, String title, String desc, String imageName) {
		Log.i(TAG, "facebookShare " + url + " " + title + " " + desc + " " + imageName);
		return false;
	}

	public static boolean facebookInvite(Activity activity, String appLinkUrl, String previewImageUrl) {
		Log.i(TAG, "facebookInvite " + appLinkUrl + " " + previewImageUrl);
		return false;
	}
}
