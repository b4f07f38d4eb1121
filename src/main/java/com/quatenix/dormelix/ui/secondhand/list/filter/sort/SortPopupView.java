/*
 * Sets up a popup that holds a vertical list. Once the popup's view exists, onViewCreated finds
 * the sort RecyclerView, gives it a linear layout and a new MultiTypeAdapter, and sends item
 * clicks to a FragmentCallbackImpl that is given this popup. The adapter and recyclerView fields
 * stay null until onViewCreated has run.
 */
package com.quatenix.dormelix.ui.secondhand.list.filter.sort;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiTypeAdapter;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;
import com.quatenix.dormelix.ui.weather.selectcity.FragmentCallbackImpl;

import androidx.collection.ArrayMap;

import razerdp.basepopup.BasePopupWindow;

public class SortPopupView extends BasePopupWindow {
    public MultiTypeAdapter adapter;
    public int sortIndex;
    public SecondHandListActivity activity;
    public RecyclerView recyclerView;
    public ArrayMap sortHelper;

    public SortPopupView(Context context) {
        super(context);
    }

    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        recyclerView = (RecyclerView) findViewById(R.id.rv_sort);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new MultiTypeAdapter(2);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new FragmentCallbackImpl(this, 23));
    }
}
