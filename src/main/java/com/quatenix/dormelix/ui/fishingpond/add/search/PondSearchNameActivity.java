/*
 * Shows a search screen whose title bar holds a text field and a cancel button. getTitleView
 * inflates that bar and keeps both views in fields so onCreateInit can attach listeners to them.
 * Each lifecycle override wraps its super call in page-trace begin and end calls. Launch-trace
 * marks are added around create, start, restart, stop and resume.
 */
package com.quatenix.dormelix.ui.fishingpond.add.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PondSearchActionListener;

import app.click2.ClickListener;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.umeng.pagesdk.PageManger;

public class PondSearchNameActivity extends AppBaseActivity {
    public static final int DEFAULT_MODE = 0x0;

    /**
     * Bound in getTitleView; onCreateInit uses both without a null check, so the title view must
     * be built before onCreateInit runs.
     */
    public EditText searchEdit;
    public TextView cancelButton;

    @Override
    public final int getLayoutResId() {
        return R.layout.fishingpond_add_activity_search_name;
    }

    @Override
    public final View getTitleView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the returned view is not added to viewGroup here; the caller
        // must add it.
        View titleView = layoutInflater.inflate(R.layout.fishfarm_search_title_fragment, viewGroup, false);
        searchEdit = titleView.findViewById(R.id.search_filter_edit);
        cancelButton = titleView.findViewById(R.id.cancel_btn);
        return titleView;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onCreateInit(Bundle bundle) {
        // Each listener gets this activity plus an integer code; the action each code selects is
        // defined in that listener class.
        cancelButton.setOnClickListener(new ClickListener(this, 9));

        searchEdit.setOnEditorActionListener(new PondSearchActionListener(this, 1));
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
        // Unlike the other callbacks, resume writes its launch mark after super and passes false.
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
        // Stop writes only a launch mark, with no page-trace begin or end around super.
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

}
