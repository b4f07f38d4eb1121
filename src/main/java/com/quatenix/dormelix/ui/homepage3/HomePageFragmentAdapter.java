/*
 * A FragmentStatePagerAdapter over a list of fragments that the caller fills in, with behaviour
 * chosen by a mode fixed at construction. The fragments field starts null and is never set here,
 * so it must be assigned before the pager asks for pages.
 */
package com.quatenix.dormelix.ui.homepage3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class HomePageFragmentAdapter extends FragmentStatePagerAdapter {
    public ArrayList fragments;
    public final int mode;

    @Override
    public final int getCount() {
        // Both modes report the list size, so either mode throws NullPointerException while
        // fragments is still null.
        switch (this.mode) {
            case 0:
                return this.fragments.size();
            default:
                return this.fragments.size();
        }
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = null;
        // Mode 0 indexes the list directly and throws on a null list or an out-of-range position;
        // other modes return null in those cases.
        switch (this.mode) {
            case 0:
                return (Fragment) this.fragments.get(position);
            default:
                ArrayList arrayList = this.fragments;
                if (arrayList != null && position < arrayList.size()) {
                    fragment = (Fragment) arrayList.get(position);
                }
                return fragment;
        }
    }

    @Override
    public int getItemPosition(Object obj) {
        switch (this.mode) {
            // -2 is PagerAdapter.POSITION_NONE, which makes the pager destroy and rebuild every
            // page on notifyDataSetChanged so that a replaced list is shown; other modes keep the
            // default behaviour.
            case 1:
                return -2;
            default:
                return super.getItemPosition(obj);
        }
    }

    public HomePageFragmentAdapter(FragmentManager fragmentManager, int behavior, int mode) {
        super(fragmentManager, behavior);
        this.mode = mode;
    }
}
