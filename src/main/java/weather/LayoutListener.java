/*
 * Runs a one-time task after the next global layout, chosen by kind. Kind 0 starts an endless
 * vertical scroll of an image inside a FadeLayout and ties it to the image's attach state. Every
 * other kind scrolls a hover layout manager to a position that was saved before layout, then
 * clears the saved values. Each branch first removes this listener, because global layout fires
 * again on every later layout pass.
 */
package weather;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.drake.brv.layoutmanager.HoverGridLayoutManager;
import com.drake.brv.layoutmanager.HoverLinearLayoutManager;
import com.drake.brv.layoutmanager.HoverStaggeredGridLayoutManager;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 is the image scroll, 1 grid, 2 linear, and any other value is treated as staggered grid.
     */
    public final int kind;
    /**
     * The ImageView for kind 0, and the ViewTreeObserver to unregister from for the other kinds.
     */
    public final Object extra;
    public final Object target;

    public LayoutListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onGlobalLayout() {
        Object target = this.target;
        Object extra = this.extra;
        switch (this.kind) {
            case 0: {
                View view = (ImageView) extra;
                // The view now has a measured height, which the animation below needs.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FadeLayout fadeLayout = (FadeLayout) target;
                int height = view.getHeight();
                // Starts halfway down the distance alphaValue minus the image height and ends one
                // image height above its own position; for example alphaValue 1000 and height 400
                // give 500 - 200 = 300, moving to -400.
                float start = fadeLayout.alphaValue * 0.5f - height * 0.5f;
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{start, -height});
                ofFloat.setRepeatCount(ValueAnimator.INFINITE);
                ofFloat.setInterpolator(new LinearInterpolator());
                ofFloat.setDuration(30000L);
                // Restarts the 3 s fade-in on start and on each repeat of the 30 s pass.
                ofFloat.addListener(new AnimatorListener(0, fadeLayout, view));
                ofFloat.start();
                // Cancels on detach so the endless animator stops, and starts it again on reattach
                // only if it is not already running.
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (!ofFloat.isStarted()) {
                            ofFloat.start();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        ofFloat.cancel();
                    }
                });
                return;
            }
            case 1: {
                ((ViewTreeObserver) extra).removeOnGlobalLayoutListener(this);
                HoverGridLayoutManager hoverGridLayoutManager = (HoverGridLayoutManager) target;
                int position = hoverGridLayoutManager.pendingScrollPosition;
                // A position of -1 means nothing is pending, so the layout is left as it is.
                if (position != -1) {
                    hoverGridLayoutManager.scrollToPositionWithOffset(position, hoverGridLayoutManager.pendingScrollOffset);
                    hoverGridLayoutManager.pendingScrollPosition = -1;
                    // Resets both saved values so a later layout pass does not scroll again.
                    hoverGridLayoutManager.pendingScrollOffset = Integer.MIN_VALUE;
                }
                return;
            }
            case 2: {
                ((ViewTreeObserver) extra).removeOnGlobalLayoutListener(this);
                HoverLinearLayoutManager hoverLinearLayoutManager = (HoverLinearLayoutManager) target;
                int position = hoverLinearLayoutManager.pendingScrollPosition;
                if (position != -1) {
                    hoverLinearLayoutManager.scrollToPositionWithOffset(position, hoverLinearLayoutManager.pendingScrollOffset);
                    hoverLinearLayoutManager.pendingScrollPosition = -1;
                    hoverLinearLayoutManager.pendingScrollOffset = Integer.MIN_VALUE;
                }
                return;
            }
            // Any kind other than 0, 1 or 2 reaches here and must carry a
            // HoverStaggeredGridLayoutManager.
            default: {
                ((ViewTreeObserver) extra).removeOnGlobalLayoutListener(this);
                HoverStaggeredGridLayoutManager hoverStaggeredGridLayoutManager = (HoverStaggeredGridLayoutManager) target;
                int position = hoverStaggeredGridLayoutManager.pendingScrollPosition;
                if (position != -1) {
                    hoverStaggeredGridLayoutManager.scrollToPositionWithOffset(position, hoverStaggeredGridLayoutManager.pendingScrollOffset);
                    hoverStaggeredGridLayoutManager.pendingScrollPosition = -1;
                    hoverStaggeredGridLayoutManager.pendingScrollOffset = Integer.MIN_VALUE;
                }
                return;
            }
        }
    }
}
