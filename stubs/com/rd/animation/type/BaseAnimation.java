// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which the registry does not serve:
// the base of its dot animations (DropAnimation, already in src/main/java, builds on it).
package com.rd.animation.type;

import android.animation.Animator;

import com.rd.animation.controller.ValueController;

public abstract class BaseAnimation<T extends Animator> {

    /** Duration in milliseconds. */
    public long animationDuration = 350;
    public ValueController.UpdateListener listener;
    public T animator;

    public BaseAnimation(ValueController.UpdateListener listener) {
        this.listener = listener;
    }

    /** Creates the animator. */
    public abstract T createAnimator();

    public BaseAnimation<T> duration(long duration) {
        animationDuration = duration;
        return this;
    }

    /** Moves the animation to this fraction of its course. */
    public abstract BaseAnimation<T> progress(float progress);
}
