/*
 * A quantity stepper built from an inflated layout with plus and minus buttons and a number label.
 * Each click asks the OnPlusMinusClickListener first and changes the count only when it returns
 * true. setNumber is the single place that clamps the value to minNum..maxNum, updates the label
 * and the stored number, and enables or disables both buttons. minNum and maxNum should be set
 * before setNumber, since clamping uses their current values.
 */
package com.welrinix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.dormelix.R;

import lm.OnPlusMinusClickListener;

public class PlusMinusView extends RelativeLayout implements View.OnClickListener {
    public final ImageView addButton;
    public final ImageView subtractButton;
    public final TextView numberText;

    public OnPlusMinusClickListener listener;

    public int minNum = 1;
    public int maxNum = 200;

    /**
     * Starts at 1 because minNum has that value when fields are initialised; a later setMinNum
     * does not move it.
     */
    public int number = minNum;

    public PlusMinusView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.si_plus_minus_layout, this, true);
        addButton = (ImageView) findViewById(R.id.btn_add);
        subtractButton = (ImageView) findViewById(R.id.btn_subtract);
        numberText = (TextView) findViewById(R.id.si_pm_number);
        // The count starts at its minimum, so there is nothing to subtract yet.
        setSubtractEnabled(false);

        addButton.setOnClickListener(this);
        subtractButton.setOnClickListener(this);
    }

    public final void setSubtractEnabled(boolean isEnabled) {
        subtractButton.setEnabled(isEnabled);
    }

    public final void setAddEnabled(boolean isEnabled) {
        if (addButton != null)
            addButton.setEnabled(isEnabled);
    }

    /**
     * Reads the label rather than the number field. An empty label yields minNum, and text that is
     * not a decimal integer makes Integer.valueOf throw NumberFormatException.
     */
    public int getNumber() {
        return TextUtils.isEmpty(numberText.getText()) ? minNum : Integer.valueOf(numberText.getText().toString());
    }

    /**
     * With no listener set, neither button changes anything. The add path has no max check here
     * and relies on setNumber to clamp: at maxNum 200, a click takes number to 201, and setNumber
     * stores 200 with plus disabled.
     */
    public final void onClick(View view) {
        if (view.getId() == R.id.btn_add) {
            if (listener != null && listener.onAddClick(this)) {
                number++;
                setNumber(number);
                setSubtractEnabled(true);
            }
        } else if (view.getId() == R.id.btn_subtract && number > minNum) {
            if (listener != null && listener.onSubtractClick(this)) {
                number--;
                setNumber(number);
                if (number == minNum)
                    setSubtractEnabled(false);
                setAddEnabled(number >= maxNum ? false : true);
            }

        }
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    /**
     * Clamps into minNum..maxNum before updating the buttons. With the defaults 1 and 200,
     * setNumber(250) becomes 200, which enables minus and disables plus, while setNumber(0)
     * becomes 1, which disables minus and enables plus.
     */
    public void setNumber(int number) {
        if (number < minNum) {
            number = minNum;
        } else {
            number = Math.min(number, maxNum);
        }
        if (number > minNum)
            setSubtractEnabled(true);
        if (number < maxNum)
            setAddEnabled(true);
        if (number == maxNum || number < minNum) {
            setAddEnabled(false);
        }
        if (number <= minNum) {
            setSubtractEnabled(false);
        }
        numberText.setText(number + "");
        this.number = number;
    }

    public void setPlusMinusOnClickListener(OnPlusMinusClickListener listener) {
        this.listener = listener;
    }
}
