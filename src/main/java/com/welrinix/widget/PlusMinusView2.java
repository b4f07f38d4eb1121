/*
 * A stepper variant whose count is derived from the label text each time, not kept in a field.
 * Clicks step the count by one within minNum..maxNum and go through setNumber. setNumber writes
 * the label, refreshes both buttons' enabled state from that label, and reports the new value to
 * an OnNumberChangedListener.
 */
package com.welrinix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.dormelix.R;

import utils.AppUtils;

import lm.OnNumberChangedListener;

import xk.IndexedCallback;

public class PlusMinusView2 extends RelativeLayout implements View.OnClickListener {
    public final ImageView addButton;
    public final ImageView subtractButton;
    public final TextView numberText;

    /**
     * Non-null from the start, so clicks take effect even before setPlusMinusOnClickListener is
     * called.
     */
    public OnNumberChangedListener listener = new IndexedCallback(23);

    public int minNum = 0;
    public int maxNum = 200;

    public PlusMinusView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.si_plus_minus_layout2, this);
        addButton = (ImageView) findViewById(R.id.btn_add);
        subtractButton = (ImageView) findViewById(R.id.btn_subtract);
        numberText = (TextView) findViewById(R.id.si_pm_number);
        subtractButton.setEnabled(false);

        addButton.setOnClickListener(this);
        subtractButton.setOnClickListener(this);
        // Sets the initial button states from whatever text the layout put in the label.
        updateButtons();
    }

    public final void updateButtons() {
        int i = getNumber();
        boolean z = true;
        subtractButton.setEnabled(i > minNum);
        ImageView imageView = addButton;
        if (i >= maxNum) {
            z = false;
        }
        imageView.setEnabled(z);
    }

    /**
     * Only text that AppUtils.matches accepts against the pattern for a non-negative integer is
     * parsed. Otherwise the result is 0: for example "" gives 0, and "007" also gives 0 because of
     * the leading zero.
     */
    public int getNumber() {
        String str = numberText.getText().toString();
        if (AppUtils.matches(str, "^[1-9]\\d*|0$")) {
            return Integer.parseInt(str);
        }
        return 0;
    }

    /**
     * Both branches check the label-derived count against the bounds before stepping, so a click
     * at maxNum or minNum does nothing. Setting the listener to null turns both buttons off in
     * effect.
     */
    public final void onClick(View view) {
        int number;
        if (view.getId() == R.id.btn_add) {
            if (listener != null) {
                number = getNumber();
                if (number < maxNum) {
                    setNumber(number + 1);
                }
            }

        } else if (view.getId() == R.id.btn_subtract && listener != null) {
            number = getNumber();
            if (number > minNum) {
                setNumber(number - 1);
            }
        }
    }

    /**
     * Clamps only from below, at 0, not at minNum or maxNum. The listener receives the clamped
     * value, so setNumber(-3) shows and reports 0.
     */
    public void setNumber(int number) {
        number = Math.max(0, number);
        numberText.setText("" + number);
        updateButtons();
        if (listener != null) {
            listener.onNumberChanged(number);
        }
    }

    public void setPlusMinusOnClickListener(OnNumberChangedListener onNumberChangedListener) {
        listener = onNumberChangedListener;
    }
}
