/*
 * Animates a move of the selected page indicator: the old dot shrinks from full size to a quarter,
 * and when that ends a ScaleSwapListener swaps the bitmaps and starts the grow set on the new dot.
 * Any hide or show set still running on the view is cancelled and replaced, so quick page changes
 * leave only the latest pair of animations in the view's shared fields.
 */
package app.emoticon;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.lantavel.view.EmoticonsIndicatorView;

/**
 * Shrinks the old indicator, then grows the new one.
 */
public final class IndicatorSwitchTask implements Runnable {
    public final int fromIndex, toIndex;
    public final EmoticonsIndicatorView indicatorView;

    public IndicatorSwitchTask(EmoticonsIndicatorView indicatorView, int fromIndex, int toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.indicatorView = indicatorView;
    }

    @Override
    public final void run() {
        int from = 0, to = 0;
        // Only a real move keeps the given indices; a negative index or equal indices fall back to
        // 0, so old and new view are then the same first dot.
        if (fromIndex >= 0 && toIndex >= 0 && toIndex != fromIndex) {
            from = fromIndex;
            to = toIndex;
        }
        boolean showOnly;
        if (from < 0) {
            showOnly = true;
            from = 0;
            to = 0;
        } else {
            showOnly = false;
        }

        EmoticonsIndicatorView indicatorView = this.indicatorView;
        // Both indices must be valid positions in the indicator list, or get throws.
        final ImageView oldView = indicatorView.indicators.get(from), newView = indicatorView.indicators.get(to);


        Animator shrinkX = ObjectAnimator.ofFloat(oldView, "scaleX", new float[]{1.0f, 0.25f});
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(oldView, "scaleY", new float[]{1.0f, 0.25f});
        AnimatorSet hideSet = indicatorView.hideAnimator;
        if (hideSet != null && hideSet.isRunning()) {
            indicatorView.hideAnimator.cancel();
            indicatorView.hideAnimator = null;
        }
        indicatorView.hideAnimator = new AnimatorSet();
        indicatorView.hideAnimator.play(shrinkX).with(shrinkY);
        indicatorView.hideAnimator.setDuration(100L);
        ObjectAnimator growX = ObjectAnimator.ofFloat(newView, "scaleX", new float[]{0.25f, 1.0f});
        ObjectAnimator growY = ObjectAnimator.ofFloat(newView, "scaleY", new float[]{0.25f, 1.0f});
        AnimatorSet showSet = indicatorView.showAnimator;
        if (showSet != null && showSet.isRunning()) {
            indicatorView.showAnimator.cancel();
            indicatorView.showAnimator = null;
        }
        indicatorView.showAnimator = new AnimatorSet();
        indicatorView.showAnimator.play(growX).with(growY);
        indicatorView.showAnimator.setDuration(100L);
        if (showOnly) {
            indicatorView.showAnimator.start();
        } else {
            // The listener sits on the X shrink only, which has the same 100 ms duration as the Y
            // shrink, so its end stands for the whole hide set.
            shrinkX.addListener(new ScaleSwapListener(this, oldView, newView));
            indicatorView.hideAnimator.start();
        }
    }
}
