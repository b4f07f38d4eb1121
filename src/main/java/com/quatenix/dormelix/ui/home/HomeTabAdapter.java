/*
 * Pages a list of BaseTabFragment instances that the adapter copies and owns. getItemPosition
 * returns POSITION_NONE, so every notifyDataSetChanged makes the pager drop and rebuild all pages.
 */
package com.quatenix.dormelix.ui.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeTabAdapter extends FragmentStatePagerAdapter {

    private List<BaseTabFragment> tabFragments = new ArrayList<>();

    public HomeTabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the contents rather than the list reference; addAll throws on a null argument, and
     * the pager only sees the change after notifyDataSetChanged.
     */
    public void setTabFragments(List<BaseTabFragment> tabFragments) {
        this.tabFragments.clear();
        this.tabFragments.addAll(tabFragments);

    }

    @Override
    public int getCount() {
        return tabFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past the end yields null instead of an exception.
        if (this.tabFragments != null && position < this.tabFragments.size()) {
            BaseTabFragment f = this.tabFragments.get(position);
            return f;
        }
        return null;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

}
