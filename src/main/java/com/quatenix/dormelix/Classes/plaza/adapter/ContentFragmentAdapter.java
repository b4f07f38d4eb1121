/*
 * Supplies a fixed list of fragments to a view pager, and removes each fragment the pager destroys
 * instead of only detaching it. Holder collects fragments in order and builds the adapter.
 * destroyItem queues removals in one shared transaction, and finishUpdate commits and runs it at
 * the end of the pager's update pass.
 */
package com.quatenix.dormelix.Classes.plaza.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Content Fragment FragmentPagerAdapter
 */
public class ContentFragmentAdapter extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Pending removal transaction shared between destroyItem and finishUpdate; null while nothing
     * is queued.
     */
    private FragmentTransaction transaction = null;

    public ContentFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Several items can be destroyed in one update pass, so the transaction is opened once and
        // reused until finishUpdate commits it.
        if (transaction == null){
            transaction = fragmentManager.beginTransaction();
        }
        transaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        if(transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    public static class Holder{
        private FragmentManager fragmentManager;
        private final List<Fragment> fragments = new ArrayList<>();

        public Holder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Holder addFragment(Fragment fragment){
            fragments.add(fragment);
            return this;
        }

        /**
         * The adapter keeps this Holder's own list, so fragments added after build also reach that
         * adapter.
         */
        public ContentFragmentAdapter build(){
            return new ContentFragmentAdapter(fragmentManager, fragments);
        }
    }
}
