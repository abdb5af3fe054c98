// Stand-in for the cocos2d-x engine's Cocos2dxActivity: it keeps the activity as the engine's
// context and makes the view from onCreateView() its content. No engine runs behind it; work for
// the GL thread goes to that view's queue.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Context sContext = null;
	private Cocos2dxGLSurfaceView mGLSurfaceView = null;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		mGLSurfaceView = onCreateView();
		setContentView(mGLSurfaceView);
	}

	public void runOnGLThread(Runnable pRunnable) {
		mGLSurfaceView.queueEvent(pRunnable);
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
