/*
 * Variant of the detail page for an item opened by a "video_id" argument. It overrides the id,
 * request params, page path and play counting; the base class's other behaviour is unchanged.
 */
package com.quatenix.dormelix.ui.video.fragment;

import android.os.Bundle;

import com.quatenix.dormelix.common.VideoCommonTool;

import java.util.HashMap;

public class VideoShowFragment extends VideoDetailFragment {
    public String videoId;
    public final String showPageUrl = "html/video/shownew";

    @Override // com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment
    public final void countPlay() {
        VideoCommonTool.statisticsMediaPlayCount(this.videoId, "2");
    }

    @Override // com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment
    public final HashMap buildParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("video_id", this.videoId);
        return hashMap;
    }

    @Override // com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment
    public final String getMediaId() {
        return this.videoId;
    }

    @Override // com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment
    public final String getPageUrl() {
        return this.showPageUrl;
    }

    @Override // com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment
    public final void onCreate(Bundle bundle) {
        // videoId must be set before super.onCreate, because the base class builds its cache key
        // through getMediaId.
        this.videoId = getArguments().getString("video_id");
        super.onCreate(bundle);
    }
}
