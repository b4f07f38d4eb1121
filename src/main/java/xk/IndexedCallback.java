package xk;

import lm.OnNumberChangedListener;

/**
 * Count listener chosen by kind. Kind 23 is PlusMinusView2's default: it takes the new count and does nothing with
 * it, so the buttons work before a listener is set.
 */
public class IndexedCallback implements OnNumberChangedListener {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNumberChanged(int number) {
    }
}
