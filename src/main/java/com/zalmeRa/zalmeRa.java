/*
 * Static helpers called from Lua. setContext stores the activity and prepares an intent for
 * VideoActivity, and it must run first because the MAC fallback and joinQQGroup use the stored
 * activity. macAddress passes a MAC string to a Lua callback, and joinQQGroup tries to open a
 * group-join link.
 */
package com.zalmeRa;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.video.VideoActivity;

public class zalmeRa {

	private static Cocos2dxActivity mContext = null;
	public static Context ms_Context = null;
	public static Intent mIntent = null;

	public static void setContext(Cocos2dxActivity context) {
		mContext = context;
		mIntent = new Intent(mContext, VideoActivity.class);
	}

	public static void macAddress(final int luafunc)
			throws SocketException {
		String macSerial = null;
		
		Enumeration<NetworkInterface> interfaces=NetworkInterface.getNetworkInterfaces();
		while(interfaces.hasMoreElements())
		{
		    NetworkInterface nif = interfaces.nextElement();
		    byte[] macBytes = nif.getHardwareAddress();
		    if(null==macBytes||macBytes.length==0)
		    {
		        continue;
		    }
		    
		    StringBuilder res1 = new StringBuilder();
            for (byte b : macBytes) {
                // Each byte becomes two uppercase hex digits and a colon, with negative bytes
                // printed unsigned; bytes 0x0A and 0xFF give "0A:FF:", and the trailing colon is
                // removed below.
                res1.append(String.format("%02X:", b));
            }
            
            if (res1.length() > 0) {
                res1.deleteCharAt(res1.length() - 1);
            }
            
            String mac = res1.toString();
            
            Log.d("mac", "interfaceName=" + nif.getName() + ", mac=" + mac);
            
            // Only the interface named wlan0 is kept; the others are just logged.
            if(nif.getName().equals("wlan0"))
            {
            	macSerial = mac;
            	Log.d("mac", " interfaceName =" + nif.getName() + ", mac=" + mac);
            }
		}
		
		// 未找到wlan0时从WifiManager获取
		if (macSerial == null) {
			WifiManager wifi = (WifiManager) mContext
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			macSerial = info.getMacAddress();
		}

		
		Log.d("[Tools]", "mac address:::" + macSerial);
		// The Lua function handle is released right after the single callback, so it must not be
		// used again.
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luafunc, macSerial);
		Cocos2dxLuaJavaBridge.releaseLuaFunction(luafunc);
		
	}

	public static boolean joinQQGroup(String key) {
		Intent intent = new Intent();
		intent.setData(Uri
				.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
						+ key));
		// startActivity throws when no installed app handles the URI, and that case returns false.
		try {
			mContext.startActivity(intent);
			return true;
		} catch (Exception e) {
			// 未安装手Q或安装的版本不支持
			return false;
		}
	}

}
