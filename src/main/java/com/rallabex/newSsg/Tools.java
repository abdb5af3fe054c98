/*
 * Holds the game activity and a ready-made intent for VideoActivity, so the no-argument static
 * playVideo can open the video screen; setContext must run first.
 */
package com.rallabex.newSsg;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.video.VideoActivity;

public class Tools {

    private static Cocos2dxActivity mContext = null;
    public static Context ms_Context = null;
    public static Intent mIntent = null;

    public static void playVideo() {

        Log.d("[Tools]", "playVideo");

        try {

            // Before setContext, mContext is null; the resulting exception is caught and only
            // logged.
            mContext.startActivity(mIntent);
        } catch (Exception e) {

            Log.e("[Tools]", "playVideo Exception: " + e.toString());
        }

    }

    public static void setContext(Cocos2dxActivity context) {

        mContext = context;
        mIntent = new Intent(mContext, VideoActivity.class);
    }
}
