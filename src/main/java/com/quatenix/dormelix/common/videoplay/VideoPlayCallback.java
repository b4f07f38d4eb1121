/*
 * Single-method hook that the video page calls once playback finishes.
 */
package com.quatenix.dormelix.common.videoplay;

/**
 * 视频播放完成回调
 */
public interface VideoPlayCallback {

    void onVideoPlayFinished();
}
