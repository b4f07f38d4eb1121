/*
 * Hosts one video page and picks the fragment that fills it from the launching intent's extras.
 * getProjectBaseFragment checks a serialized feeds item first, then a media id, then a video id. A
 * feed whose target is video, and a bare video id, go to the player fragment; the other two cases
 * go to the detail fragment. Each lifecycle override wraps its superclass call in page-trace
 * calls, so the traced span covers the framework's own work.
 */
package com.quatenix.dormelix.ui.video.detail;

import android.os.Bundle;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment;
import com.quatenix.dormelix.ui.video.fragment.VideoShowFragment;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.welrinix.ui.fragment.BaseTitleFragment;
import com.umeng.pagesdk.PageManger;

import utils.AppUtils;

public class VideoDetailActivity extends ProjectNoTitleBarFragmentActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final BaseTitleFragment getProjectBaseFragment() {
        HomeFeeds homeFeeds = (HomeFeeds) getIntent().getSerializableExtra("feeds");
        if (homeFeeds != null) {
            // A video-target feed goes to the player fragment by id alone, with the feed's
            // pausePosition and recycle_position copied into lastPosition and lastIndex.
            if ("video".equals(homeFeeds.target)) {
                String objectId = homeFeeds.object_id;
                VideoShowFragment videoShowFragment = new VideoShowFragment();
                Bundle bundle = new Bundle();
                bundle.putString("video_id", objectId);
                videoShowFragment.setArguments(bundle);
                videoShowFragment.lastPosition = homeFeeds.pausePosition;
                videoShowFragment.lastIndex = homeFeeds.recycle_position;
                return videoShowFragment;
            }
            // Any other feed target hands the whole feed object to the detail fragment.
            VideoDetailFragment videoDetailFragment = new VideoDetailFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("feeds", homeFeeds);
            videoDetailFragment.setArguments(bundle2);
            return videoDetailFragment;
        }
        // Reached only without a feed; the detail fragment then starts with feeds null until a
        // load response fills it.
        if (getIntent().getStringExtra("media_id") != null) {
            String stringExtra = getIntent().getStringExtra("media_id");
            VideoDetailFragment videoDetailFragment2 = new VideoDetailFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("media_id", stringExtra);
            videoDetailFragment2.setArguments(bundle3);
            return videoDetailFragment2;
        }
        // Fallback when neither a feed nor a media id is present; the video id is passed on even
        // if it is null.
        String stringExtra2 = getIntent().getStringExtra("video_id");
        VideoShowFragment videoShowFragment2 = new VideoShowFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("video_id", stringExtra2);
        videoShowFragment2.setArguments(bundle4);
        return videoShowFragment2;
    }

    @Override
    public final void onInitStatusBarSetting() {
        AppUtils.setStatusBarColor(this, R.color.mColorPrimaryDark, false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Unlike the other callbacks, the launch trace here runs after the superclass call and
        // with false as its flag.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
