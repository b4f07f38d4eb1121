/*
 * Binds and releases the single image view of a grid cell holder: the constructor finds the
 * required iv_image in the cell view and stores it on the holder, and unbind() nulls that field
 * and then the target.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

public class AlbumGridViewAdapter$ViewHolder_ViewBinding<T extends AlbumGridViewAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    public AlbumGridViewAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", SimpleDraweeView.class);
    }

    public void unbind() {
        T target = this.target;
        // A second unbind() fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_image = null;

        this.target = null;
    }
}
