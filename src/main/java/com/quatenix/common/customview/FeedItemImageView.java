/*
 * Shows a feed image and, for video items, overlays a play icon and a duration badge on it. The
 * constructor inflates the image layout into this RelativeLayout, then adds the 30dp centered icon
 * and the top-right badge in code. setData decides for each item which overlays are visible and
 * sets the image URI on the drawee view.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ruffian.library.widget.helper.RTextViewHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.ruffian.library.widget.RTextView;

import utils.AppUtils;

public class FeedItemImageView extends RelativeLayout {
    private ImageView mPlayIconView;
    private SimpleDraweeView sdr_feed_image;
    private RTextView mDuationView;

    public FeedItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.feed_item_image_layout, this);
        sdr_feed_image = findViewById(R.id.sdr_feed_image);
        // Added after inflation so it is drawn above the image view, since later children draw on
        // top.
        mPlayIconView = new ImageView(context);
        mPlayIconView.setImageResource(R.drawable.ic_video_40);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppUtils.dp2px(30), AppUtils.dp2px(30));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mPlayIconView, layoutParams);

        mDuationView = new RTextView(context, null);
        mDuationView.setTextSize(12);
        mDuationView.setIncludeFontPadding(false);
        mDuationView.setPadding(AppUtils.dp2px(6), AppUtils.dp2px(1), AppUtils.dp2px(6), AppUtils.dp2px(1));
        RTextViewHelper helper_video_duaion = mDuationView.getHelper();
        // These helper calls set the badge's semi-transparent background, white text and corner
        // size. applyCornerRadius() is called after the fields are set.
        helper_video_duaion.setBackgroundColorNormal(Color.parseColor("#80000000"));
        helper_video_duaion.setTextColorNormal(0xFFFFFFFF);
        helper_video_duaion.cornerRadius = AppUtils.dp2px(10);
        helper_video_duaion.applyCornerRadius();
        // The badge sits in the top-right corner, 5dp in from both edges, and is sized to its
        // text.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.topMargin = AppUtils.dp2px(5);
        layoutParams1.rightMargin = AppUtils.dp2px(5);
        addView(mDuationView, layoutParams1);

    }

    public void setData(String pic, String mediaType, String duration) {
        // Any mediaType other than exactly 1, null included, is treated as an image, which hides
        // both overlays.
        boolean isVideo = "1".equals(mediaType);
        if (isVideo) {
            mPlayIconView.setVisibility(View.VISIBLE);
            // A null or empty duration hides the badge while the play icon stays visible.
            if (TextUtils.isEmpty(duration)) {
                mDuationView.setVisibility(GONE);
            } else {
                mDuationView.setVisibility(View.VISIBLE);
                mDuationView.setText(duration);
            }
        } else {
            mPlayIconView.setVisibility(GONE);
            mDuationView.setVisibility(GONE);
        }
        // The image is set on every path, so a reused view always shows the new picture.
        sdr_feed_image.setImageURI(pic);
    }
}
