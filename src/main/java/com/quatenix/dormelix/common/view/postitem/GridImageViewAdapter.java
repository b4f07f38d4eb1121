/*
 * Holds the item list that BaseGridImageVeiw reads through getData. Subclasses implement
 * onDisplayImage to bind one item into one image slot, and can use displayImage to pass a URL and
 * two strings to that view.
 */
package com.quatenix.dormelix.common.view.postitem;

import android.content.Context;

import com.quatenix.common.customview.FeedItemImageView;

import java.util.List;

public abstract class GridImageViewAdapter<T> {

    private List<T> dataList;

    public GridImageViewAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public void displayImage(Context context, FeedItemImageView imageView,
                             String url, int index, int size, String ad, String source) {
        // A null image view is ignored without error.
        if (imageView == null)
            return;
        imageView.setData(url, ad, source);
    }

    /**
     * BaseGridImageVeiw calls this for each non-null item that has a slot, passing the slot index
     * and its measured size.
     */
    public abstract void onDisplayImage(Context context, FeedItemImageView imageView, int index, T item,
                                        int width, int height);

    public List<T> getData(){
        return dataList;
    }
}
