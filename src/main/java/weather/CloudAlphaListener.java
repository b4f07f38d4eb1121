/*
 * Cross-fades two views taken from the binding's fields c and d, driven by a float ValueAnimator;
 * mode picks which of the two follows the animated value.
 */
package weather;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.google.common.collect.x4_2;

public final class CloudAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final x4_2 binding;

    public CloudAlphaListener(x4_2 binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Mode 0 gives d the animated value v and c the value 2 - 2v; every other mode swaps the
        // roles. With v = 0.5 the first view gets 0.5 and the second 1.0; with v = 1 they get 1.0
        // and 0.0, so as v rises from 0.5 to 1 one view fades in while the other fades out.
        switch (mode) {
            case 0:
                {
                    // The cast needs an animator that produces Float values, such as one from
                    // ValueAnimator.ofFloat.
                    Object animatedValue = valueAnimator.getAnimatedValue();
                    float floatValue = ((Float) animatedValue).floatValue();
                    FrameLayout frameLayout = (FrameLayout) this.binding.d;
                    frameLayout.setAlpha(floatValue);
                    FrameLayout frameLayout2 = (FrameLayout) this.binding.c;
                    frameLayout2.setAlpha((2 * 1.0f) - (floatValue * 2));
                    return;
                }
            default:
                {
                    Object animatedValue = valueAnimator.getAnimatedValue();
                    float floatValue = ((Float) animatedValue).floatValue();
                    FrameLayout frameLayout = (FrameLayout) this.binding.c;
                    frameLayout.setAlpha(floatValue);
                    FrameLayout frameLayout2 = (FrameLayout) this.binding.d;
                    frameLayout2.setAlpha((2 * 1.0f) - (floatValue * 2));
                    return;
                }
        }
    }
}
