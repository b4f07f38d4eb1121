/*
 * Shows one post's images in one of three layouts, with one image or three in a grid or mixed
 * arrangement, picked by a styled attribute when the view is built. Up to three FeedItemImageView
 * slots are kept in a fixed array. setAdapter reads the adapter's list and passes each filled slot
 * to the adapter's onDisplayImage, together with that slot's measured size. Slots with no item are
 * hidden, and the whole view is GONE when the list is null or empty.
 */
package com.quatenix.dormelix.common.view.postitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quatenix.common.customview.FeedItemImageView;
import com.quatenix.dormelix.R;

import java.util.List;

import res.ProgressBarStyleable;

public class BaseGridImageVeiw<T> extends FrameLayout {
    private static final int STYLE_SINGLE = 0;
    private static final int STYLE_GRID = 1;
    private static final int STYLE_MIXED = 2;
    private int mViewWidth;
    private int mStyle;
    private float mGap;
    private FeedItemImageView[] mChildContainer;

    public BaseGridImageVeiw(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values are read by position in the styleable array: position 2 gives the layout style
        // and position 0 gives the gap.
        TypedArray a = context.obtainStyledAttributes(attrs, ProgressBarStyleable.BaseGridImageVeiw);
        // With no style attribute set, the single-image layout is used.
        mStyle = a.getInt(2, STYLE_SINGLE);
        mGap = a.getDimension(0, 0);
        a.getInt(1, 0);
        // recycle must come after the last read, since the TypedArray cannot be used afterwards.
        a.recycle();
        // The array always has three entries. The single style fills only slot 0. A style value
        // outside 0 to 2 inflates nothing and leaves every slot null, so setAdapter then shows
        // nothing.
        mChildContainer = new FeedItemImageView[3];
        if(mStyle == STYLE_SINGLE) {
            View singleView = LayoutInflater.from(context).inflate(R.layout.homepage_listview_item_single, null);
            mChildContainer[0] = (FeedItemImageView) singleView.findViewById(R.id.ad_image);
            addView(singleView);
        }else if(mStyle == STYLE_GRID){
            View gridView = LayoutInflater.from(context).inflate(R.layout.homepage_listview_item_gride, null);
            mChildContainer[0] = (FeedItemImageView) gridView.findViewById(R.id.ad_image1);
            mChildContainer[1] = (FeedItemImageView) gridView.findViewById(R.id.ad_image2);
            mChildContainer[2] = (FeedItemImageView) gridView.findViewById(R.id.ad_image3);
            addView(gridView);
        }else if(mStyle == STYLE_MIXED){
            View mixedView = LayoutInflater.from(context).inflate(R.layout.homepage_listview_item_mix, null);
            mChildContainer[0] = (FeedItemImageView) mixedView.findViewById(R.id.ad_image1);
            mChildContainer[1] = (FeedItemImageView) mixedView.findViewById(R.id.ad_image2);
            mChildContainer[2] = (FeedItemImageView) mixedView.findViewById(R.id.ad_image3);
            addView(mixedView);
        }
    }

    public void setAdapter(GridImageViewAdapter<T> adapter) {
        List<T> data = adapter.getData();
        if (data == null || data.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The loop always runs over the three slots. For example, two items in grid style show
        // slots 0 and 1 and make slot 2 INVISIBLE. Three items in single style show only slot 0,
        // because slots 1 and 2 are null and get skipped.
        for (int i = 0; i < mChildContainer.length; i++) {
            if (i > data.size() - 1 || data.get(i) == null || mChildContainer[i] == null) {
                if (mChildContainer[i] != null) {
                    if (mStyle == STYLE_SINGLE) {
                        mChildContainer[i].setVisibility(GONE);
                    } else {
                        // INVISIBLE keeps the empty slot's space in the grid and mixed layouts,
                        // whereas GONE in the single style removes it from layout.
                        mChildContainer[i].setVisibility(INVISIBLE);
                    }
                }
                continue;
            }
            mChildContainer[i].setVisibility(VISIBLE);
            // getMeasuredWidth and getMeasuredHeight return 0 until the view has been measured, so
            // a call made before the first layout passes 0 for both.
            adapter.onDisplayImage(getContext(), mChildContainer[i], i, data.get(i),
                    mChildContainer[i].getMeasuredWidth(), mChildContainer[i].getMeasuredHeight());
        }
    }
}
