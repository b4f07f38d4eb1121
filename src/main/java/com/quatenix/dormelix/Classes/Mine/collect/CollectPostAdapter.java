/*
 * Binds one favorited post per row: collection time, title, optional body text and an image grid.
 * Taps on the cancel button and the content area are registered as child clicks, and their ids
 * match the cases in CollectPostPtr.onItemChildClick. Tapping an image opens a full-screen album
 * at that image. The host Activity is kept only to start that album screen and set its transition.
 */
package com.quatenix.dormelix.Classes.Mine.collect;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.ReviewImage;
import com.quatenix.dormelix.Classes.FishFarm.detail.AlbumViewPagerActivity;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.ArrayList;
import java.util.List;

import model2.VideoImageInfo;

/**
 * 收藏的说说
 */

public class CollectPostAdapter extends CommonBGARvAdapter {

    private Activity activity;

    /**
     * These hold the views of whichever row was bound last. fillData reassigns them on each bind,
     * so they point to no fixed row.
     */
    private TextView collectTimeView;
    private TextView titleView;
    private TextView contentView;
    private ReviewImage imagesView;

    public CollectPostAdapter(Activity activity) {
        super(activity, R.layout.mine_collect_post_item);
        this.activity = activity;
    }
    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.cancel_collect);
        helper.setItemChildClickListener(R.id.layout_post_content);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HAModel model) {
        collectTimeView = helper.getView(R.id.collect_time);
        titleView = helper.getView(R.id.post_title);
        contentView = helper.getView(R.id.post_content);
        imagesView = helper.getView(R.id.images_view);

        //设置显示数据
        PostModel post = (PostModel) model;
        collectTimeView.setText("收藏时间：" + post.fav_time);
        titleView.setText(post.getThreadInfo().getTitle());

        // The content must not be null, since trim is called on it. Blank or whitespace-only
        // content hides the text view. VISIBLE is set again on the other path because rows are
        // reused.
        String contentDesc = post.getThreadInfo().getContent();
        if (TextUtils.isEmpty(contentDesc.trim())){
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(contentDesc);
        }
        // Each image keeps only url and url_small for the grid. A post without images still
        // reaches setData, with an empty list.
        List<VideoImageInfo> imageInfos = new ArrayList<>();
        if (post.getImgs() != null) {
            for (PostModel.ImgsEntity img : post.getImgs()) {
                VideoImageInfo info = new VideoImageInfo();
                info.url = img.getUrl();
                info.url_small = img.getSmall_url();
                imageInfos.add(info);
            }
        }
        imagesView.setData(imageInfos);
        // A new listener is attached on each bind, so the captured post always matches the row
        // currently shown.
        imagesView.setChildOnclickListener(new ChildOnclickListener() {
            @Override
            public void onClickImage(View view, Object data, int position) {
                // data is the image's own info; the album opens over the bound post's images
                showAlbum(post.getImgs(), position);
            }
        });
    }

    /**
     * Copies every image with its small, normal and big urls, using img_mark as the id, then opens
     * AlbumViewPagerActivity at currentIndex. An empty list or an index outside 0..len-1 opens
     * nothing; with 3 images, index 3 is dropped.
     */
    private void showAlbum(List<PostModel.ImgsEntity> imgs, int currentIndex){
        int len = imgs.size();
        if ( len > 0 && currentIndex >= 0 && currentIndex < len) {
            ArrayList<FishFarmAlbumModel> albums = new ArrayList<>();
            for (int i=0; i<len; i++) {
                PostModel.ImgsEntity imgsEntity = imgs.get(i);
                FishFarmAlbumModel album = new FishFarmAlbumModel();
                album.setUrl_small(imgsEntity.getSmall_url());
                album.setUrl(imgsEntity.getUrl());
                album.setUrl_big(imgsEntity.getBig_url());
                album.setImg_id(imgsEntity.getImg_mark());
                albums.add(album);
            }
            Intent intent = new Intent(activity, AlbumViewPagerActivity.class);
            intent.putExtra("currentIndex", currentIndex);
            intent.putExtra("listAlbumModel",albums);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }
}
