/*
 * Acts as the game's activity: it extends Client and passes each lifecycle and result callback to
 * PluginWrapper so the loaded plugins see the same events, then lets the superclass handle them.
 * onCreate sets up shared static state: it registers this activity with the plugin layer, zalmeRa
 * and Tools, and then initialises GamePlatformSq.
 */
package com.rallabex.newSsg.sq.wxapi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.game.framework.PluginWrapper;
import com.zalmeRa.zalmeRa;
import com.rallabex.newSsg.Client;
import com.rallabex.newSsg.GamePlatformSq;
import com.rallabex.newSsg.Tools;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class WXEntryActivity extends Client {
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Plugins get the event before the superclass; the other forwarding callbacks below keep
        // the same order, except onCreate.
        PluginWrapper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        PluginWrapper.onBackPressed();
        super.onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        PluginWrapper.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Here the superclass runs first, so its own setup is done before the plugins are loaded
        // and given the GL surface view.
        super.onCreate(savedInstanceState);
        PluginWrapper.init(this);
        PluginWrapper.loadAllPlugins();
        PluginWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());

        zalmeRa.setContext(this);
        // Must happen before any Tools.playVideo call, because it also builds the intent that
        // opens VideoActivity.
        Tools.setContext(this);

        GamePlatformSq.getInstance().Init(this);

    }

    protected void onDestroy() {
        PluginWrapper.onDestroy();
        super.onDestroy();
    }

    protected void onNewIntent(Intent intent) {
        PluginWrapper.onNewIntent(intent);
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return this one and not the intent
        // that first started the activity.
        setIntent(intent);
    }

    protected void onPause() {
        PluginWrapper.onPause();
        super.onPause();
    }

    protected void onRestart() {
        PluginWrapper.onRestart();
        super.onRestart();
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        PluginWrapper.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected void onResume() {
        PluginWrapper.onResume();
        super.onResume();
    }

    protected void onSaveInstanceState(Bundle outState) {
        PluginWrapper.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    protected void onStart() {
        PluginWrapper.onStart();
        super.onStart();
    }

    protected void onStop() {
        PluginWrapper.onStop();
        super.onStop();
    }
}
