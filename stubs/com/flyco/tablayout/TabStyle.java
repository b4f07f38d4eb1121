// Stand-in for FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib), which the registry does not serve: the look of a tab strip read from its layout (app:tl_textSelectColor, tl_textUnselectColor, tl_indicatorColor,
// tl_indicator_height, tl_textsize, tl_tab_padding), and how a title is styled and the indicator drawn.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class TabStyle {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    final int textSelectColor;
    final int textUnselectColor;
    final float textSizePx;
    final int tabPadding;
    final float indicatorHeight;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    TabStyle(Context context, AttributeSet attrs) {
        textSelectColor = color(context, attrs, "tl_textSelectColor", Color.WHITE);
        textUnselectColor = color(context, attrs, "tl_textUnselectColor", Color.parseColor("#AAFFFFFF"));
        indicatorPaint.setColor(color(context, attrs, "tl_indicatorColor", Color.WHITE));
        indicatorHeight = dimension(context, attrs, "tl_indicator_height", 2, TypedValue.COMPLEX_UNIT_DIP);
        textSizePx = dimension(context, attrs, "tl_textsize", 14, TypedValue.COMPLEX_UNIT_SP);
        // Only these six tl_ attributes are read; the library's others, such as indicator style,
        // width and margins, underline, divider and bold text, change nothing here.
        tabPadding = (int) dimension(context, attrs, "tl_tab_padding", 20, TypedValue.COMPLEX_UNIT_DIP);
    }

    private static int color(Context context, AttributeSet attrs, String name, int defValue) {
        if (attrs == null) {
            return defValue;
        }
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return context.getResources().getColor(resId, context.getTheme());
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        return value == null ? defValue : Color.parseColor(value);
    }

    private static float dimension(Context context, AttributeSet attrs, String name, float defValue, int defUnit) {
        String value = attrs == null ? null : attrs.getAttributeValue(APP_NS, name);
        if (attrs != null && attrs.getAttributeResourceValue(APP_NS, name, 0) != 0) {
            return context.getResources().getDimension(attrs.getAttributeResourceValue(APP_NS, name, 0));
        }
        // A literal in pt, in or mm counts as dp here; only px and sp are told apart.
        float number = value == null ? defValue : Float.parseFloat(value.replaceAll("[a-z]+$", ""));
        int unit = value == null ? defUnit : value.endsWith("px") ? TypedValue.COMPLEX_UNIT_PX
                : value.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(unit, number, context.getResources().getDisplayMetrics());
    }

    TextView newTitle(Context context, CharSequence title) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        textView.setPadding(tabPadding, 0, tabPadding, 0);
        textView.setText(title);
        return textView;
    }

    void select(TextView title, boolean selected) {
        title.setTextColor(selected ? textSelectColor : textUnselectColor);
    }

    /** Draws the indicator line along the bottom of the selected tab. */
    void drawIndicator(Canvas canvas, View tab, int height) {
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, indicatorPaint);
    }
}
