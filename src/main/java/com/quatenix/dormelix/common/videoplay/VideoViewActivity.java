/*
 * Plays a video URL and tells a caller-supplied callback when playback ends. showVideo stores the
 * callback in a static field and starts this page with the URL and a showControl flag as extras;
 * onCreate keeps a copy in mOwnCallback, attaches a StandardVideoController subclass and starts
 * playback. The controller's state listener marks the page completed and fires the callback once.
 * While a callback is set and playback is unfinished, the back icon and back key open a
 * confirmation dialog instead of closing. onDestroy releases the player and clears the static
 * callback if it is still this page's.
 */
package com.quatenix.dormelix.common.videoplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.efs.sdk.launch.LaunchManager;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.dormelix.R;
import com.umeng.pagesdk.PageManger;

import xyz.doikki.videocontroller.component.CompleteView;

import utils.AppUtils;
import utils.ToastUtils;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;


public class VideoViewActivity extends AppCompatActivity {

    private VideoView mVideoView;
    private boolean mVideoPlayCompleted;// 视频播放完毕标志
    private boolean mShowControl;// 控制UI显示标志
    /**
     * Per-instance guard, so repeated completion states fire the shared callback at most once for
     * this page.
     */
    private boolean mCallbackCompleted; // 回调方法执行标志
    private ImageView iv_back;

