/*
 * Click handler for the order-search result screen, with the constructor index picking the action:
 * index 0 goes back and any other index searches the history keyword.
 */
package com.quatenix.dormelix.module.order.myorder.search;

import android.view.View;


import com.blankj.utilcode.util.KeyboardUtils;

public final class MyOrderSearchResultClickListener implements View.OnClickListener {
    public final int index;
    public final MyOrderSearchResultFragment fragment;

    public MyOrderSearchResultClickListener(MyOrderSearchResultFragment myOrderSearchResultFragment, int i) {
        this.index = i;
        this.fragment = myOrderSearchResultFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        MyOrderSearchResultFragment fragment = this.fragment;
        switch (i) {
            default:
                fragment.searchHistoryKeyword();
                return;
            case 0:
                // The keyboard is closed before going back, and only when it is showing, so it
                // does not stay open over the previous screen.
                if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())) {
                    KeyboardUtils.hideSoftInput(fragment.binding.etKeyword);
                }
                fragment.requireActivity().onBackPressed();
                return;
        }
    }
}
