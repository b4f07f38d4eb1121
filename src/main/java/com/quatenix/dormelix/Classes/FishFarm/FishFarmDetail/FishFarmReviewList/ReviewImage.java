/*
 * Fills the child image views of a MutiImgView grid from a list of pictures: each child up to the
 * list's size shows one small image, the rest are hidden, and the whole view is hidden for a null
 * or empty list. The child count, not the list, bounds how many are shown. setData on a
 * SquareListModelItem converts its images to VideoImageInfo and reuses the list overload.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.MutiImgView;

import java.util.List;

import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;

import model2.VideoImageInfo;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import java.util.ArrayList;

import app.util2.ImageLoader;

public class ReviewImage extends MutiImgView {
	public ReviewImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(List<VideoImageInfo> list){
		if(list == null || list.isEmpty()){
			setVisibility(GONE);
			return;
		}

		setVisibility(VISIBLE);

		int count = list.size();
		int childViewCount = getChildCount();
		// With 3 children and 2 images, children 0 and 1 show images and child 2 is hidden; with 5
		// images only the first 3 appear. Every child is cast to SimpleDraweeView.
		for(int i=0;i<childViewCount;i++){
			SimpleDraweeView tv = (SimpleDraweeView) getChildAt(i);

			if(i < count){
				VideoImageInfo imgInfo = list.get(i);
				// Each child is tagged with its own VideoImageInfo, unlike setImages, which tags
				// every child with the same object.
				tv.setTag(imgInfo);
				ImageLoader.setDraweeUri(tv, Uri.parse(imgInfo.url_small));
				tv.setVisibility(VISIBLE);
			}else{
				tv.setVisibility(GONE);
			}
		}
	}

	/** The grid over a review's images (SquareListModelItem_Images, as the review rows get them). */
	public void setData(SquareListModelItem item){
		List<VideoImageInfo> list = new ArrayList<>();
		for (Object o : item.images) {
			SquareListModelItem.SquareListModelItem_Images img = (SquareListModelItem.SquareListModelItem_Images) o;
			VideoImageInfo info = new VideoImageInfo();
			// Only url and url_small are carried over, and the grid displays url_small.
			info.url = img.url;
			info.url_small = img.url_small;
			list.add(info);
		}
		setData(list);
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
