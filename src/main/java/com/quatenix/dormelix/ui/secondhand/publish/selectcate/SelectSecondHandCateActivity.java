/*
 * Shows a list of category choices passed in the launching intent and returns the one the user
 * taps. onCreateInit reads the title, the serializable "dataList" and an optional
 * "mSelectedModel", finds the position whose id matches the preselected model, and hands that
 * position to SelectSecondHandCateListAdapter. A tap puts the tapped item back under the same
 * "mSelectedModel" key with RESULT_OK and finishes, so the caller gets it as the activity result.
 * The lifecycle overrides wrap their super calls in LaunchManager and PageManger trace calls.
 */
package com.quatenix.dormelix.ui.secondhand.publish.selectcate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.chad.library.adapter.base.BaseQuickAdapter;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.umeng.pagesdk.PageManger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectSecondHandCateActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public RecyclerView recyclerView;
    /**
     * Stays -1 when no model was passed in or when no list item has a matching id.
     */
    public int selectedIndex = -1;

    @Override
    public final int getLayoutResId() {
        return R.layout.secondhand_activity_select_cate;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The page trace is recorded before super.onCreate, and the PageManger begin and end calls
        // bracket it.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onCreateInit(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra("title"));
        recyclerView = (RecyclerView) findViewById(R.id.rv_cate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Serializable dataList = getIntent().getSerializableExtra("dataList");
        ArrayList<SingleConfigModel> tempList = new ArrayList();

        // A missing list leaves tempList empty, so the screen shows no rows and no index can
        // match.
        if (dataList != null) {
            tempList.addAll((List) dataList);
        }

        Serializable mSelectedModel = getIntent().getSerializableExtra("mSelectedModel");
        if (mSelectedModel != null) {
            SingleConfigModel temp = (SingleConfigModel) mSelectedModel;

            int i;
            // Matches on id rather than on the model object. For example, ids [a, b, c] with a
            // selected id of b give index 1, and the loop stops at the first match.
            for (i = 0; i < tempList.size(); ++i) {
                if (temp.id.equals(tempList.get(i).id)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        // The adapter first gets -1, then the click listener, then the found index. When nothing
        // matched, the final call is again -1.
        SelectSecondHandCateListAdapter adapter = new SelectSecondHandCateListAdapter(tempList);
        adapter.setSelectedPosition(-1);
        adapter.setOnItemClickListener(this);
        adapter.setSelectedPosition(selectedIndex);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Returns the tapped item under the key read on entry, so the caller can pass it back as
        // "mSelectedModel" to preselect it next time.
        intent.putExtra("mSelectedModel", (Serializable) adapter.getItem(position));
        setResult(Activity.RESULT_OK, intent);
        finish();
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
