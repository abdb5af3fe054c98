/*
 * Holds one shared instance that connects the game to platform features such as web pages, an
 * embedded WebView, payment and sharing. Init stores the context, which must be an Activity, reads
 * the app name and version, and creates m_pHandler. Most public do…/…Msg methods put a "msgId" and
 * their string arguments into a Bundle and post it to that handler. handleMessage then switches on
 * msgId and calls the matching method here or in GamePlatformSq. Init must run before any method
 * that posts, because m_pHandler stays null until then.
 */
package com.rallabex.newSsg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class GamePlatform {

	private Context mCtx = null; // 程序环境接口
	private Activity m_Activity = null;
	private PackageInfo packageInfo = null; // 程序管理接口
	private String m_strAppName = "appName"; // 程序名称
	private Handler m_pHandler = null; // HANDLER
	private String m_strVersionName = "versionName"; // 版本名称
	private int m_nVersionCode = 0; // 版本号

	private int m_nPartnerId = 20000; // 本渠道ID号.若删除此值，则被调用函数getPartnerID也需要修改
	private String m_StrPartnerId = "shit"; // 渠道字符串ID

	private int m_nLoginType = 0; // 游戏登陆方式
	/**
	 * Container of the embedded WebView while one is shown. It is static, so it is shared by every
	 * caller, and null means no layout is attached to the decor view.
	 */
	public static LinearLayout embedLayout = null;
	/**
	 * Filled from the seventh field of the enter-game string.
	 */
	private String m_strPayNotifyURL = "";

	private static GamePlatform mInstance = null;

	private static final int PARTENER_ID = 1;
	/**
	 * These values are stored under "msgId" and switched on in handleMessage, so they must stay
	 * distinct from one another.
	 */
	private static final int HANDLER_OPEN_WEB_PAGE = 0;
	private static final int HANDLER_DO_SDK_PAY = 1;
	private static final int HANDLER_DO_SDK_LOGIN = 2;
	private static final int HANDLER_DO_SDK_LOGOUT = 3;
	private static final int HANDLER_DO_SDK_SWITCHACCOUNT = 4; // 换号
	private static final int HANDLER_DO_SDK_OPEN_GAMECENTER = 5; // 打开游戏中心
	private static final int HANDLER_DO_SDK_OPEN_URL = 6;
	private static final int HANDLER_DO_SDK_PAY_ANALYSIS = 7;
	private static final int HANDLER_DO_SDK_ENTER_GAME = 8;
	private static final int HANDLER_DO_SDK_PLAYER_LEVELUP = 9;
	private static final int HANDLER_DO_SDK_SET_UID = 10;
	private static final int HANDLER_DO_SDK_OPENEMBEDURL = 11;
	private static final int HANDLER_DO_SDK_CLOSEEMBEDURL = 12;
	private static final int HANDLER_DO_SDK_FACEBOOKSHARE = 13;
	private static final int HANDLER_DO_SDK_FACEBOOKINVITE = 14;
	private static final int HANDLER_DO_SDK_CLEAR_RES_CACHE = 15;
	
	// 获取单实例
	public static GamePlatform getInstance() {
		// The instance is created lazily on first use, and every later call returns the same
		// object.
		if (mInstance == null) {
			mInstance = new GamePlatform();
		}
		return mInstance;
	}

	// 初始化
	public void Init(Context context) {
		mCtx = context;
		// The cast means Init needs an Activity context; any other Context throws
		// ClassCastException here.
		m_Activity = (Activity) mCtx;
		try {
			packageInfo = mCtx.getPackageManager().getPackageInfo(
					mCtx.getPackageName(), 0);
			m_strAppName = packageInfo.applicationInfo.loadLabel(
					mCtx.getPackageManager()).toString(); // 获取程序名称
			m_strVersionName = packageInfo.versionName; // 获取版本名
			m_nVersionCode = packageInfo.versionCode; // 获取版本号
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Every posting method calls m_pHandler, so calling one before this point throws
		// NullPointerException.
		setSDKHandler();
		PublicFunc.Log("init finish!!!", "enter Game!!!!");
	}

	public void Release() {
	}

	// 返回键是否由SDK处理
	public boolean isSdkProcess_KeyBack() {
		// Returning false makes Client run its own double-press exit on Back.
		return false;
	}

	public void doClearDownloadFiles() {
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_CLEAR_RES_CACHE); // 标记消息
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}

	public void onKillProcess() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/**
	 * 展示一个嵌入的网页
	 * 
	 * @param url
	 *            网页的URL地址
	 * @param x
	 *            网页中心相对于Activity的X轴坐标
	 * @param y
	 *            网页中心相对于Activity的Y轴坐标
	 * @param width
	 *            显示网页的宽
	 * @param height
	 *            显示网页的高
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void openEmbedUrl(final String url, final int x, final int y,
			final int width, final int height) {
		PublicFunc.Log("cocos2d-x", "jv-NativeProxy:  openEmbedUrl:");
		// If Init has not run, m_Activity is null and the call does nothing. Views are changed on
		// the UI thread because Android requires it.
		if (m_Activity != null) {
			m_Activity.runOnUiThread(new Runnable() {
				public void run() {
					// An existing layout is reused: its old WebView is dropped and the layout taken
					// off the screen before the new WebView is added and it goes back on.
					// closeEmbedUrl sets embedLayout to null, so the next open builds a fresh
					// layout.
					if (embedLayout == null) {
						embedLayout = new LinearLayout(mCtx);
					} else {
						embedLayout.removeAllViews();
						((ViewGroup) m_Activity.getWindow().getDecorView()).removeView(embedLayout);
					}

					// The screen size in pixels is used below to turn the centre point into right
					// and bottom padding.
					DisplayMetrics dm = new DisplayMetrics();
					m_Activity.getWindowManager().getDefaultDisplay()
							.getMetrics(dm);

					WebView webview_embedded = new WebView(mCtx);
					webview_embedded.getSettings().setCacheMode(
							WebSettings.LOAD_NO_CACHE);
					webview_embedded.getSettings().setJavaScriptEnabled(true);
					// Links the page follows load in this same WebView instead of leaving the
					// game.
					webview_embedded.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(
								WebView view, String url) {
							view.loadUrl(url);
							return true;
						}
					});

					// Width and height are taken as raw pixels.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							width, height);
					LinearLayout.LayoutParams wrapParent = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT);
					webview_embedded.setLayoutParams(layoutParams);

					// The padding set next centres a width×height box on (x, y). For example, on a
					// 1280×720 screen with x=640, y=360, width=400 and height=300, the padding is
					// left 440, top 210, right 440 and bottom 210.
					embedLayout.addView(webview_embedded);
					// 通过内边距把网页放到以(x, y)为中心的位置
					embedLayout.setPadding(x - width / 2,
							y - height / 2, dm.widthPixels - x - width / 2,
							dm.heightPixels - y - height / 2);
					webview_embedded.loadUrl(url);
					((ViewGroup) m_Activity.getWindow().getDecorView())
							.addView(embedLayout);
				}
			});

		}
	}

	public void closeEmbedUrl() {
		if (m_Activity != null) {
			m_Activity.runOnUiThread(new Runnable() {
				public void run() {
					// A second close, or a close with nothing open, finds null and does nothing.
					if (embedLayout != null) {
						((ViewGroup) m_Activity.getWindow().getDecorView())
								.removeView(embedLayout);
						embedLayout = null;
					}
				}
			});
		}
	}

	/**
	 * Expects "url|x|y|width|height". The handler splits this string and only opens the page when
	 * exactly five fields result.
	 */
	public void doOpenEmbedUrl(final String strUrlInfo) {
		Log.e("[openURL::]", "uuurrrllll::" + strUrlInfo);
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_OPENEMBEDURL); // 标记消息
		bd.putString("msg_strUrl", strUrlInfo); // 链接
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}

	public void doCloseEmbedUrl() {
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_CLOSEEMBEDURL); // 标记消息
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}

	/**
	 * Starts PayWebView with the address under the "url" extra. The start goes through
	 * startNewActivity, so it happens after a short delay.
	 */
	public void doOpenWebPage(final String url) {
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			Intent intent = new Intent(mCtx, PayWebView.class);
			intent.putExtras(bundle);
			startNewActivity(intent);
	}

	/**
	 * The handler shows a "Loading..." dialog before it opens the page.
	 */
	public void doOpenWebPageMsg(final String strUrlInfo) {
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_OPEN_WEB_PAGE); // 标记消息
		bd.putString("msg_strUrl", strUrlInfo); // 链接
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}

	public void doSdkLogoutMsg() {
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_LOGOUT); // 标记消息
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}

	public void doSdkLoginMsg(String loginType) { // 登陆
		// A non-numeric loginType throws NumberFormatException here, before any message is sent;
		// getLoginType returns the stored value.
		m_nLoginType = Integer.valueOf(loginType);
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_LOGIN); // 标记消息
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}

	/**
	 * The payload goes unchanged to GamePlatformSq.doSdkPay on the handler's thread.
	 */
	public void doSdkPayMsg(final String strParam) {
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_PAY); // 标记消息
		bd.putString("msg_strPayInfo", strParam);
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}

	/**
	 * Parses "type|money|paytype" and only logs the result. For example, "1|600|2" gives 1, 600
	 * and 2. Fewer than three fields throws ArrayIndexOutOfBoundsException, and a non-integer
	 * field throws NumberFormatException.
	 */
	public void doSdkPayAnalysis(String strChargeInfo) {
		PublicFunc.Log("GamePlatform strChargeInfo", strChargeInfo);
		String[] strArr = strChargeInfo.split("\\|");
		int type = Integer.parseInt(strArr[0]);
		int money = Integer.parseInt(strArr[1]);
		int paytype = Integer.parseInt(strArr[2]);
		PublicFunc.Log("GamePlatform strChargeInfo", type + "  " + money
				+ "  " + paytype);
	}

	public void doSdkPayAnalysisMsg(String strInfo) {
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_PAY_ANALYSIS); // 标记消息
		bd.putString("msg_strPayInfo", strInfo);
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}

	public void doSdkSwitchAccountMsg() {
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_SWITCHACCOUNT); // 标记消息
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}

	public void doSdkOpenGameCenterMsg() {
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_OPEN_GAMECENTER); // 标记消息
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}

	public void openUrlMsg(final String strParam) {
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_OPEN_URL); // 标记消息
		bd.putString("msg_strUrl", strParam); // 链接
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}

	@SuppressLint("HandlerLeak")
	public void setSDKHandler() {
		// The no-argument Handler binds to the Looper of the thread that calls Init, so every
		// message is handled on that thread. Ids with no case are ignored.
		m_pHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				String strUrl = null;
				String strValue = null;
				Intent intent = null;
				String strInfo = null;
				// getInt returns 0 when "msgId" is absent, and 0 is treated as
				// HANDLER_OPEN_WEB_PAGE.
				int nId = msg.getData().getInt("msgId");
				int xpos = 0, ypos = 0, w = 0, h = 0;
				switch (nId) {
				case HANDLER_OPEN_WEB_PAGE:
					// 打开web页面
					strUrl = msg.getData().getString("msg_strUrl");
					PublicFunc.getInstance().showDial(true, "Loading...");
					doOpenWebPage(strUrl);
					break;

				case HANDLER_DO_SDK_OPENEMBEDURL: // 打开内嵌Webview
					strValue = msg.getData().getString("msg_strUrl");
					// For example, "page|640|360|400|300" splits into five fields and is opened. A
					// URL that itself contains '|' changes the field count and is skipped, and
					// non-numeric sizes throw NumberFormatException.
					String[] strEmbedUrlInfoArr = strValue.split("\\|");
					if (strEmbedUrlInfoArr.length == 5) {
						String strURL = strEmbedUrlInfoArr[0];
						xpos = Integer.valueOf(strEmbedUrlInfoArr[1]);
						ypos = Integer.valueOf(strEmbedUrlInfoArr[2]);
						w = Integer.valueOf(strEmbedUrlInfoArr[3]);
						h = Integer.valueOf(strEmbedUrlInfoArr[4]);
						openEmbedUrl(strURL, xpos, ypos, w, h);
					}
					break;

				case HANDLER_DO_SDK_CLOSEEMBEDURL: // 关闭内嵌Webview
					closeEmbedUrl();
					break;

				// The break after the block keeps this case from falling through into
				// HANDLER_DO_SDK_OPEN_URL.
				case HANDLER_DO_SDK_PAY: {
					strValue = msg.getData().getString("msg_strPayInfo");
					GamePlatformSq.getInstance().doSdkPay(strValue);
				}

					break;
				case HANDLER_DO_SDK_OPEN_URL:
					strUrl = msg.getData().getString("msg_strUrl");
					// ACTION_VIEW lets the system choose an app for the URI; startActivity throws
					// ActivityNotFoundException when no app can handle it.
					intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(strUrl));
					mCtx.startActivity(intent);
					break;
				case HANDLER_DO_SDK_PAY_ANALYSIS:
					strInfo = msg.getData().getString("msg_strPayInfo");
					doSdkPayAnalysis(strInfo);
					break;	
				case HANDLER_DO_SDK_ENTER_GAME:
					String enterGameInfo = msg.getData().getString("msg_strPlayerInfo");
					PublicFunc.Log("HANDLER_DO_SDK_ENTER_GAME info:", enterGameInfo);
					
					// With fewer than eight fields the stored role values stay as before. Trailing
					// empty fields are kept, so "1|s|r|n|5|f||" yields eight fields.
					String[] strGameRoleArr = enterGameInfo.split("\\|", -1);
					if (strGameRoleArr.length >= 8) {
						strServerId = strGameRoleArr[0];
						strServerName = strGameRoleArr[1];
						strRoleId = strGameRoleArr[2];
						strRoleName = strGameRoleArr[3];
						strLevel = strGameRoleArr[4];
						strFamilyName = strGameRoleArr[5];
						m_strPayNotifyURL = strGameRoleArr[6];
					}
					// This logs the current stored values, which may be from an earlier message
					// when the new one had too few fields.
					PublicFunc.Log("strServerId:" + strServerId + 
							"strServerName:" + strServerName + 
							"nRoleId:" + strRoleId + 
							"strRoleName:" + strRoleName + 
							"nLevel:" + strLevel +
							"strFamilyName:" + strFamilyName, "Success!");
					break;
					
				case HANDLER_DO_SDK_FACEBOOKSHARE:
					// The image value arrives under "msg_strImageName" but holds the strImageUrl
					// that doFacebookShare was given.
					strUrl = msg.getData().getString("msg_strUrl");
					String strTitle = msg.getData().getString("msg_strTitle");
					String strDesc = msg.getData().getString("msg_strDesc");
					String strImageName = msg.getData().getString("msg_strImageName");
					GamePlatformSq.getInstance().doSdkFacebookShare(strUrl, strTitle, strDesc, strImageName);
					break;
					
				case HANDLER_DO_SDK_FACEBOOKINVITE:
					strUrl = msg.getData().getString("msg_appLinkUrl");
					String strImage = msg.getData().getString("msg_previewImageUrl");
					GamePlatformSq.getInstance().doSdkFacebookInvite(strUrl, strImage);
					break;
				}
			}
		};
	}

	/**
	 * These getters return the values read in Init, or the defaults if Init has not run or the
	 * lookup failed.
	 */
	public String getAppName() {
		return m_strAppName;
	}

	public String getAppVersionName() {
		return m_strVersionName;
	}

	public int getAppVersionCode() {
		return m_nVersionCode;
	}

	public int getLoginType() {
		return m_nLoginType;
	}

	public void startNewActivity(final Intent intent) {
		// The start happens on a new background thread after a 100 ms sleep. If the sleep is
		// interrupted, the stack trace is printed and the activity still starts.
		new Thread() {
			public void run() {
				try {
					Thread.currentThread().sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				mCtx.startActivity(intent);
			}
		}.start();
	}

	/**
	 * Returns the fixed channel number 20000 and logs each call.
	 */
	public int getPartnerID() {
		PublicFunc.Log("getPartnerID m_nPartnerId:" + m_nPartnerId, "..success");
		return m_nPartnerId;
	}
	

	public String getStrPartnerID() {
		PublicFunc.Log("getStrPartnerID m_StrPartnerId:" + m_StrPartnerId, "..success");
		return m_StrPartnerId;
	}
	

	public void sendStrPartnerID() {
		// Passes the string channel id to native code.
		NativeFunc.nativeSetStrPartnerID(m_StrPartnerId);
	}

	/**
	 * Role details, overwritten each time an enter-game message has at least eight fields.
	 */
	private String strServerId = "";
	private String strServerName = "";
	private String strRoleId = "";
	private String strRoleName = "";
	private String strLevel = "";
	private String strFamilyName = "";
	
	public void doAnything(String strFuncKey, String strParam){
		PublicFunc.Log("doAnything", "strFuncKey:" + strFuncKey + 
				"    strParam:" + strParam);
		// Every call is logged with its key and parameter; keys not matched here log a second "do
		// nothing" line.
		if(strFuncKey.equals("function_levelUp")){
		} else if (strFuncKey.equals("xxx")) {
			
		} else if (strFuncKey.equals("xxx")) {
			
		} else if (strFuncKey.equals("xxx")) {
			
		} else {
			PublicFunc.Log("doAnything", " do nothing ");
			// do nothing
		}
	}

	/**
	 * 进入游戏时上报角色信息
	 * 
	 * @param strPlayerInfo
	 *            以"|"分隔: ServerID|ServerName|RoleID|RoleName|Level|FamilyName|PayNotifyURL|...
	 */
	public void doEnterGame(String strPlayerInfo) {
		// Only posts the string; the splitting into role fields happens in handleMessage.
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_ENTER_GAME); // 标记消息
		bd.putString("msg_strPlayerInfo", strPlayerInfo); // 角色信息
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}

	//角色等级变化
	public void doPlayerLevelUp(String level) {
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_PLAYER_LEVELUP); // 1角色等级变化
		bd.putString("msg_strLevel", level); // 1角色等级
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}
	
	public void doSetThirdPartyUID(String l_strThirdPartyUID)
	{
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_SET_UID); // 标记消息
		bd.putString("msg_strUID", l_strThirdPartyUID); // 第三方UID
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}

	/**
	 * Packs the four share values under separate keys, which the handler reads back by the same
	 * names.
	 */
	public void doFacebookShare(String strUrl, String strTitle, String strDesc, String strImageUrl) {
		PublicFunc.Log("gameplatform doFacebookShare:", strUrl);
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_FACEBOOKSHARE); // 标记消息
		bd.putString("msg_strUrl", strUrl); // 地址
		bd.putString("msg_strTitle", strTitle); // 标题
		bd.putString("msg_strDesc", strDesc); // 说明
		bd.putString("msg_strImageName", strImageUrl); // 图片
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}
	
	/**
	 * The link and preview image go to GamePlatformSq.doSdkFacebookInvite once the handler runs.
	 */
	public void doFacebookInvite(String strUrl, String strImageUrl) {
		PublicFunc.Log("gameplatform doFacebookInvite:", strUrl);
		Message ms = m_pHandler.obtainMessage();
		Bundle bd = new Bundle();
		bd.putInt("msgId", HANDLER_DO_SDK_FACEBOOKINVITE); // 好友邀请
		bd.putString("msg_appLinkUrl", strUrl); // 地址
		bd.putString("msg_previewImageUrl", strImageUrl); // 图片
		ms.setData(bd);
		m_pHandler.sendMessage(ms);
	}
}
