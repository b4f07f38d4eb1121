/*
 * Backs a fragment pager with two parallel lists: fragments gives the page count and each page,
 * and titles gives the label at the same index. Both lists must be assigned before use, and titles
 * needs at least as many entries as fragments or getPageTitle throws.
 */
package weather2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class WeatherPagerAdapter extends FragmentPagerAdapter {

    public ArrayList fragments;
    public ArrayList titles;

    @Override
    public final int getCount() {
        return fragments.size();
    }


    @Override
    public final Fragment getItem(int i) {
        return (Fragment) fragments.get(i);
    }


    @Override
    public final CharSequence getPageTitle(int i) {
        return (CharSequence) titles.get(i);
    }

    public WeatherPagerAdapter(FragmentManager fragmentmanager, int i) {
        super(fragmentmanager, i);
    }
}
