/*
 * Serves a caller-owned fragment list to a ViewPager, keeping the list by reference so later
 * changes by the caller show in getCount and getItem. The behaviour flag resumes only the current
 * page; the other pages stop at STARTED.
 */
package com.quatenix.dormelix.ui.homepage3;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomePageV3TabAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public HomePageV3TabAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}
