/*
 * Hands a ViewPager a fixed list of fragments through FragmentPagerAdapter; a null list counts as
 * zero pages, so the one-argument constructor gives an empty pager.
 */
package com.quatenix.dormelix.Classes.Login.Register.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welrinix.ui.fragment.BaseFragment;

import java.util.List;

public class ForgetPagerAdapter extends FragmentPagerAdapter{
    private List<BaseFragment> fragments;

    private String mobileLabel = "手机号";
    public ForgetPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ForgetPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void onPageStateChanged(int state, int pagePosation, int pageWidth) {

    }

    @Override
    public int getCount() {
        return this.fragments != null ? this.fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null when the list is null or empty; otherwise the position indexes the list
        // directly, so it must be below getCount().
        return this.fragments != null && this.fragments.size() > 0 ? this.fragments.get(position) : null;
    }


}
