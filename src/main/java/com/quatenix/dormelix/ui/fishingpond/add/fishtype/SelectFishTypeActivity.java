/*
 * Shows fish options from the "fishs" extra in a four-column grid and lets the user toggle any
 * number of them. onCreateInit checks options whose fish_id appears in the "mSelectedList" extra
 * and fills the summary text from that list. Each tap flips one option, redraws the grid and
 * rebuilds the summary from the adapter's data. The title-bar confirm returns every checked option
 * under "dataList" with RESULT_OK, or shows a toast and stays open when none is checked.
 */
package com.quatenix.dormelix.ui.fishingpond.add.fishtype;

import app.adapter.MultiTypeAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.common.SpacingItemDecoration;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.umeng.pagesdk.PageManger;

import utils.AppUtils;
import utils.ToastUtils;

import app.download.DensityUtil;
import app.pond.model.FishOption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectFishTypeActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    public TextView selectedText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fishingpond_activity_select_fish_type;
    }

    @Override
    public void onTitleRightTextViewClick(View buttonView) {
        super.onTitleRightTextViewClick(buttonView);
        // The adapter data holds the same FishOption objects built in onCreateInit, so the
        // isChecked flags flipped by onItemClick are what is read here.
        List<FishOption> data = (List<FishOption>) adapter.getData();
        List<FishOption> list = new ArrayList<>();
        for (FishOption option : data) {
            if (option.isChecked){
                list.add(option);
            }
        }
        if (list.isEmpty()){
            ToastUtils.show(1, "请选择鱼类");
            return;
        }

        Intent intent = new Intent();
        // The list is a freshly built ArrayList, which is Serializable, so the cast holds.
        intent.putExtra("dataList", (Serializable) list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onCreateInit(Bundle savedInstanceState) {
        getTitlebarDelegate().setTitle("选择鱼类");
        getTitlebarDelegate().setRightText("确定");

        selectedText = findViewById(R.id.tv_selected_fishs);
        recyclerView = findViewById(R.id.rv_fishs_type);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new SpacingItemDecoration(AppUtils.dp2px(8.0F), AppUtils.dp2px(14.0F)));

        List<FishOption> dataList = new ArrayList<>();
        Serializable fishsExtra = getIntent().getSerializableExtra("fishs");
        if (fishsExtra != null) {
            // Without this extra the grid is empty and any confirm ends at the toast.
            dataList.addAll((List<FishOption>) fishsExtra);
        }
        Serializable selectedListExtra = getIntent().getSerializableExtra("mSelectedList");
        List<FishOption> selectedList = null;
        if (selectedListExtra != null){
            selectedList = (ArrayList<FishOption>)selectedListExtra;
        }
        if (selectedList != null){
            // Matching is by fish_id with equals, so options need not be the same objects as the
            // passed selection; for example ids [3, 7] against options 1 to 8 check only options 3
            // and 7.
            List<Object> selectedIds = new ArrayList<>();
            for (FishOption option : selectedList){
                selectedIds.add(option.fish_id);
            }
            for (FishOption option : dataList){
                // Assigns every option, so one that arrived checked but is absent from the
                // selection is cleared; with no selection extra the incoming flags are kept.
                option.isChecked = selectedIds.contains(option.fish_id);
            }
            // Without a selection extra the summary keeps the layout's text until the first tap.
            selectedText.setText(DensityUtil.Companion.joinCheckedNames(selectedList));
        }
        adapter = new MultiTypeAdapter(R.layout.fishingpond_activity_select_charge_type_recycle_item, 24, dataList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter adapter shadows the field; both refer to the adapter this activity
        // registered itself on, and the field is used for the refresh and the summary.
        FishOption fishOption = (FishOption)adapter.getItem(position);
        fishOption.isChecked = !fishOption.isChecked;
        this.adapter.notifyDataSetChanged();

        selectedText.setText(DensityUtil.Companion.joinCheckedNames(this.adapter.getData()));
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
