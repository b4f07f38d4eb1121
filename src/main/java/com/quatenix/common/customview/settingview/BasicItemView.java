/*
 * A settings row view that inflates a fixed layout of icon, text, notice badge, arrow and top and
 * bottom divider lines into itself. It then applies XML attributes: icon, text, background,
 * clickability, top line, single-line ellipsizing and the isIOSModel flag. Callers change the text
 * and badge at runtime. When isIOSModel is set, the bottom divider gets a left margin each time
 * the view is attached.
 */
package com.quatenix.common.customview.settingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenix.dormelix.R;

import res.ProgressBarStyleable;

/**
 * 普通设置item
 */
public class BasicItemView extends FrameLayout {

    private View item_container;
    private ImageView item_icon;
    private TextView item_text;
    private TextView item_notice_id;
    private ImageView item_arrow;
    private View topLine;
    private View bottomLine;
    /**
     * Read from attribute index 3 in setAttrs and only consulted in onAttachedToWindow.
     */
    private boolean isIOSModel;

    public BasicItemView(Context context) {
        super(context);
        // The one-argument constructor skips setAttrs, so the row keeps the layout defaults and
        // isIOSModel stays false.
        init(context);
    }

    public BasicItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasicItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        // setAttrs must run after init because it writes into the child views that init looked up.
        setAttrs(context, attrs, defStyle);
    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.sys_focus_bg_color_style);

        // Inflated with a null parent, so the layout root's own layout params are dropped and
        // addView gives it default FrameLayout params.
        View root = LayoutInflater.from(context).inflate(R.layout.settingview_basic_item, null);
        addView(root);

        topLine = root.findViewById(R.id.top_line);
        bottomLine = root.findViewById(R.id.bottom_line);
        item_icon = (ImageView) root.findViewById(R.id.item_icon);
        item_text = (TextView) root.findViewById(R.id.item_text);
        item_notice_id = (TextView) root.findViewById(R.id.item_notice_id);
        item_arrow = (ImageView) root.findViewById(R.id.item_arrow);
        // Found through this view rather than root, which works because root is already a child
        // here.
        item_container = findViewById(R.id.item_container);

    }

    /**
     * 获得自定义的样式属性
     */
    private void setAttrs(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ProgressBarStyleable.SettingViewItem,
                    defStyle, 0);

            // Indices are positions in the SettingViewItem styleable array: 2 icon, 6 text, 0
            // background, 1 clickable, 4 top line, 5 single line, 3 isIOSModel.
            if (typedArray.hasValue(2)) {
                Drawable drawable = typedArray.getDrawable(2);
                if (drawable != null) {
                    item_icon.setImageDrawable(drawable);
                }
            }

            if (typedArray.hasValue(6)) {
                String text = typedArray.getString(6);
                // A null or empty string leaves the layout's default text in place.
                if (!TextUtils.isEmpty(text)) {
                    item_text.setText(text);
                }
            }

            if (typedArray.hasValue(0)) {
                Drawable drawable = typedArray.getDrawable(0);
                if (drawable != null) {
                    setBackgroundDrawable(drawable);
                }
            }

            // Rows are clickable unless the attribute explicitly says false.
            boolean isClickable = typedArray.getBoolean(1, true);
            setClickable(isClickable);

            boolean showTopLine = typedArray.getBoolean(4, false);
            // The top line is hidden by default and GONE, so it takes no space.
            topLine.setVisibility(showTopLine ? View.VISIBLE : View.GONE);

            if (typedArray.getBoolean(5, false)) {
                item_text.setSingleLine(true);
                item_text.setEllipsize(TextUtils.TruncateAt.END);
            }

            isIOSModel = typedArray.getBoolean(3, false);

            typedArray.recycle();
        }
    }

    public TextView getContentView() {
        return item_text;
    }

    public void setText(String text) {
        if (item_text != null) {
            item_text.setText(text);
        }
    }

    public void setNotice(String text) {
        // Null, empty or the string "0" all hide the badge, so a zero count shows nothing instead
        // of 0.
        if (TextUtils.isEmpty(text) || "0".equals(text)) {
            hideNotice();
        } else {
            item_notice_id.setText(text);
            item_notice_id.setVisibility(VISIBLE);
        }
    }

    public void hideNotice() {
        item_notice_id.setVisibility(GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isIOSModel) {
            // The cast requires the bottom line's parent in the layout to be a LinearLayout; only
            // the left margin is replaced and the others are kept.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
            params.setMargins((int) getResources().getDimension(R.dimen.margin_36),
                    params.topMargin, params.rightMargin, params.bottomMargin);
            bottomLine.setLayoutParams(params);
        }
    }

}
