/*
 * Looks up the list and refresh layout in the inflated view and assigns them to the fragment,
 * failing if either id is missing; unbind clears both after the parent binding unbinds.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class BasePlazaFragment_ViewBinding<T extends BasePlazaFragment> extends ProjectBaseFragment_ViewBinding<T> {

    public BasePlazaFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.mDataRv = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview_data, "field 'mDataRv'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind so its fields can still be cleared afterwards.
        T target = this.target;
        super.unbind();

        target.mDataRv = null;
        target.mRefreshLayout = null;
    }
}
