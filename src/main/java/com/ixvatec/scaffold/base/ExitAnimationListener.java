/*
 * Implements Android's animation listener with empty callbacks, so attaching it makes an
 * animation's start, repeat and end events do nothing.
 */
package com.ixvatec.scaffold.base;

import android.view.animation.Animation;

public final class ExitAnimationListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

}
