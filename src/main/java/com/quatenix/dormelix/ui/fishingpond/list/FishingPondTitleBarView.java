package com.quatenix.dormelix.ui.fishingpond.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.pagev2.TitleBarView;

import ui.titlebar.CommonTitleBar;

/**
 * Picks the title bar style from the isSearchList extra when the bar is built.
 */
public final class FishingPondTitleBarView extends TitleBarView {
    public final FishingPondListActivity activity;

    public FishingPondTitleBarView(FishingPondListActivity fishingPondListActivity) {
        super(fishingPondListActivity);
        this.activity = fishingPondListActivity;
    }

    @Override
    public final void initTitleBar() {
        // The base constructor calls this before the activity field is set: the context is the activity.
        FishingPondListActivity fishingPondListActivity = (FishingPondListActivity) getContext();
        // searchMode is set here, so code that reads it must run after the title bar is built.
        fishingPondListActivity.searchMode = fishingPondListActivity.getIntent().getBooleanExtra("isSearchList", false);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view;
        // In search mode titleBarDelegate stays unset and searchEdit and searchButton are bound instead;
        // in normal mode those two stay null.
        if (fishingPondListActivity.searchMode) {
            View inflate = inflater.inflate(R.layout.fishingpond_list_activity_titlebar_style_search, this, false);
            fishingPondListActivity.searchEdit = inflate != null ? (ClearEditText) inflate.findViewById(R.id.search_filter_edit) : null;
            fishingPondListActivity.searchButton = inflate != null ? (TextView) inflate.findViewById(R.id.cancel_btn) : null;
            view = inflate;
        } else {
            View inflate2 = inflater.inflate(R.layout.fishingpond_list_activity_titlebar_style_normal, this, false);
            this.titleBarDelegate = new CommonTitleBar(inflate2, this);
            view = inflate2;
        }
        addView(view);
    }
}
