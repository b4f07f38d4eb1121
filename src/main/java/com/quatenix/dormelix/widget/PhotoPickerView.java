/*
 * Holds a grid of picked image paths plus an "add image" cell, and stores them as MediaItem rows
 * in one adapter. ensureRecyclerView must run before any method that reads photoAdapter, because
 * it is the only place the adapter is created. A tap on the add cell opens a picker that is
 * limited to the remaining slots; a tap on a delete icon removes that row. Both paths rebuild the
 * list so that it holds only type-43 image rows, followed by a type-41 add cell while the count is
 * below maxImageTotal. After each change the upload title is refreshed.
 */
package com.quatenix.dormelix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.MultiListener;
import app.picker.PermissionHelper;
import app.media.MediaItem;
import com.luck.picture.lib.entity.LocalMedia;
import app.media.MediaSelectorAdapter;
import utils.AppUtils;
import decoration.GridItemDecoration;
import res.ProgressBarStyleable;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.order.refund.OrderRefundReasonListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择
 */
public class PhotoPickerView extends FrameLayout {
    public final int columnCount;
    public final int itemSpacing;
    public int maxImageTotal;

    public RecyclerView recyclerView;
    public OnImageChangedListener imageChangedListener;
    public MediaSelectorAdapter photoAdapter;

    public PhotoPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attribute defaults are 3 columns, 5dp spacing and a cap of 9 images.
        TypedArray ta = context.obtainStyledAttributes(attrs, ProgressBarStyleable.PhotoPickerView);
        columnCount = ta.getInteger(2, 3);
        itemSpacing = ta.getDimensionPixelSize(0, AppUtils.dp2px(5.0F));
        maxImageTotal = ta.getInteger(1, 9);

        ta.recycle();
    }

    /**
     * The new cap applies from the next pick or delete; rows already shown are not trimmed.
     */
    public void setMaxSelectedTotal(int total){
        this.maxImageTotal = total;

    }

    /**
     * Runs only once, because repeat calls find recyclerView set and return; the grid starts with
     * just the add cell.
     */
    public final void ensureRecyclerView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(getContext());
            addView(recyclerView);

            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
            int startPadding = 0;
            GridItemDecoration decoration = new GridItemDecoration(itemSpacing, false, 0);
            decoration.trailingCount = startPadding;
            recyclerView.addItemDecoration(decoration);

            recyclerView.setNestedScrollingEnabled(false);

            List<MediaItem> dataList = new ArrayList<>();
            // item type 41: the "add image" cell
            dataList.add(new MediaItem((String) null, 41));
            photoAdapter = new MediaSelectorAdapter(getContext(), dataList);
            recyclerView.setAdapter(photoAdapter);
            // Child clicks on grid items are routed through a MultiListener built with this view
            // and the code 27.
            photoAdapter.setOnItemChildClickListener(new MultiListener(this, 27));
        }
    }

    public void setImageChangedListener(OnImageChangedListener listener) {
        imageChangedListener = listener;
    }

    /**
     * The listener must be an OrderRefundReasonListener, since it is cast to one to reach the
     * activity binding. The title shows the selected count over the cap of that binding's
     * photoPickerView, for example 上传图片(2/9).
     */
    public final void updateUploadTitle(){
        if(imageChangedListener != null){
            ((OrderRefundReasonListener)imageChangedListener).activity.getBinding().tvSelectImageTitle.setText("上传图片("+((OrderRefundReasonListener)imageChangedListener).activity.getBinding().photoPickerView.getSelectedPaths().size()
                    +"/"+((OrderRefundReasonListener)imageChangedListener).activity.getBinding().photoPickerView.getMaxImageTotal()+")");
        }
    }


    /**
     * Dispatches on the clicked child's id: the add cell opens the picker, and the delete icon
     * removes position p.
     */
    public static void onItemChildClick(PhotoPickerView view, View v, int p) {
        int id = v.getId();
        if (id == R.id.ll_add_image) {
            // The picker may return only the free slots: with a cap of 9 and 3 images selected,
            // showMax is 6.
            int showMax = view.maxImageTotal - view.getSelectedImageTotal();
            PermissionHelper.pickImages(AppUtils.getTopActivity(), showMax, null, picked -> {
                view.ensureRecyclerView();
                // The picked images join those already selected, before the add-image cell, which
                // stays only while below the cap.
                List<MediaItem> dataList = new ArrayList<>();
                for (String path : view.getSelectedPaths()) {
                    dataList.add(new MediaItem(path, 43));
                }
                for (LocalMedia media : picked) {
                    dataList.add(new MediaItem(media.getAvailablePath(), 43));
                }
                // With 7 images and a cap of 9 the add cell is appended; at exactly 9 it is left
                // out.
                if (dataList.size() < view.maxImageTotal) {
                    dataList.add(new MediaItem((String) null, 41));
                }
                view.photoAdapter.setList(dataList);
                view.updateUploadTitle();
            });
        } else if (id == R.id.iv_delete) {
            List<MediaItem> dataList = view.photoAdapter.getData();
            int maxImage = view.maxImageTotal;

            // The row is removed from the adapter's own list, and the rebuild below then keeps
            // only the image rows in a new list.
            dataList.remove(p);

            int count = 0;
            List<MediaItem> dataList2 = new ArrayList<>();
            for (int i = 0, len = dataList.size(); i < len; i++) {
                MediaItem item = dataList.get(i);
                // item type 43: a selected image
                if (item.itemType == 43) {
                    dataList2.add(item);
                    count++;
                }
            }

            // Deleting one of 9 images leaves 8, which is below the cap, so the add cell comes
            // back.
            if (count < maxImage) {
                dataList2.add(new MediaItem((String) null, 41));
            }

            view.photoAdapter.setList(dataList2);
            view.updateUploadTitle();
        }
    }

    public int getMaxImageTotal() {
        return maxImageTotal;
    }
    /**
     * Counts only the type-43 image rows, so the add cell is never included.
     */
    private int getSelectedImageTotal() {
        int count = 0;
        List<MediaItem> dataList2 = photoAdapter.getData();
        for (int i = 0, len = dataList2.size(); i < len; i++) {
            MediaItem item = dataList2.get(i);
            if (item.itemType == 43) {
                count++;
            }
        }
        return count;
    }
    /**
     * Paths are returned in grid order, and the add cell is skipped.
     */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> pathList = new ArrayList<>();
        List<MediaItem> dataList = photoAdapter.getData();
        for (int i = 0, len = dataList.size(); i < len; i++) {
            MediaItem item = dataList.get(i);
            if (item.itemType == 43) {
                pathList.add(item.path);
            }
        }

        return pathList;
    }
}
