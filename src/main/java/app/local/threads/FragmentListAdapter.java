/*
 * Serves a fixed list of fragments to a view pager, one page per list element. The constructor
 * that is chosen sets mode to 0 for an ArrayList argument or to 1 for any other List. getItem and
 * getCount read the list the same way in both modes, so the page count always equals the list
 * size.
 */
package app.local.threads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListAdapter extends FragmentStatePagerAdapter {

    public final int mode;

    public final List fragments;

    public FragmentListAdapter(FragmentManager fm, ArrayList fragments) {
        // Behavior 1 makes the pager resume only the current fragment, leaving the other pages at
        // STARTED.
        super(fm, 1);
        this.mode = 0;
        this.fragments = fragments;
    }

    public FragmentListAdapter(FragmentManager fm, List fragments) {
        super(fm, 1);
        this.mode = 1;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        switch (mode) {
            case 0:
            default:
                return (Fragment) fragments.get(position);
            case 1:
                return (Fragment) fragments.get(position);
        }
    }

    @Override
    public int getCount() {
        switch (mode) {
            case 0:
            default:
                return fragments.size();
            case 1:
                return fragments.size();
        }
    }

}
