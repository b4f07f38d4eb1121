package lm;

/**
 * Told by PlusMinusView2 each time its count is set, with the new count.
 */
public interface OnNumberChangedListener {

    void onNumberChanged(int number);
}
