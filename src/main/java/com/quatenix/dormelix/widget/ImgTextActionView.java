/*
 * A centred icon-and-text item, laid out vertically or horizontally according to styled
 * attributes. The constructor reads icon resources, sizes, text, colour, margin, orientation and
 * alignment. It adds a badge-capable image view only when an icon resource is given, then adds a
 * single-line label that is ellipsized at the end. setChecked swaps the icon between its normal
 * and checked resources; setText and setTextColor change only the label.
 */
package com.quatenix.dormelix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import utils.AppUtils;
import res.ProgressBarStyleable;

public class ImgTextActionView extends LinearLayout {
    public final String text;
    public final TextView textView;
    @Nullable
    public BGABadgeImageView iconView;
    public final int iconRes;
    public final int checkedIconRes;
    public final int iconWidth;
    public final int iconHeight;
    public final int textColor;
    public final int textSize;
    public final int iconTextMargin;
    public final int orientation;
    public int textAlignMode = 2;
    public final int textWidth;

    public ImgTextActionView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setGravity(Gravity.CENTER);
        TypedArray ta = context.obtainStyledAttributes(attrs, ProgressBarStyleable.ImgTextActionView);
        this.iconRes = ta.getResourceId(2, 0);
        this.checkedIconRes = ta.getResourceId(1, 0);
        // The default -2 is LayoutParams.WRAP_CONTENT, so without size attributes the icon and
        // text wrap their content.
        this.iconWidth = ta.getDimensionPixelSize(3, -2);
        this.iconHeight = ta.getDimensionPixelSize(0, -2);
        String text = ta.getString(7);
        // A null or empty attribute becomes "", so the label never receives null.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        this.text = text;

        this.textWidth = ta.getDimensionPixelSize(8, -2);
        this.textColor = ta.getColor(4, Color.BLACK);
        // The default is 12sp converted to pixels; it is applied later in pixel units.
        this.textSize = ta.getDimensionPixelSize(6, AppUtils.sp2px(12.0F));
        this.iconTextMargin = ta.getDimensionPixelSize(9, 0);
        // Orientation 1, the default, stacks vertically; any other value lays out horizontally.
        this.orientation = ta.getInt(10, 1);
        // This replaces the field initialiser. Mode 2 centres the text; any other mode aligns it
        // to the start and centres it vertically.
        this.textAlignMode = ta.getInt(5, 2);
        ta.recycle();
        if(this.orientation == 1) {
            this.setOrientation(VERTICAL);
        } else {
            this.setOrientation(HORIZONTAL);
        }

        if (this.iconRes != 0 || this.checkedIconRes != 0) {
            this.iconView = new BGABadgeImageView(context, null);
            // The normal icon is preferred; the checked icon is shown only when it is the sole
            // resource.
            if (this.iconRes != 0) {
                this.iconView.setImageResource(this.iconRes);
            } else {
                this.iconView.setImageResource(this.checkedIconRes);
            }

            LayoutParams params = new LayoutParams(this.iconWidth, this.iconHeight);
            this.addView(this.iconView, params);
        }

        this.textView = new TextView(context);
        this.textView.setIncludeFontPadding(false);
        this.textView.setTextColor(this.textColor);
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        this.textView.setText(this.text);
        this.textView.setGravity(this.textAlignMode == 2 ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        this.textView.setSingleLine();
        this.textView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams params = new LayoutParams(this.textWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin separates the icon from the text: top margin when vertical, left margin when
        // horizontal. It is skipped when there is no icon.
        if (this.iconView != null) {
            int margin = this.iconTextMargin;
            if (this.orientation == 1) {
                params.topMargin = margin;
            } else {
                params.leftMargin = margin;
            }
        }

        this.addView(this.textView, params);
    }

    public BGABadgeImageView getIconView() {
        return this.iconView;
    }

    /**
     * Checking with no checked resource falls back to iconRes. Unchecking with only a checked
     * resource leaves the current image unchanged.
     */
    public void setChecked(boolean isChecked) {
        ImageView icon = this.iconView;
        if (icon != null) {
            if (isChecked && this.checkedIconRes != 0) {
                icon.setImageResource(this.checkedIconRes);
            } else if (this.iconRes != 0) {
                icon.setImageResource(this.iconRes);
            }
        }
    }

    public void setText(@NonNull String text) {
        this.textView.setText(text);
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textView.setTextColor(textColor);
    }
}
