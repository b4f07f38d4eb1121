// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which the registry does not serve:
// the base of its dot animations (DropAnimation, already in src/main/java, builds on it). The tree names it a_2
// and its duration a, listener b_4 and animator c_3.
package com.rd.animation.type;

import android.animation.Animator;

import com.rd.animation.controller.b_2;

public abstract class a_2<T extends Animator> {

    /** Duration in milliseconds. */
    public long a = 350;
    public b_2.a_2 b_4;
    public T c_3;

    public a_2(b_2.a_2 listener) {
        b_4 = listener;
    }

    /** Creates the animator. */
    public abstract T a();

    public a_2<T> b(long duration) {
        a = duration;
        return this;
    }

    /** Moves the animation to this fraction of its course. */
    public abstract a_2<T> d(float progress);
}
