/*
 * Detail screen for one video, reusing VideoNativeDetailFragment and supplying its id, page path,
 * request parameters and play-count reporting. Create it through getInstance, which stores the id
 * in the arguments that onCreate reads back.
 */
package com.quatenix.dormelix.ui.video.fragment;

import android.os.Bundle;

import com.quatenix.dormelix.common.VideoCommonTool;

import java.util.HashMap;
import java.util.Map;

public class VideoNativeNewDetailFragment extends VideoNativeDetailFragment {

    private String video_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() must be non-null here. The id is assigned before super.onCreate, so the
        // overridden getters already return it from the base class's onCreate onward.
        video_id = getArguments().getString("video_id");
        super.onCreate(savedInstanceState);
    }

    public static VideoNativeNewDetailFragment getInstance(String videoId) {
        VideoNativeNewDetailFragment fragment = new VideoNativeNewDetailFragment();
        Bundle args = new Bundle();
        args.putString("video_id", videoId);
        fragment.setArguments(args);
        return fragment;
    }

    private String video_url = "html/video/shownew";

    @Override
    public String getMediaUrl() {
        return video_url;
    }

    @Override
    protected String getMedia_id() {
        return video_id;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("video_id", video_id);
        return params;
    }

    @Override
    protected void staticsMediaPlayCount() {
        VideoCommonTool.statisticsMediaPlayCount(video_id, "2");
    }

}
