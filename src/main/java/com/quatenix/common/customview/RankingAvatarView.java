/*
 * Draws a horizontal row of overlapping avatar ImageViews inside a FrameLayout, each offset from
 * the previous by the avatar width less overlayWidth. setData swaps in the URL list and the
 * caller's ImageLoader, then rebuilds the row. Until then, initView makes itemAvatarSize empty
 * image views.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import res.ProgressBarStyleable;

/**
 * <p>
 * 头像错落显示
 * 设置头像的widht/height 及重叠范围的width 即可修改头像的排列文雅
 */

public class RankingAvatarView extends FrameLayout {

    private static final String TAG = "RankingAvatarView";

    private ImageLoader mImageLoader;
    private List<String> mDataList;

    /**
     * Starts at 5 so the view shows five empty slots before setData; setData replaces it with the
     * list size.
     */
    private int itemAvatarSize = 5;
    private int itemAvatarWidth;
    private int itemAvatarHeight;
    private int overlayWidth;

    public RankingAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ProgressBarStyleable.RankingAvatarView);

        itemAvatarWidth = typedArray.getDimensionPixelSize(2, 100);
        itemAvatarHeight = typedArray.getDimensionPixelSize(0, 100);
        overlayWidth = typedArray.getDimensionPixelSize(1, 10);

        typedArray.recycle();
        initView();
    }

    private void initView() {
        removeAllViews();
        for (int i = 0; i < itemAvatarSize; i++) {
            ImageView imageView = new ImageView(getContext());
            FrameLayout.LayoutParams layoutParams = new LayoutParams(itemAvatarWidth, itemAvatarHeight);
            // Left offset of slot i. With width 100 and overlap 10, slot 2 starts at 200 − 20 =
            // 180.
            layoutParams.leftMargin = itemAvatarWidth * i - overlayWidth * i;
            addView(imageView, layoutParams);
            // Images load only once a loader has been supplied; mDataList must then hold at least
            // itemAvatarSize URLs.
            if (mImageLoader != null) {
                mImageLoader.onLoadImage(imageView, mDataList.get(i), itemAvatarWidth, itemAvatarHeight);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Total width is n avatars minus n−1 overlaps, e.g. 5×100 − 4×10 = 460; zero items gives
        // zero width.
        setMeasuredDimension(itemAvatarWidth * itemAvatarSize - (itemAvatarSize == 0 ? 0 : itemAvatarSize - 1) * overlayWidth, itemAvatarHeight);
    }


    /**
     * Calls requestLayout so the width derived from the new count is measured again.
     */
    public void setData(List<String> dataList, ImageLoader imageLoader) {
        mDataList = dataList;
        mImageLoader = imageLoader;
        itemAvatarSize = dataList.size();

        requestLayout();
        initView();
    }

    public interface ImageLoader {
        void onLoadImage(ImageView imageView, String url, int width, int height);
    }

}
