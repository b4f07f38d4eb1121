/*
 * A Button that shows its text with one arrow drawable, centers text and arrow together, and swaps
 * the arrow when selected. init takes the left and right compound drawables from the XML
 * attributes, falling back to an up-arrow and a down-arrow resource. Attaching to the window moves
 * the unselected arrow into the right slot and right-aligns the content. onDraw then shifts the
 * canvas left to pull that right-aligned content to the middle.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.quatenix.dormelix.R;

/**
 * 实现了中间图片加载在文字的右边！并且整体居中效果
 */

public class ImageViewButton extends Button {

    private Drawable drawable_left = null;
    private Drawable drawable_right = null;

    public ImageViewButton(Context context) {
        super(context, null);
        init();
    }

    public ImageViewButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.ImageTextButtonStyle);
    }

    public ImageViewButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {

        drawable_left = getCompoundDrawables()[0] == null ? getResources().getDrawable(R.drawable.icon_arrows_blue_up) : getCompoundDrawables()[0];
        drawable_right = getCompoundDrawables()[2] == null ? getResources().getDrawable(R.drawable.icon_arrows_gray_down) : getCompoundDrawables()[2];
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_right, null);
        setBackgroundResource(R.color.transparent);
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (getCompoundDrawables() != null && drawable_right != null) {
            TextPaint textPaint = getPaint();
            String text = getText().toString();
            float textWidth = textPaint.measureText(text);
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawable_right.getIntrinsicWidth();


            // Width of text, padding and arrow together. For example, width 300 with text 80,
            // arrow 20 and padding 10 gives 110, so the shift below is -(300-110)/2 = -95.
            float new_width = drawableWidth + (int) textWidth + drawablePadding;


            canvas.translate(-(int) ((getWidth() - new_width) / 2), 0);

        }

        super.onDraw(canvas);
    }

    @Override
    public void setSelected(boolean selected) {
        // The selected state shows drawable_left, also placed in the right slot.
        if (selected)
            setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_left, null);
        else
            setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_right, null);
        super.setSelected(selected);
    }
}
