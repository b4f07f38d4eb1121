package utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.blankj.utilcode.util.BarUtils;

/**
 * Keeps a page's content above the soft keyboard without ADJUST_RESIZE: on each layout pass the
 * window's hidden bottom height is measured, and when it changes the content's bottom padding
 * becomes its original padding plus that height. The last height is shared through the one-element
 * array the page passes in.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Window window;
    private final int[] invisibleHeight;
    private final View content;
    private final int contentPaddingBottom;

    public KeyboardLayoutListener(Window window, int[] invisibleHeight, View content, int contentPaddingBottom) {
        this.window = window;
        this.invisibleHeight = invisibleHeight;
        this.content = content;
        this.contentPaddingBottom = contentPaddingBottom;
    }

    /**
     * Height of the window's decor view that the visible frame leaves out; a gap no taller than the
     * navigation bar counts as 0, so only a keyboard gives a height.
     */
    public static int invisibleHeight(Window window) {
        View decorView = window.getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        int gap = Math.abs(decorView.getBottom() - frame.bottom);
        int navBar = BarUtils.isNavBarVisible(window) ? BarUtils.getNavBarHeight() : 0;
        return gap <= navBar ? 0 : gap - navBar;
    }

    @Override
    public void onGlobalLayout() {
        int height = invisibleHeight(window);
        if (height == invisibleHeight[0]) {
            return;
        }
        invisibleHeight[0] = height;
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(),
                contentPaddingBottom + height);
    }
}
