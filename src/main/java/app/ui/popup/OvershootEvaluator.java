/*
 * Evaluates Float animation values along a fixed back-out curve.
 */
package app.ui.popup;

import android.animation.TypeEvaluator;

public final class OvershootEvaluator implements TypeEvaluator {
    public float tension;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        float start = ((Float) startValue).floatValue();
        float end = ((Float) endValue).floatValue();
        float scaled = fraction * this.tension;
        float delta = end - start;
        // tension cancels out, so t is fraction - 1 unless tension is 0, which yields NaN;
        // fraction 0 gives start and fraction 1 gives end.
        float t = scaled / this.tension - 1.0f;
        // back-out easing: overshoots the end value slightly before settling
        return Float.valueOf(((t * 2.70158f + 1.70158f) * (t * t) + 1.0f) * delta + start);
    }
}
