package lm;

import com.welrinix.widget.PlusMinusView;

/**
 * Asked by PlusMinusView before its count changes: the add or subtract button changes it only when the listener
 * returns true.
 */
public interface OnPlusMinusClickListener {

    boolean onAddClick(PlusMinusView view);

    boolean onSubtractClick(PlusMinusView view);
}
