package com.rallabex.newSsg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Client extends Cocos2dxActivity {

	private long mkeyTime = 0;
    static{  
    	// Loaded in the static initializer so the native library is present before any Client code
    	// runs.
    	System.loadLibrary("game_shared");  
    }  
    
	/**
	 * Confirm dialog: the positive button finishes the activity and the negative one only closes
	 * the dialog.
	 */
	public void AlertDialog(){
		new AlertDialog.Builder(this)
        .setMessage(getString(R.string.AlertMsg))
        .setPositiveButton(getString(R.string.AlertOk), new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Client.this.finish();
			}
		})
		.setNegativeButton(getString(R.string.AlertCancel), new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		})
		.show();
	}		

	public void MNSdkInit(){
		PublicFunc.Log("MNSdkInit finish!!!", "enter Game!!!!");
		PublicFunc.getInstance().Init(Cocos2dxActivity.getContext());
		GamePlatform.getInstance().Init(this);
	}
    @Override
    protected void onCreate(Bundle savedInstanceState){
        // super.onCreate runs first so Cocos2dxActivity.getContext() is ready for MNSdkInit.
        // GamePlatform.Init creates its Handler here, which binds it to the main thread.
        super.onCreate(savedInstanceState);
        PublicFunc.Log("MNSdkInit finish!!!", "enter Game!!!!");
		MNSdkInit();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// Client should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	return glSurfaceView;
    }


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Called after super.onDestroy.
		GamePlatform.getInstance().Release();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled here whenever GamePlatform does not claim it, and never reaches
		// super.onKeyDown. A press more than 2000 ms after the last recorded one only shows the
		// toast. A second press within 2000 ms asks Lua, on the GL thread, to exit. mkeyTime
		// starts at 0, so the first press always shows the toast.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!GamePlatform.getInstance().isSdkProcess_KeyBack()) {
				if (System.currentTimeMillis() - mkeyTime > 2000) {
					mkeyTime = System.currentTimeMillis();
					Toast.makeText(this, R.string.double_click_exit_game, Toast.LENGTH_LONG).show();
					
				} else {
					runOnGLThread(new Runnable() {
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("G_CallbackFromJava", "global_exit#0"); // exit
						}
					});
				}
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		GamePlatform.getInstance().onPause();
	}
	
	@Override
    protected void onResume() {
		super.onResume();
		GamePlatform.getInstance().onResume();
	}
}
