/*
 * Extends the base fragment binding: creation finds the required gridView, and unbind() runs the
 * base unbind before clearing gridView.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum;

import android.view.View;

import butterknife.internal.Utils;

import com.quatenix.common.customview.GridViewWithHeaderAndFooter;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmAlbumListFragment_ViewBinding<T extends FishFarmAlbumListFragment>
        extends ProjectBaseFragment_ViewBinding<T> {
    public FishFarmAlbumListFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewWithHeaderAndFooter.class);
    }

    public void unbind() {
        // Read before super.unbind(), so gridView can still be cleared through this local
        // afterwards.
        T target = this.target;

        super.unbind();

        target.gridView = null;
    }
}
