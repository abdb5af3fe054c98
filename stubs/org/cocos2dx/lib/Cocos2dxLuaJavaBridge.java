// Stand-in for the cocos2d-x engine's Lua bridge: no Lua VM runs here, so each call is logged
// under the tag "Cocos2dxLuaJavaBridge" as the Lua side would take it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	private static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i(TAG, luaFunctionName + "(\"" + value + "\")");
		return 0;
	}

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, "function#" + luaFunctionId + "(\"" + value + "\")");
		return 0;
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		Log.i(TAG, "release function#" + luaFunctionId);
		return 0;
	}
}
