/*
 * Page-change listener whose page-selected callback deliberately does nothing.
 */
package app.lambda;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    @Override
    public final void onPageSelected(int position) {}
}
