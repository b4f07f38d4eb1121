/*
 * Resolves V2BasePlazaFragment's RecyclerView and BGARefreshLayout from the source view into its
 * fields, then clears them on unbind.
 */
package com.quatenix.dormelix.Classes.plaza.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class V2BasePlazaFragment_ViewBinding<T extends V2BasePlazaFragment> extends ProjectBaseFragment_ViewBinding<T> {


    public V2BasePlazaFragment_ViewBinding(final T fragment, View source) {
        super(fragment, source);

        // A missing id or a view of the wrong type throws at once with the quoted field name.
        fragment.mDataRv = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview_data, "field 'mDataRv'", RecyclerView.class);
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the fields can still be cleared through this local
        // afterwards.
        V2BasePlazaFragment target = this.target;

        super.unbind();

        target.mDataRv = null;
        target.mRefreshLayout = null;
    }
}
