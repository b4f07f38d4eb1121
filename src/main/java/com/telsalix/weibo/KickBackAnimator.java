package com.telsalix.weibo;

import android.animation.TypeEvaluator;

/**
 * Float evaluator for the "more" window's items: eases out past the end value and settles back on
 * it (a back ease-out), so an item kicks back a little at the end of its move.
 */
public class KickBackAnimator implements TypeEvaluator<Float> {
    private static final float OVERSHOOT = 1.70158f;

    private float duration = 0f;

    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float t = fraction - 1f;
        float eased = t * t * ((OVERSHOOT + 1f) * t + OVERSHOOT) + 1f;
        return startValue + (endValue - startValue) * eased;
    }
}
