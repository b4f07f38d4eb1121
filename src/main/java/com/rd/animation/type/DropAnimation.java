package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import java.util.List;

public class DropAnimation extends a_2<AnimatorSet> {
    private int widthStart;
    private int widthEnd;

    private int heightStart;
    private int heightEnd;

    private int radius;
    private z3.b_2 value = new z3.b_2();

    private enum AnimationType { Width, Height, Radius }

    public DropAnimation(@NonNull com.rd.animation.controller.b_2.a_2 listener) {
        super(listener);
    }

    @Override
    @NonNull
    public AnimatorSet a() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    @Override
    @NonNull
    public DropAnimation b(long duration) {
        super.b(duration);
        return this;
    }

    /**
     * Seeks the set by hand. Before a child with duration >= a has been seen, each child gets
     * playTime capped at its own duration. After that, each later child is offset by its own
     * duration and skipped while that offset is negative. Example: a=400 and progress=0.75 give
     * playTime=300. The half-length forward children end at 200, and the reverse children play at
     * 300-200=100. This relies on the width child coming before the reverse children in the child
     * list.
     */
    @Override
    @NonNull
    public DropAnimation d(float progress) {
        if (c_3 != null) {
            long playTime = (long) (a * progress);
            boolean started = false;
            List<Animator> animators = c_3.getChildAnimations();

            for (Animator animator : animators) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                long anim_duration = valueAnimator.getDuration();
                // once the first full-length animator is reached, later ones are offset by their own duration
                long animPlayTime = playTime;
                if (started) {
                    animPlayTime = playTime - anim_duration;
                }

                if (animPlayTime < 0) {
                    continue;
                }

                if (animPlayTime >= anim_duration) {
                    animPlayTime = anim_duration;
                }

                PropertyValuesHolder[] values = valueAnimator.getValues();
                // Only children that carry values are seeked.
                if (values != null && values.length > 0) {
                    valueAnimator.setCurrentPlayTime(animPlayTime);
                }

                if (!started) {
                    started = anim_duration >= a;
                }
            }
        }

        return this;
    }

    @NonNull
    public DropAnimation with(int widthFrom, int widthTo, int heightFrom, int heightTo, int radius) {
        // The set is rebuilt only when a size or radius parameter differs from the stored one. A
        // changed duration alone keeps the old durations. The fields start at 0, so a first call
        // with all zeros builds nothing.
        if (hasChanges(widthFrom, widthTo, heightFrom, heightTo, radius)) {
            this.c_3 = a();

            this.widthStart = widthFrom;
            this.widthEnd = widthTo;
            this.heightStart = heightFrom;
            this.heightEnd = heightTo;
            this.radius = radius;

            // For example, radius 12 drops to 8.
            int radiusDrop = (int) (radius / 1.5);
            // Integer halving: a=401 gives 200, so each phase is 200 and one millisecond is lost.
            long halfDuration = a / 2;

            ValueAnimator widthAnimation = createValueAnimation(widthFrom, widthTo, a, AnimationType.Width);
            ValueAnimator heightAnimation = createValueAnimation(heightFrom, heightTo, halfDuration, AnimationType.Height);
            ValueAnimator radiusAnimation = createValueAnimation(radius, radiusDrop, halfDuration, AnimationType.Radius);

            ValueAnimator heightAnimationReverse = createValueAnimation(heightTo, heightFrom, halfDuration, AnimationType.Height);
            ValueAnimator radiusAnimationReverse = createValueAnimation(radiusDrop, radius, halfDuration, AnimationType.Radius);

            // Width runs the full duration. Height and radius shrink during the first half, and
            // their reverses start when heightAnimation ends.
            c_3.play(heightAnimation).with(radiusAnimation)
                    .with(widthAnimation)
                    .before(heightAnimationReverse)
                    .before(radiusAnimationReverse);
        }
        return this;
    }

    @NonNull
    private ValueAnimator createValueAnimation(int from, int to, long duration, final AnimationType type) {
        ValueAnimator anim = ValueAnimator.ofInt(from, to);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(duration);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                onAnimatorUpdate(animation, type);
            }
        });
        return anim;
    }

    private boolean hasChanges(int widthFrom, int widthTo, int heightFrom, int heightTo, int radius) {
        if (this.widthStart != widthFrom) {
            return true;
        } else if (this.widthEnd != widthTo) {
            return true;
        } else if (this.heightStart != heightFrom) {
            return true;
        } else if (this.heightEnd != heightTo) {
            return true;
        } else if (this.radius != radius) {
            return true;
        }
        return false;
    }

    private void onAnimatorUpdate(@NonNull ValueAnimator animation, @NonNull AnimationType type) {
        // ofInt yields Integer values.
        int animatedValue = (int) animation.getAnimatedValue();
        switch (type) {
            case Width:
                value.f(animatedValue);
                break;
            case Height:
                value.d( animatedValue);
                break;
            case Radius:
                value.e(animatedValue);
                break;
        }

        // value is one shared object, so the listener receives the same instance on every update.
        if (b_4 != null) {
            b_4.a(value);
        }
    }
}
