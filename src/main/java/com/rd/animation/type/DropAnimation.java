package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import java.util.List;

public class DropAnimation extends BaseAnimation<AnimatorSet> {
    private int widthStart;
    private int widthEnd;

    private int heightStart;
    private int heightEnd;

    private int radius;
    private com.rd.animation.data.type.DropAnimationValue value = new com.rd.animation.data.type.DropAnimationValue();

    private enum AnimationType { Width, Height, Radius }

    public DropAnimation(@NonNull com.rd.animation.controller.ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    @NonNull
    public AnimatorSet createAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    @Override
    @NonNull
    public DropAnimation duration(long duration) {
        super.duration(duration);
        return this;
    }

    /**
     * Seeks the set by hand. Before a child with duration >= animationDuration has been seen, each child gets
     * playTime capped at its own duration. After that, each later child is offset by its own
     * duration and skipped while that offset is negative. Example: animationDuration=400 and progress=0.75 give
     * playTime=300. The half-length forward children end at 200, and the reverse children play at
     * 300-200=100. This relies on the width child coming before the reverse children in the child
     * list.
     */
    @Override
    @NonNull
    public DropAnimation progress(float progress) {
        if (animator != null) {
            long playTime = (long) (animationDuration * progress);
            boolean started = false;
            List<Animator> animators = animator.getChildAnimations();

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
                    started = anim_duration >= animationDuration;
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
            this.animator = createAnimator();

            this.widthStart = widthFrom;
            this.widthEnd = widthTo;
            this.heightStart = heightFrom;
            this.heightEnd = heightTo;
            this.radius = radius;

            // For example, radius 12 drops to 8.
            int radiusDrop = (int) (radius / 1.5);
            // Integer halving: animationDuration=401 gives 200, so each phase is 200 and one millisecond is lost.
            long halfDuration = animationDuration / 2;

            ValueAnimator widthAnimation = createValueAnimation(widthFrom, widthTo, animationDuration, AnimationType.Width);
            ValueAnimator heightAnimation = createValueAnimation(heightFrom, heightTo, halfDuration, AnimationType.Height);
            ValueAnimator radiusAnimation = createValueAnimation(radius, radiusDrop, halfDuration, AnimationType.Radius);

            ValueAnimator heightAnimationReverse = createValueAnimation(heightTo, heightFrom, halfDuration, AnimationType.Height);
            ValueAnimator radiusAnimationReverse = createValueAnimation(radiusDrop, radius, halfDuration, AnimationType.Radius);

            // Width runs the full duration. Height and radius shrink during the first half, and
            // their reverses start when heightAnimation ends.
            animator.play(heightAnimation).with(radiusAnimation)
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
                value.setWidth(animatedValue);
                break;
            case Height:
                value.setHeight( animatedValue);
                break;
            case Radius:
                value.setRadius(animatedValue);
                break;
        }

        // value is one shared object, so the listener receives the same instance on every update.
        if (listener != null) {
            listener.onValueUpdated(value);
        }
    }
}
