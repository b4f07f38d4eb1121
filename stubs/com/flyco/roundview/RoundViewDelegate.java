// Stand-in for FlycoRoundView (com.flyco.roundview:FlycoRoundView_Lib), which the registry does not serve: draws a round view's background, a rounded rectangle with fill, stroke and a pressed fill, from the layout's
// app:rv_backgroundColor, rv_backgroundPressColor, rv_strokeColor, rv_strokeWidth, rv_cornerRadius and
// rv_isRadiusHalfHeight.
package com.flyco.roundview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class RoundViewDelegate {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private final View view;
    private int backgroundColor;
    private int backgroundPressColor;
    private int strokeColor;
    private int strokeWidth;
    private int cornerRadius;
    private boolean isRadiusHalfHeight;
    private boolean styled;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        if (attrs != null) {
            backgroundColor = color(context, attrs, "rv_backgroundColor", Color.TRANSPARENT);
            backgroundPressColor = color(context, attrs, "rv_backgroundPressColor", Integer.MAX_VALUE);
            strokeColor = color(context, attrs, "rv_strokeColor", Color.TRANSPARENT);
            strokeWidth = dimension(context, attrs, "rv_strokeWidth");
            cornerRadius = dimension(context, attrs, "rv_cornerRadius");
            // Only these six rv_ attributes are read; the library's others, such as per-corner
            // radii, pressed stroke and text colours and ripple, have no effect here.
            isRadiusHalfHeight = attrs.getAttributeBooleanValue(APP_NS, "rv_isRadiusHalfHeight", false);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                styled |= attrs.getAttributeName(i).startsWith("rv_");
            }
        }
    }

    private static int color(Context context, AttributeSet attrs, String name, int defValue) {
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return context.getResources().getColor(resId, context.getTheme());
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        return value == null ? defValue : Color.parseColor(value);
    }

    private static int dimension(Context context, AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        if (value == null) {
            return 0;
        }
        // A literal value in pt, in or mm is read as dp here, since only px and sp are told apart;
        // the library converts every unit.
        float number = Float.parseFloat(value.replaceAll("[a-z]+$", ""));
        int unit = value.endsWith("px") ? TypedValue.COMPLEX_UNIT_PX
                : value.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return (int) TypedValue.applyDimension(unit, number, context.getResources().getDisplayMetrics());
    }

    /** Whether the layout or code gave this view a round background to draw. */
    public boolean isStyled() {
        return styled;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(isRadiusHalfHeight ? view.getHeight() / 2f : cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /** Sets the view's background: the pressed fill while pressed (when one is given), else the fill. */
    public void setBgSelector() {
        styled = true;
        StateListDrawable background = new StateListDrawable();
        if (backgroundPressColor != Integer.MAX_VALUE) {
            background.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressColor));
        }
        background.addState(new int[]{}, shape(backgroundColor));
        view.setBackground(background);
    }
}
