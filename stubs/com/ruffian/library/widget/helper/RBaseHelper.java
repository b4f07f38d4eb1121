// Stand-in for RWidgetHelper (com.ruffian.library:RWidgetHelper), which the registry does not serve:
// draws a view's background as a rounded shape with a fill colour or gradient and a border.
package com.ruffian.library.widget.helper;

import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RBaseHelper {

    public final View view;
    public float cornerRadius;
    public GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;

    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColorNormal;
    private int[] gradientColors;
    private int strokeColor;
    private int strokeWidth;

    public RBaseHelper(View view) {
        this.view = view;
    }

    public void setBackgroundColorNormal(int color) {
        backgroundColorNormal = color;
        gradientColors = null;
        refreshBackground();
    }

    /** Fills the background with a gradient of these colours, along gradientOrientation. */
    public void setGradientColors(int[] colors) {
        gradientColors = colors;
        refreshBackground();
    }

    /** Border colour; the border is one density-independent pixel wide. */
    public void setStrokeColor(int color) {
        strokeColor = color;
        strokeWidth = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        refreshBackground();
    }

    public void setGradientOrientation(GradientDrawable.Orientation orientation) {
        gradientOrientation = orientation;
        applyGradientOrientation();
    }

    public void applyGradientOrientation() {
        background.setOrientation(gradientOrientation);
    }

    /** Rounds the background's corners and clips the view's content to them. */
    public void applyCornerRadius() {
        background.setCornerRadius(cornerRadius);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), cornerRadius);
            }
        });
        view.setClipToOutline(cornerRadius > 0);
        refreshBackground();
    }

    public void refreshBackground() {
        if (gradientColors != null && gradientColors.length > 1) {
            background.setColors(gradientColors);
        } else if (gradientColors != null && gradientColors.length == 1) {
            background.setColor(gradientColors[0]);
        } else {
            background.setColor(backgroundColorNormal);
        }
        background.setOrientation(gradientOrientation);
        background.setCornerRadius(cornerRadius);
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
        view.invalidate();
    }
}
