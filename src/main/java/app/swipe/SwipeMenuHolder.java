/*
 * Keeps only the swipe layout: the constructor ignores direction, index and menuView, and position
 * stays 0 until it is set.
 */
package app.swipe;

import android.widget.LinearLayout;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

public final class SwipeMenuHolder {
    public int position;
    public final SwipeMenuLayout swipeMenuLayout;

    public SwipeMenuHolder(int direction, int index, SwipeMenuLayout swipeMenuLayout, LinearLayout menuView) {
        this.swipeMenuLayout = swipeMenuLayout;
    }
}
