// Stand-in for Fragmentation (me.yokeyword:fragmentation), which the registry does not serve:
// fragment transactions without animation.
package me.yokeyword.fragmentation.anim;

public class DefaultNoAnimator extends FragmentAnimator {

    public DefaultNoAnimator() {
        super(0, 0, 0, 0);
    }
}
