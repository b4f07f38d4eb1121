/*
 * Watches the fragment's video player and shows the media item and replay layouts only while
 * playback is complete.
 */
package com.quatenix.dormelix.ui.video.fragment;

import android.view.View;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class PlayStateChangeListener extends BaseVideoView.SimpleOnStateChangeListener {
    public final VideoDetailFragment fragment;

    public PlayStateChangeListener(VideoDetailFragment videoDetailFragment) {
        this.fragment = videoDetailFragment;
    }

    @Override
    public final void onPlayStateChanged(int i10) {
        super.onPlayStateChanged(i10);
        VideoDetailFragment videoDetailFragment = this.fragment;
        // mediaItemLayout and replayLayout are used without null checks, so both must exist by the
        // first state change.
        View view = videoDetailFragment.mediaItemLayout;
        // Completed playback shows the media item and replay layouts; every other state hides both.
        if (i10 == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
            view.setVisibility(View.VISIBLE);
            videoDetailFragment.replayLayout.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            videoDetailFragment.replayLayout.setVisibility(View.GONE);
        }
    }
}
