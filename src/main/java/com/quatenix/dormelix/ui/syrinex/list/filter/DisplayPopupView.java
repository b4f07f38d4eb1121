/*
 * A popup that shows two display choices in a vertical RecyclerView: list mode with id "1" and map
 * mode with id "2". onViewCreated builds the list each time the popup's content view is created,
 * installs a MultiTypeAdapter and routes item clicks to FragmentCallbackImpl.
 */
package com.quatenix.dormelix.ui.syrinex.list.filter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiTypeAdapter;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.quatenix.dormelix.ui.syrinex.list.SyriNexListActivity;
import com.quatenix.dormelix.ui.weather.selectcity.FragmentCallbackImpl;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class DisplayPopupView extends BasePopupWindow {
    public MultiTypeAdapter sortAdapter;
    public SyriNexListActivity activity;
    public RecyclerView sortRecycler;

    public DisplayPopupView(Context context) {
        super(context);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // rv_sort must exist in the popup layout; otherwise findViewById returns null and
        // setLayoutManager throws NullPointerException.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_sort);
        this.sortRecycler = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(2);
        this.sortAdapter = multiTypeAdapter;
        this.sortRecycler.setAdapter(multiTypeAdapter);
        // The labels are fixed here, so the ids "1" and "2" are the values a click handler can
        // tell apart.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SingleConfigModel("1", "列表模式"));
        arrayList.add(new SingleConfigModel("2", "地图模式"));
        this.sortAdapter.setNewData(arrayList);
        // The popup instance and the code 26 are passed to FragmentCallbackImpl, whose code
        // decides what a click does.
        this.sortAdapter.setOnItemClickListener(new FragmentCallbackImpl(this, 26));
    }
}
