/*
 * A popup window holding a vertical RecyclerView. onViewCreated binds the list to a
 * MultiTypeAdapter and routes item clicks to a MultiActionHandler built with this popup. The other
 * public fields are not assigned in this class.
 */
package com.quatenix.dormelix.ui.secondhand.list.filter.region;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiTypeAdapter;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;
import com.quatenix.groupon.ui.detail.MultiActionHandler;

import androidx.collection.ArrayMap;

import razerdp.basepopup.BasePopupWindow;

public class RegionPopupView extends BasePopupWindow {

    public SecondHandListActivity activity;
    public ArrayMap filterParams;
    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    public int index;

    public RegionPopupView(Context context) {
        super(context);
    }

    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        recyclerView = findViewById(R.id.rv_sort);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MultiTypeAdapter(2);
        recyclerView.setAdapter(adapter);
        // Clicks are delegated outward rather than handled here, and the handler is given this
        // popup instance.
        adapter.setOnItemClickListener(new MultiActionHandler(this, 17));
    }
}
