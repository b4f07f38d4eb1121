package com.quatenix.modulebase.util;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Picks the page a ViewPager opens on before its adapter is attached, so that only that page is built when the
 * adapter comes (ViewPager.setCurrentItem does nothing while there is no adapter).
 */
public class ViewPagerUtils {

    /** Records position as the pager's current item; the adapter set afterwards starts there. */
    public static void setCurrentItem(ViewPager viewPager, int position) {
        if (viewPager.getAdapter() != null) {
            viewPager.setCurrentItem(position, false);
            return;
        }
        try {
            Field curItem = ViewPager.class.getDeclaredField("mCurItem");
            curItem.setAccessible(true);
            curItem.setInt(viewPager, position);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("ViewPager has no current-item field", e);
        }
    }
}
