/*
 * Maps a tab button index to a fixed label string and passes it to SearchFragment.switchTab.
 * Indices 0 to 5 each have their own label, and any other value selects the last one.
 */
package app.tab;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final int type;
    public final SearchFragment owner;

    public TabClickListener(SearchFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // type is fixed at construction, so each listener instance always selects the same tab.
        int type = this.type;
        SearchFragment searchFragment = owner;
        switch (type) {
            case 0:
                searchFragment.switchTab("渔具店");
                return;
            case 1:
                searchFragment.switchTab("钓场");
                return;
            case 2:
                searchFragment.switchTab("论坛");
                return;
            case 3:
                searchFragment.switchTab("商城");
                return;
            case 4:
                searchFragment.switchTab("技巧");
                return;
            case 5:
                searchFragment.switchTab("二手");
                return;
            default:
                searchFragment.switchTab("视频");
                return;
        }
    }
}
