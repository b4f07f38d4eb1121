// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which the registry does not serve:
// holder of the listener that hears each new value of a dot animation.
package com.rd.animation.controller;

import com.rd.animation.data.type.DropAnimationValue;

public final class ValueController {

    private ValueController() {
    }

    public interface UpdateListener {
        void onValueUpdated(DropAnimationValue value);
    }
}
