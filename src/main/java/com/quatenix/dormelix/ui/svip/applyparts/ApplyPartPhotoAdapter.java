/*
 * Shows the photos picked for a parts application as thumbnails, and hands delete and preview
 * actions for each path back to the owning ApplyPartsActivity.
 */
package com.quatenix.dormelix.ui.svip.applyparts;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public class ApplyPartPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ApplyPartsActivity activity;

    public ApplyPartPhotoAdapter(ApplyPartsActivity activity){
        super(R.layout.apply_parts_photo_item);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final String item) {
        SimpleDraweeViewEx view = (SimpleDraweeViewEx) helper.getView(R.id.sdv_item_photo);

        view.setImageURI(toUri(item));

        // Listeners are reattached on every bind, so each one captures the path the row currently
        // shows.
        helper.getView(R.id.iv_delete_photo).setOnClickListener(v -> {
            activity.deletePhoto(item);
        });

        helper.itemView.setOnClickListener(v -> {
            activity.previewPhoto(item);
        });
    }

    private String toUri(String path) {
        // Null, empty and already-schemed strings are returned unchanged.
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file://") || path.startsWith("content://")) {
            return path;
        }
        return "file://" + path;
    }

}
