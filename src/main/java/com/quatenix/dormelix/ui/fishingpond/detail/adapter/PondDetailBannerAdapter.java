/*
 * Builds one banner page for each entry of a mixed list. A PondDetailVideoModel shows its cover
 * with a play icon and opens the video on tap. A VideoImageInfo shows its image and opens an album
 * preview of all images. A String replaces the inflated view with a grey page of vertical text. An
 * entry of any other type gets the inflated layout with nothing loaded and no click handler.
 */
package com.quatenix.dormelix.ui.fishingpond.detail.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.quatenix.common.BasePagerAdapter;
import com.quatenix.common.ImageLoader;
import model2.VideoImageInfo;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.videoplay.VideoViewActivity;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondDetailVideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 钓场详情-轮播图
 */
public class PondDetailBannerAdapter extends BasePagerAdapter<Object> {

    public PondDetailBannerAdapter(Context context, List<Object> list) {
        super(context, list);
    }

    @Override
    public View createView(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.fishingpond_detail_item_banner_vp_item, container, false);
        ImageView ivPlay = view.findViewById(R.id.iv_play);
        ImageView ivBanner = view.findViewById(R.id.iv_banner_image);
        Object data = dataList.get(position);
        if (data instanceof PondDetailVideoModel) {
            ivPlay.setVisibility(View.VISIBLE);
            PondDetailVideoModel videoModel = (PondDetailVideoModel) data;
            ImageLoader.loadImage(ivBanner, videoModel.video_img);
            ivBanner.setOnClickListener(v -> this.playVideo(videoModel.video_url));
        } else if (data instanceof VideoImageInfo) {
            ivPlay.setVisibility(View.GONE);
            VideoImageInfo imageInfoModel = (VideoImageInfo) data;
            ImageLoader.loadImage(ivBanner, imageInfoModel.url);
            // Passes the pager position; previewImages() turns it into an index among the image
            // entries only.
            ivBanner.setOnClickListener(v -> previewImages(position));
        } else if (data instanceof String) {
            LinearLayout ll = new LinearLayout(context);
            // For string entries the inflated layout is dropped and this LinearLayout is returned
            // instead.
            view = ll;
            ll.setGravity(Gravity.CENTER_VERTICAL);
            ll.setBackground(ContextCompat.getDrawable(Utils.getApp(), R.drawable.f3f3f3));
            String text = (String) data;
            TextView tv = new TextView(context);
            // setEms(1) fixes the width to one em, so the text wraps about one character per line
            // and reads vertically.
            tv.setEms(1);
            tv.setText(text);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 10 is a size in dp passed to SizeUtils.dp2px; the result is used as the left margin in
            // pixels.
            params.leftMargin = SizeUtils.dp2px(10.0F);
            ll.addView(tv, params);
        }
        return view;
    }

    /**
     * Gathers the url of every VideoImageInfo in list order and opens the preview at the tapped
     * image. Example: for entries video, image, image, image, tapping position 2 gives index 2 - 1
     * = 1, the second image.
     */
    private void previewImages(int position) {
        List<String> imgList = new ArrayList<>();
        boolean containsVideo = false;
        for (Object o : dataList) {
            if (o instanceof PondDetailVideoModel) {
                containsVideo = true;
            }
            if (o instanceof VideoImageInfo) {
                imgList.add(((VideoImageInfo) o).url);
            }
        }
        // 视频占据第一页，图片下标需减一
        AlbumPreviewActivity.startPreview(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), imgList, containsVideo ? position - 1 : position);
    }

    private void playVideo(String url) {
        VideoViewActivity.showVideo(url, true, null);
    }
}
