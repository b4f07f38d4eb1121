/*
 * Feeds a ViewPager with caller-supplied fragments and tab titles. setFragmentsAndTitles must run
 * before the pager queries it, because getCount reads titles and getItem reads fragments by the
 * same position.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo.adapters;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qmuiteam.qmui.arch.QMUIFragment;

import java.util.ArrayList;

public class ProfilePagerAdapter extends FragmentPagerAdapter {
    private ArrayList<QMUIFragment> fragments;
    private String[] titles;

    public ProfilePagerAdapter(FragmentManager fm) {
        // With this behavior only the visible page is resumed, and neighbouring pages stay
        // started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragmentsAndTitles(ArrayList<QMUIFragment> fragments, String[] titles) {
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from titles alone, so fragments needs at least as many entries or
        // getItem fails for the extra positions.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
