/*
 * A row of image views that shows the small images of a BannerSixImg, one entity per child view in
 * order. The whole row is hidden when the model or its image list is missing or empty.
 */
package com.quatenix.dormelix.Classes.homepage.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.MutiImgView;
import com.quatenix.dormelix.Classes.homepage.model.BannerSixImg;
import com.quatenix.dormelix.Const.Const;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class HomeBannerSixMuti extends MutiImgView {
    public HomeBannerSixMuti(Context context) {
        super(context);
    }

    public HomeBannerSixMuti(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBannerSixMuti(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindModel(HAModel model) {
        bindImgs((BannerSixImg) model);
    }

    private void bindImgs(BannerSixImg ad) {
        if (ad == null) {
            setVisibility(View.GONE);
            return;
        }
        if (ad.imgs == null || ad.imgs.size() == 0) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        int size = ad.imgs.size();
        int count = getChildCount();
        int bannerWidth = Const.connectTimeout;
        // Each image gets a third of the base width left after removing twice the left margin and
        // twice this view's left position. With a base of 1080, a margin of 15 and a left of 0,
        // that is (1080 - 30 - 0) / 3 = 350, and the height is 350 * 20 / 23 = 304.
        bannerWidth = (bannerWidth - getLEFT_MARGIN() * 2 - getLeft() * 2) / 3;
        int bannerHeight = bannerWidth * 20 / 23;

        setChildHeight(bannerHeight);

        // The loop runs over child views, not images, so images past the child count are never
        // shown and children past the image count are hidden.
        for (int i = 0; i < count; i++) {

            View view = getChildAt(i);
            SimpleDraweeView imageView = (SimpleDraweeView) view;

            // fewer images than child views: hide the rest
            if (i >= size) {
                view.setVisibility(View.GONE);
                continue;
            }

            BannerSixImg.ImgsEntity tag = ad.imgs.get(i);
            imageView.setTag(tag);
            String draweeViewUrl = tag.img;
            Uri draweeViewUri = null;
            if (draweeViewUrl != null) {
                draweeViewUri = Uri.parse(draweeViewUrl);
            }
            imageView.setImageURI(draweeViewUri);
            view.setVisibility(View.VISIBLE);
        }
    }
}
