/*
 * Click handler for the order-search history screen, where one class serves several views and the
 * index passed to the constructor picks the action. Each action works through the fragment: it may
 * change its searchMode field, touch its binding views, refresh the list adapter, clear the stored
 * history, start a search or close the activity.
 */
package com.quatenix.dormelix.module.order.myorder.search;

import android.view.View;


import com.quatenix.dormelix.common.util.HistoryUtils;

import kotlin.text.StringsKt;

import app.util2.ImageLoader;

public final class MyOrderSearchHistoryClickListener implements View.OnClickListener {
    public final int index;
    public final MyOrderSearchHistoryFragment fragment;

    public MyOrderSearchHistoryClickListener(MyOrderSearchHistoryFragment myOrderSearchHistoryFragment, int i) {
        this.index = i;
        this.fragment = myOrderSearchHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        MyOrderSearchHistoryFragment fragment = this.fragment;
        // Case order does not matter here: index 0 closes the screen, 1 searches, 2 sets mode 1
        // and 3 sets mode 2. Any other index, such as 4, falls to default and sets mode 2 before
        // wiping the history stored under "myorder_search_cache".
        switch (i) {
            default:
                fragment.searchMode = 2;
                HistoryUtils.clearHistory("myorder_search_cache");
                // Called after clearing so the list redraws without the removed entries.
                fragment.refreshHistory();
                return;
            case 2:
                fragment.searchMode = 1;
                fragment.binding.ivDelete.setVisibility(View.GONE);
                fragment.binding.llActionLayout.setVisibility(View.VISIBLE);
                // The whole list is redrawn because each row may draw itself differently once
                // searchMode has changed.
                ImageLoader.getBindingAdapter(fragment.binding.rv).notifyDataSetChanged();
                return;
            case 3:
                fragment.searchMode = 2;
                fragment.binding.ivDelete.setVisibility(View.VISIBLE);
                fragment.binding.llActionLayout.setVisibility(View.GONE);
                ImageLoader.getBindingAdapter(fragment.binding.rv).notifyDataSetChanged();
                return;
            case 1:
                // The keyword is trimmed first, so "  shoes " is searched as "shoes".
                fragment.navigateToResult(StringsKt.trim(fragment.binding.etKeyword.getTextEx()).toString());
                return;
            case 0:
                fragment.requireActivity().finish();
                return;
        }
    }
}
