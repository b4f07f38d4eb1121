/*
 * Keeps four colours in fields and turns them into a StateListDrawable background and a
 * ColorStateList text colour. Each setter changes one field and rebuilds its list from the current
 * values, so the setters can be called in any order.
 */
package com.quatenix.dormelix.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button whose background and text colours differ between its normal and pressed states; each colour is set
 * on its own and the state lists are rebuilt from the current four.
 */
public class StateButton extends AppCompatButton {
    /**
     * Background colours start at 0, which is transparent, so setting only the normal colour
     * leaves the pressed background transparent.
     */
    private int normalBackgroundColor;
    private int pressedBackgroundColor;
    private int normalTextColor;
    private int pressedTextColor;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both text colours start from the current text colour, so text that is never given a
        // pressed colour looks the same when pressed.
        normalTextColor = getCurrentTextColor();
        pressedTextColor = normalTextColor;
    }

    public void setNormalBackgroundColor(int color) {
        normalBackgroundColor = color;
        updateBackground();
    }

    public void setPressedBackgroundColor(int color) {
        pressedBackgroundColor = color;
        updateBackground();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        updateTextColor();
    }

    public void setPressedTextColor(int color) {
        pressedTextColor = color;
        updateTextColor();
    }

    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        // The pressed entry goes before the empty state set because a StateListDrawable uses the
        // first entry that matches, and the empty set matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedBackgroundColor));
        background.addState(new int[]{}, new ColorDrawable(normalBackgroundColor));
        setBackground(background);
    }

    /**
     * Uses the same first-match order as the background: pressed first, then the catch-all.
     */
    private void updateTextColor() {
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{pressedTextColor, normalTextColor}));
    }
}
