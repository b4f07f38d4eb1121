/*
 * Relative layout that fades a child image in on request and holds alphaValue, which
 * LayoutListener reads to compute the image's starting scroll offset.
 */
package weather;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class FadeLayout extends RelativeLayout {
    public float alphaValue;

    public FadeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds a new animator per call that takes the view's alpha from 0 to 1 over 3 s, starting
     * fully transparent whatever its current alpha.
     */
    private void setAplha(ImageView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f, 1.0f});
        animator.setDuration(3000L);
        animator.start();
    }

    /**
     * Static entry point that lets AnimatorListener start the fade from outside the class.
     */
    public static void fadeIn(FadeLayout fadeLayout, ImageView imageView) {
        fadeLayout.setAplha(imageView);
    }
}
