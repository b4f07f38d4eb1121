/*
 * Links AlbumGridActivity's gridView field to the view with id gridView after the parent binding
 * does its own fields, and sets the field back to null on unbind.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.view.View;

import butterknife.internal.Utils;

import com.quatenix.common.customview.GridViewWithHeaderAndFooter;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class AlbumGridActivity_ViewBinding <T extends AlbumGridActivity> extends ParentActivity_ViewBinding<T> {
    public AlbumGridActivity_ViewBinding(T target, View view) {
        super(target, view);

        // findRequiredViewAsType throws if the layout has no such view or it has another type,
        // naming the field in the message.
        target.gridView = Utils.findRequiredViewAsType(view, R.id.gridView, "field 'gridView'", GridViewWithHeaderAndFooter.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.gridView = null;
    }
}
