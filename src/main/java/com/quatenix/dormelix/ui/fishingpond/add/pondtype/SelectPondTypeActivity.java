/*
 * Lists pond types from the "typeList" extra in a single column with thin dividers and lets the
 * user toggle any number of them. onCreateInit checks the entries whose id appears in the
 * "mSelectedList" extra, and each tap flips one entry and redraws the list. The title-bar confirm
 * returns every checked entry under "dataList" with RESULT_OK, or shows a toast and keeps the
 * screen open when none is checked. Lifecycle overrides only wrap the superclass calls in launch
 * and page tracing.
 */
package com.quatenix.dormelix.ui.fishingpond.add.pondtype;

import app.adapter.MultiTypeAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.umeng.pagesdk.PageManger;

import utils.ToastUtils;

import app.pond.model.PondType;

import divider.DividerBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectPondTypeActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fishingpond_activity_select_pond_type;
    }

    @Override
    public void onTitleRightTextViewClick(View buttonView) {
        super.onTitleRightTextViewClick(buttonView);
        // Reads the isChecked flags that onItemClick flips on the same PondType objects given to
        // the adapter.
        List<PondType> data = (List<PondType>) adapter.getData();
        List<PondType> list = new ArrayList<>();
        for (PondType option : data) {
            if (option.isChecked){
                list.add(option);
            }
        }
        // A "typeList" extra that is missing or empty also ends here, since then no entry can be
        // checked.
        if (list.isEmpty()){
            ToastUtils.show(1, "请选择钓场类型");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("dataList", (Serializable) list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onCreateInit(Bundle savedInstanceState) {
        getTitlebarDelegate().setTitle("选择钓场类型");
        getTitlebarDelegate().setRightText("确定");

        recyclerView = findViewById(R.id.rv_pond_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerBuilder dividerBuilder = new DividerBuilder(this, 0);
        dividerBuilder.setColor(Color.parseColor("#F3F3F3"));
        dividerBuilder.setSize(1);
        recyclerView.addItemDecoration(dividerBuilder.build());

        List<PondType> dataList = new ArrayList<>();
        Serializable typeExtra = getIntent().getSerializableExtra("typeList");
        if (typeExtra != null) {
            dataList.addAll((List<PondType>) typeExtra);
        }
        Serializable selectedListExtra = getIntent().getSerializableExtra("mSelectedList");
        List<PondType> selectedList = null;
        if (selectedListExtra != null){
            selectedList = (ArrayList<PondType>)selectedListExtra;
        }
        if (selectedList != null){
            // Ids are compared with equals against each entry's id, so entries from typeList need
            // not be the same objects as the passed selection; ids [2] among entries 1 to 4 check
            // only entry 2.
            List<Object> selectedIds = new ArrayList<>();
            for (PondType option : selectedList){
                selectedIds.add(option.id);
            }
            for (PondType option : dataList){
                // Every entry is assigned, so one that arrived checked but is absent from the
                // selection ends up unchecked; with no selection extra the incoming flags are
                // kept.
                option.isChecked = selectedIds.contains(option.id);
            }
        }
        // Same MultiTypeAdapter class as the fish screen, here with this screen's row layout and
        // the value 25.
        adapter = new MultiTypeAdapter(R.layout.fishingpond_activity_select_pond_type_recycle_item, 25, dataList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tapped entry changes, but the whole list is redrawn because
        // notifyDataSetChanged is used rather than a per-item update.
        PondType model = (PondType)adapter.getItem(position);
        model.isChecked = !model.isChecked;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