    /**
     * Static so showVideo can hand the callback to the page it launches without an intent extra;
     * every instance of the page reads the same field.
     */
    private static VideoPlayCallback mVideoPlayCallback; // 播放结束回调
    /**
     * Snapshot taken in onCreate; onDestroy compares against it so a callback stored by a later
     * showVideo call is not cleared.
     */
    private VideoPlayCallback mOwnCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each lifecycle step reports to the launch and page tracers, with begin and end calls
        // around that step's work.
        LaunchManager.onTracePage((Activity) this, "page_onCreate", true);
        PageManger.onTracePageBegin((Activity) this, "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoplay_activity_layout);
        // 设置全面屏沉浸模式
        ImmersionBar.with(this)
                .fullScreen(true)
                .navigationBarEnable(false)
                .init();

        // Defaults to true when the extra is absent.
        mShowControl = getIntent().getBooleanExtra("showControl", true);
        mOwnCallback = mVideoPlayCallback;

        mVideoView = (VideoView) findViewById(R.id.video_view);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        //设置iv_back距离状态栏的距离
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) iv_back.getLayoutParams();
        // Top margin is status bar height plus 10dp; with a 48px status bar at density 2 that is
        // 48 + 20 = 68px.
        int topMargin = ImmersionBar.getStatusBarHeight(this) + AppUtils.dp2px(10.0F);
        layoutParams.topMargin = topMargin;
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static callback is checked, not mOwnCallback, so a showVideo call made while
                // this page is open changes whether the dialog appears.
                if (!mVideoPlayCompleted && VideoViewActivity.getVideoPlayCallback() != null) {
                    invokeTipsClosePage(VideoViewActivity.this);
                } else {
                    finish();
                }
            }
        });
        mVideoView.setUrl(getIntent().getStringExtra("videoUrl"));
        StandardVideoController controller = new StandardVideoController(this) {
            @Override
            public void addControlComponent(IControlComponent component, boolean isIntegrated) {
                super.addControlComponent(component, isIntegrated);
                // With controls hidden, the CompleteView is handed to updateVodControlComponent as
                // the controller adds it.
                if (!VideoViewActivity.isShowControl(VideoViewActivity.this) && component instanceof CompleteView) {
                    invokeUpdateVodControlComponent(VideoViewActivity.this, (CompleteView) component);
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
                super.onPlayStateChanged(playState);
                //监听VideoView播放状态
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    setVideoPlayCompleted(VideoViewActivity.this);
                    if (getVideoPlayCallback() != null && !isCallbackCompleted(VideoViewActivity.this)) {
                        setCallbackCompleted(VideoViewActivity.this);
                        getVideoPlayCallback().onVideoPlayFinished();
                    }
                }
            }
        };

        controller.addDefaultControlComponent("", false);
        controller.setGestureEnabled(false); //禁用视频手势操作
        mVideoView.setVideoController(controller);
        mVideoView.start();
        PageManger.onTracePageEnd((Activity) this, "onCreate", true);
    }

    @Override
    public void onStart() {
        LaunchManager.onTracePage((Activity) this, "page_onStart", true);
        PageManger.onTracePageBegin((Activity) this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd((Activity) this, "onStart", true);
    }

    @Override
    public void onStop() {
        LaunchManager.onTracePage((Activity) this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public void onRestart() {
        LaunchManager.onTracePage((Activity) this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoView.release();
        // Clearing the static field, when it still holds this page's callback, drops the reference
        // to the caller's callback so it is not kept past this page or fired by a later one.
        if (mVideoPlayCallback == mOwnCallback) {
            mVideoPlayCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (getVideoPlayCallback() != null && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && !mVideoPlayCompleted) {
            tipsClosePage();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 提示退出页面
     */
    private void tipsClosePage() {
        // Cancel has no listener, so only OK leads to finish.
        MessageDialog.show("确定要退出视频吗？", "中途退出没有金币奖励", "确定", "取消")
                .setOkButtonClickListener((dialog, v) -> onTipsOkClick(dialog, v));
    }

    private void updateVodControlComponent(CompleteView component) {

    }

    private boolean onTipsOkClick(MessageDialog dialog, View v) {
        finish();
        return false;
    }

    /**
     * An empty or null URL shows a long toast and leaves the stored callback as it was. Otherwise
     * the static callback is replaced before launch, so any page already open also sees the new
     * one; the new page is started from the current top activity.
     */
    public static void showVideo(String videoUrl, boolean showControl, VideoPlayCallback videoPlayCallback) {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.show(Toast.LENGTH_LONG, "无效的视频地址");
            return;
        }
        VideoViewActivity.mVideoPlayCallback = videoPlayCallback;
        Activity activity = AppUtils.getTopActivity();
        Intent intent = new Intent(activity, VideoViewActivity.class);
        intent.putExtra("showControl", showControl);
        intent.putExtra("videoUrl", videoUrl);
        IntentUtil.startActivity(activity, intent);
    }

    public static VideoPlayCallback getVideoPlayCallback() {
        return mVideoPlayCallback;
    }

    /**
     * These static helpers let the anonymous listeners in onCreate read and set this page's state
     * through an explicit instance.
     */
    public static boolean isCallbackCompleted(VideoViewActivity videoViewActivity) {
        return videoViewActivity.mCallbackCompleted;
    }

    public static void setCallbackCompleted(VideoViewActivity videoViewActivity) {
        videoViewActivity.mCallbackCompleted = true;
    }

    public static void setVideoPlayCompleted(VideoViewActivity videoViewActivity) {
        videoViewActivity.mVideoPlayCompleted = true;
    }

    public static boolean handleTipsOkClick(VideoViewActivity videoViewActivity, MessageDialog dialog, View v) {
        return videoViewActivity.onTipsOkClick(dialog, v);
    }

    public static void invokeUpdateVodControlComponent(VideoViewActivity videoViewActivity, CompleteView component) {
        videoViewActivity.updateVodControlComponent(component);
    }

    public static boolean isShowControl(VideoViewActivity videoViewActivity) {
        return videoViewActivity.mShowControl;
    }

    public static void invokeTipsClosePage(VideoViewActivity videoViewActivity) {
        videoViewActivity.tipsClosePage();
    }

    public static boolean isVideoPlayCompleted(VideoViewActivity videoViewActivity) {
        return videoViewActivity.mVideoPlayCompleted;
    }

    @Override
    public void onPause() {
        PageManger.onTracePageBegin((Activity) this, "onPause", true);
        super.onPause();
        // Playback pauses whenever the page leaves the foreground and resumes in onResume.
        mVideoView.pause();
        PageManger.onTracePageEnd((Activity) this, "onPause", true);
    }

    @Override
    public void onResume() {
        PageManger.onTracePageBegin((Activity) this, "onResume", true);
        super.onResume();
        mVideoView.resume();
        LaunchManager.onTracePage((Activity) this, "page_onResume", false);
        PageManger.onTracePageEnd((Activity) this, "onResume", true);
    }
}
