package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.MutiImgView;

import java.util.List;

import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;

import model2.VideoImageInfo;

import app.util2.ImageLoader;

public class ReviewImage extends MutiImgView {
	public ReviewImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Null or empty list hides the whole view; otherwise children beyond the list size are hidden
	 * and extra list entries are ignored.
	 */
	public void setData(List<VideoImageInfo> list){
		if(list == null || list.isEmpty()){
			setVisibility(GONE);
			return;
		}

		setVisibility(VISIBLE);

		int count = list.size();
		int childViewCount = getChildCount();
		for(int i=0;i<childViewCount;i++){
			SimpleDraweeView tv = (SimpleDraweeView) getChildAt(i);

			if(i < count){
				VideoImageInfo imgInfo = list.get(i);
				// The tag carries the image info for later click handling.
				tv.setTag(imgInfo);
				ImageLoader.setDraweeUri(tv, Uri.parse(imgInfo.url_small));
				tv.setVisibility(VISIBLE);
			}else{
				tv.setVisibility(GONE);
			}
		}
	}

	/**
	 * The same grid over PlazaImgs (small_url); each image carries data as its tag, which the
	 * click listener gets back, so a row's click opens that row's own images.
	 */
	public void setImages(List<PlazaImgs> list, Object data){
		if(list == null || list.isEmpty()){
			setVisibility(GONE);
			return;
		}

		setVisibility(VISIBLE);

		int count = list.size();
		int childViewCount = getChildCount();
		for(int i=0;i<childViewCount;i++){
			SimpleDraweeView tv = (SimpleDraweeView) getChildAt(i);

			if(i < count){
				tv.setTag(data);
				ImageLoader.setDraweeUri(tv, Uri.parse(list.get(i).small_url));
				tv.setVisibility(VISIBLE);
			}else{
				tv.setVisibility(GONE);
			}
		}
	}
}
