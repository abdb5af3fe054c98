/*
 * Plays the raw "theme" video resource full screen in portrait with the screen kept on. When
 * playback ends it finishes itself and returns to the activity that launched it.
 */
package org.cocos2dx.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.rallabex.newSsg.R;

public class VideoActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设置全屏  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);  
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮  
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
        this.setContentView( R.layout.videoview );
        
        //得到视频播放对象  
        VideoView mVideoView = this.findViewById(R.id.VideoView01);  
          
        //通过Android URI能够引用到android资源  
        mVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.theme)); 
          
        //启动视频  
        mVideoView.start();             

        // The controller is attached but hidden; playback needs no user controls, because it
        // starts by itself above and closes the screen when done.
        MediaController mc = new MediaController(this);
        mc.setVisibility(View.INVISIBLE);
        mVideoView.setMediaController(mc);
        
        //视频播放完毕，响应  
        mVideoView.setOnCompletionListener(new OnCompletionListener(){  
            @Override  
            public void onCompletion(MediaPlayer mp) {
            	// Finishing removes this screen from the task, so control goes back to the
            	// activity beneath it.
            	VideoActivity.this.finish();
            }  
        });
    }
}
