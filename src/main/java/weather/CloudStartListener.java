/*
 * Starts a cloud's endless horizontal drift and a short fade-in once its ImageView has been laid
 * out and its width is known. The two mode branches do the same work and differ only in which enum
 * type the direction is cast to: CloudDirection for mode 0 and Direction for any other mode. The
 * mode must therefore match the enum passed in, or the cast fails. The container must be a
 * CloudLayer, since travelOffset is read from it.
 */
package weather;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class CloudStartListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageView cloud;
    public final Enum direction;
    public final RelativeLayout container;
    public final int mode;

    public CloudStartListener(RelativeLayout container, ImageView cloud, Enum direction, int mode) {
        this.mode = mode;
        this.cloud = cloud;
        this.direction = direction;
        this.container = container;
    }

    @Override
    public final void onGlobalLayout() {
        int mode = this.mode;
        Enum dir = direction;
        RelativeLayout layer = container;
        View target = cloud;
        switch (mode) {
            case 0:
                {
                    // Removing itself first keeps later layout passes from starting another
                    // animator for the same cloud.
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Property property = View.TRANSLATION_X;
                    float start = -target.getWidth();
                    int travelOffset = ((CloudLayer) layer).travelOffset;
                    // The cloud travels from fully off the left edge, at -width, to width +
                    // travelOffset: with width 200 and travelOffset 800 it moves from -200 to
                    // 1000, one pass every 24 seconds.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, start, target.getWidth() + travelOffset);
                    animator.setInterpolator(new LinearInterpolator());
                    // The drift loops forever.
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setDuration(24000L);
                    animator.start();
                    // RIGHT clouds jump to 12 of the 24 seconds, halfway along the linear path, so
                    // with the numbers above they start at 400 and the two clouds stay half a
                    // cycle apart.
                    if ((CloudDirection) dir == CloudDirection.RIGHT) {
                        animator.setCurrentPlayTime(12000L);
                    }
                    // Fades the cloud in from transparent over 2 seconds, alongside the drift.
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, View.ALPHA, 0.0F, 1.0F);
                    alphaAnimator.setDuration(2000L);
                    alphaAnimator.start();
                    return;
                }
            default:
                {
                    target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Property property = View.TRANSLATION_X;
                    float start = -target.getWidth();
                    int travelOffset = ((CloudLayer) layer).travelOffset;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, start, target.getWidth() + travelOffset);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.setDuration(24000L);
                    animator.start();
                    // In mode 1 the direction is compared against Direction.RIGHT
                    // instead of CloudDirection.
                    if ((Direction) dir == Direction.RIGHT) {
                        animator.setCurrentPlayTime(12000L);
                    }
                    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, View.ALPHA, 0.0F, 1.0F);
                    alphaAnimator.setDuration(2000L);
                    alphaAnimator.start();
                    return;
                }
        }
    }
}
