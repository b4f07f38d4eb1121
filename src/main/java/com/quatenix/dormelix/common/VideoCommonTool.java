package com.quatenix.dormelix.common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.net.api.ApiRequest;
import app.net.api.ProgressSubscriber;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.dormelix.videoplayer.VideoParserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Reports media plays to the server stats log. An instance plays a feed list's videos in place
 * (HomePageFragment): a tapped media row gets a player over its cover, the player moves into the
 * page's full screen frame in landscape, and it is released when its row leaves the list.
 */
public class VideoCommonTool {
    private final Activity activity;
    private RecyclerView mainList;
    private FrameLayout fullScreen;
    private VideoView videoView;
    /** The row's media view that holds the player in portrait. */
    private ViewGroup playingRow;
    private HomeFeeds playingFeeds;

    public VideoCommonTool(Activity activity) {
        this.activity = activity;
    }

    /** The feed list whose rows play; its rows are watched from attachChild on. */
    public void setMainListPtr(RecyclerView mainList) {
        this.mainList = mainList;
    }

    /** The page's frame that the player moves into in landscape. */
    public void setFullScreen(FrameLayout fullScreen) {
        this.fullScreen = fullScreen;
    }

    /** Releases the player once the row that plays is scrolled out of the list. */
    public void attachChild() {
        if (mainList == null) {
            return;
        }
        mainList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (playingRow != null && isInside(playingRow, view) && videoView.getParent() == playingRow) {
                    release();
                }
            }
        });
    }

    private static boolean isInside(View child, View row) {
        for (View v = child; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == row) {
                return true;
            }
        }
        return false;
    }

    /**
     * A tap on a row's media view (AdapterItemHandler's media rows): the player covers it and
     * starts once the video's playable address is parsed, from where an earlier play stopped.
     */
    public void onclick(View showView, int position, HomeFeeds feeds) {
        release();
        videoView = new VideoView(activity);
        StandardVideoController controller = new StandardVideoController(activity);
        controller.addDefaultControlComponent(feeds.title, false);
        videoView.setVideoController(controller);
        if (feeds.pausePosition > 0) {
            videoView.skipPositionWhenPlay((int) feeds.pausePosition);
        }
        playingRow = (ViewGroup) showView;
        playingFeeds = feeds;
        playingRow.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = new Intent(activity, com.quatenix.dormelix.videoplayer.VideoUrlParserServiceKt.class);
        intent.putExtra("videoType", feeds.media_source);
        intent.putExtra("videoId", feeds.media_vid);
        intent.putExtra("videoDuration", feeds.duration);
        activity.startService(intent);
        statisticsMediaPlayCount(feeds);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoParserEvent(VideoParserEvent event) {
        // Other screens parse videos too; only the address of the video that plays here is taken.
        if (videoView != null && playingFeeds != null && event.vid.equals(playingFeeds.media_vid)) {
            videoView.setUrl(event.getUrl());
            videoView.start();
        }
    }

    /** Landscape moves the player into the full screen frame, portrait back into its row. */
    public void onConfigurationChanged(Configuration newConfig) {
        if (videoView == null || fullScreen == null || videoView.isFullScreen()) {
            return;
        }
        ViewGroup parent = (ViewGroup) videoView.getParent();
        ViewGroup target = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? fullScreen : playingRow;
        if (parent != target) {
            parent.removeView(videoView);
            target.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        fullScreen.setVisibility(target == fullScreen ? View.VISIBLE : View.GONE);
    }

    public void onPause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void onDestroy() {
        release();
        EventBus.getDefault().unregister(this);
    }

    /** Stops the player and takes it off the page, keeping where the video stopped. */
    private void release() {
        if (videoView == null) {
            return;
        }
        playingFeeds.pausePosition = videoView.getCurrentPosition();
        videoView.release();
        ((ViewGroup) videoView.getParent()).removeView(videoView);
        if (fullScreen != null) {
            fullScreen.setVisibility(View.GONE);
        }
        videoView = null;
        playingRow = null;
        playingFeeds = null;
    }

    public static void statisticsMediaPlayCount(HomeFeeds homeFeeds) {
        // Feed items are always reported with object type "6".
        statisticsMediaPlayCount(homeFeeds.object_id, 6 + "");
    }

    public static void statisticsMediaPlayCount(String objID, String objType) {

        HashMap<String, String> params = new HashMap<>();
        params.put("obj_type", objType);
        params.put("obj_id", objID);

        ApiRequest apiRequest = ApiRequest.forModule("/app/log/statsLog");
        apiRequest.putParams(params);
        apiRequest.method = 1;
        // Results and errors are ignored and no progress dialog is shown, so the report runs in
        // the background and failures go unnoticed.
        ProgressSubscriber<JsonObject> subscriber = new ProgressSubscriber<JsonObject>(null) {
            @Override
            public void _onError(String msg) {
            }

            @Override
            public void _onNext(JsonObject res) {
            }

            @Override
            public boolean showDialog() {
                return false;
            }
        };
        apiRequest.fetchData().subscribe(subscriber);
    }

}
