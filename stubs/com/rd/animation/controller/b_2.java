// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which the registry does not serve:
// holder of the listener that hears each new value of a dot animation. The tree names it b_2, the listener a_2
// and its method a.
package com.rd.animation.controller;

public final class b_2 {

    private b_2() {
    }

    public interface a_2 {
        void a(z3.b_2 value);
    }
}
