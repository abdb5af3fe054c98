package com.rallabex.newSsg;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

/**
 * Shared helpers: the debug log and the loading dialog shown while a web page opens.
 */
public class PublicFunc {

	private static PublicFunc mInstance = null;
	private Context mCtx = null; // 程序环境接口
	private ProgressDialog m_pDialog = null; // 加载对话框

	// 获取单实例
	public static PublicFunc getInstance() {
		if (mInstance == null) {
			mInstance = new PublicFunc();
		}
		return mInstance;
	}

	// 只在调试版本输出日志
	public static void Log(String strTag, String strMsg) {
		if (BuildConfig.DEBUG) {
			Log.d(strTag, strMsg);
		}
	}

	public void Init(Context context) {
		mCtx = context;
	}

	// 显示或关闭加载对话框
	public void showDial(boolean show, String text) {
		if (m_pDialog != null) {
			m_pDialog.dismiss();
			m_pDialog = null;
		}
		if (show) {
			m_pDialog = ProgressDialog.show(mCtx, null, text);
		}
	}
}
