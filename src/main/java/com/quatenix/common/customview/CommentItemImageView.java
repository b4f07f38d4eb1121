/*
 * A RelativeLayout that shows a feed image loaded by URL through a Fresco SimpleDraweeView. On top
 * of it sit a centered play icon and a rounded duration badge in the top-right corner, both built
 * in code. The constructor inflates the image layout and then adds both overlays, so they draw
 * above the image. setData shows the overlays only for video items and hides the badge when no
 * duration is given.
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

public class CommentItemImageView extends RelativeLayout {
    private SimpleDraweeView sdr_feed_image;
    private RTextView mDuationView;
    private ImageView mPlayIconView;

    public CommentItemImageView(Context context) {
        this(context, null);
    }

    public CommentItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.feed_item_image_layout, this);

        sdr_feed_image = (SimpleDraweeView) findViewById(R.id.sdr_feed_image);

        mPlayIconView = new ImageView(context);
        mPlayIconView.setImageResource(R.drawable.ic_video_40);
        LayoutParams playIconLayoutParams = new LayoutParams(AppUtils.dp2px(30), AppUtils.dp2px(30));
        playIconLayoutParams.addRule(CENTER_IN_PARENT);
        // Added after inflation, so it is drawn over the image.
        addView(mPlayIconView, playIconLayoutParams);

        mDuationView = new RTextView(context, null);
        // setTextSize(float) uses sp units, so this is 12sp.
        mDuationView.setTextSize(12);
        mDuationView.setIncludeFontPadding(false);
        mDuationView.setPadding(AppUtils.dp2px(6), AppUtils.dp2px(1), AppUtils.dp2px(6), AppUtils.dp2px(1));
        // Semi-transparent black background so white text stays readable over any image.
        mDuationView.getHelper().setBackgroundColorNormal(Color.parseColor("#80000000"));
        mDuationView.getHelper().setTextColorNormal(0xFFFFFFFF);
        // 设置圆角半径后刷新圆角
        RTextViewHelper shapeHelper = mDuationView.getHelper();
        // The radius must be set before applyCornerRadius, which rebuilds the background with it.
        shapeHelper.cornerRadius = AppUtils.dp2px(10);
        shapeHelper.applyCornerRadius();
        LayoutParams durationLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        durationLayoutParams.addRule(ALIGN_PARENT_TOP);
        durationLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        durationLayoutParams.topMargin = AppUtils.dp2px(5);
        durationLayoutParams.rightMargin = AppUtils.dp2px(5);
        addView(mDuationView, durationLayoutParams);

        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(rootLayoutParams);
    }

    public void setData(String imgUrl, String type, String duration) {
        // Type "2" marks a video. Any other value, including null, is treated as a still image.
        boolean isVideo = "2".equals(type);

        if (isVideo) {
            mPlayIconView.setVisibility(View.VISIBLE);
            // A video with no duration shows the play icon but no badge.
            if (TextUtils.isEmpty(duration)) {
                mDuationView.setVisibility(View.GONE);
            } else {
                mDuationView.setVisibility(View.VISIBLE);
                mDuationView.setText(duration);
            }
        } else {
            mPlayIconView.setVisibility(View.GONE);
            mDuationView.setVisibility(View.GONE);
        }
        // Loads the image from the URL string, and postInvalidate asks for a redraw after the
        // visibility changes.
        sdr_feed_image.setImageURI(imgUrl);
        postInvalidate();
    }

}
