// Stand-in for the channel's plug-in framework: it loads no plug-ins and logs the name of each
// call under the tag "PluginWrapper".
package com.game.framework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

public class PluginWrapper {
	private static void told(String call) {
		Log.i("PluginWrapper", call);
	}

	public static void init(Activity activity) { told("init"); }
	public static void loadAllPlugins() { told("loadAllPlugins"); }
	public static void setGLSurfaceView(GLSurfaceView view) { told("setGLSurfaceView"); }
	public static void onActivityResult(int requestCode, int resultCode, Intent data) { told("onActivityResult"); }
	public static void onBackPressed() { told("onBackPressed"); }
	public static void onConfigurationChanged(Configuration newConfig) { told("onConfigurationChanged"); }
	public static void onDestroy() { told("onDestroy"); }
	public static void onNewIntent(Intent intent) { told("onNewIntent"); }
	public static void onPause() { told("onPause"); }
	public static void onRestart() { told("onRestart"); }
	public static void onRestoreInstanceState(Bundle savedInstanceState) { told("onRestoreInstanceState"); }
	public static void onResume() { told("onResume"); }
	public static void onSaveInstanceState(Bundle outState) { told("onSaveInstanceState"); }
	public static void onStart() { told("onStart"); }
	public static void onStop() { told("onStop"); }
}
