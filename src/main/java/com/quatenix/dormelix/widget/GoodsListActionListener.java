package com.quatenix.dormelix.widget;

/**
 * What MallSelTitleBar reports to the goods list page it sits on: the chosen sort key (one of
 * MallSelTitleBar.SORT_KEYS) and the list mode toggled by its layout icon.
 */
public interface GoodsListActionListener {
    void onSortChanged(String sortType);

    void onListModeChanged(int listMode);
}
