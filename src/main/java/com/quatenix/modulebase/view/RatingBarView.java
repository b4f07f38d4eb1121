/*
 * A horizontal row of equal-sized images used as a star rating. The constructor reads count, size,
 * gap and the full and empty drawables from XML, then adds one empty image per slot with a click
 * listener. setRating fills the first slots with the full drawable and the rest with the empty
 * one.
 */
package com.quatenix.modulebase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.click2.ClickListener;

import utils.AppUtils;

import res.Styleable;

import listener.OnRatingChangeListener;

public class RatingBarView extends LinearLayout {
    public OnRatingChangeListener ratingChangeListener;
    public final int imageSize;
    public final int imageCount;
    public final Drawable fullImage;
    public final Drawable emptyImage;
    public int rating = 0;
    public final int imageGap;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.HORIZONTAL);
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.RatingBarView);
        // Defaults are 5 images, 18 dp each, 5 dp apart, all converted to pixels.
        this.imageCount = array.getInteger(Styleable.RatingBarView_rbv_image_count, 5);
        this.imageSize = (int)array.getDimension(Styleable.RatingBarView_rbv_image_size, AppUtils.dpToPx(18.0F));
        this.fullImage = array.getDrawable(Styleable.RatingBarView_rbv_image_full);
        this.emptyImage = array.getDrawable(Styleable.RatingBarView_rbv_image_empty);
        this.imageGap = (int)array.getDimension(Styleable.RatingBarView_rbv_image_gap, AppUtils.dpToPx(5.0F));
        array.recycle();

        for(int i = 0; i < this.imageCount; ++i) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(this.emptyImage);
            LayoutParams params = new LayoutParams(this.imageSize, this.imageSize);
            // The gap goes only to the left of images after the first, so n images take n times
            // size plus n - 1 gaps.
            if (i > 0) {
                params.leftMargin = this.imageGap;
            }

            imageView.setOnClickListener(new ClickListener(this, 11));
            this.addView(imageView, params);
        }

    }

    public int getRating() {
        return this.rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.ratingChangeListener = listener;
    }

    /**
     * Only updates the images and the stored value; it does not call ratingChangeListener.
     */
    public void setRating(int value) {
        int count = this.imageCount;
        // Values above the image count are cut down, e.g. count 5 and value 7 store 5 and fill
        // every image.
        value = Math.min(value, count);
        this.rating = value;

        for(int i = 0; i < value; ++i) {
            ((ImageView)this.getChildAt(i)).setImageDrawable(this.fullImage);
        }

        // Walks back from the last image to clear slots from the new rating on, e.g. rating 3 of 5
        // empties images 4 and 5, so lowering a rating removes old full images.
        for(count = this.imageCount - 1; count >= value; --count) {
            ((ImageView)this.getChildAt(count)).setImageDrawable(this.emptyImage);
        }

    }
}
