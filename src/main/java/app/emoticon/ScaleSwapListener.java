/*
 * Finishes an indicator switch once the old dot's shrink ends: the old dot gets the normal bitmap
 * and is scaled back to full size, and the new dot gets the selected bitmap before the view's show
 * set grows it from a quarter.
 */
package app.emoticon;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.lantavel.view.EmoticonsIndicatorView;

public final class ScaleSwapListener implements Animator.AnimatorListener {
    public final IndicatorSwitchTask owner;
    //old
    public final ImageView fromView;
    //new
    public final ImageView toView;

    public ScaleSwapListener(IndicatorSwitchTask owner, ImageView from, ImageView to) {
        this.fromView = from;
        this.toView = to;
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        EmoticonsIndicatorView src = owner.indicatorView;
        fromView.setImageBitmap(src.normalBitmap);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fromView, "scaleX", new float[]{1.0f});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(fromView, "scaleY", new float[]{1.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
        toView.setImageBitmap(src.selectedBitmap);
        // Reads showAnimator when the shrink ends, so it starts whatever set the view holds at
        // that moment, possibly one built by a later switch.
        src.showAnimator.start();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
