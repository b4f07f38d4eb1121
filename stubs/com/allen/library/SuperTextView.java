// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView 2.4.x), which the registry does not serve: a row with
// a left, a center and a right column of texts (each a BaseTextView) and an optional switch at the right end. The
// texts can come from the layout (app:sLeftTextString, sCenterTextString, sRightTextString, sCenterTopTextString,
// sLeftTopTextString, sRightTopTextString) or from code.
package com.allen.library;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

public class SuperTextView extends RelativeLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public BaseTextView leftView;
    public BaseTextView centerView;
    public BaseTextView rightView;
    private SwitchCompat switchView;
    private OnSwitchCheckedChangeListener switchCheckedChangeListener;

    /** Told when the switch at the right end is turned on or off. */
    public interface OnSwitchCheckedChangeListener {
        void onToggle(boolean enabled);
    }

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);

        leftView = new BaseTextView(context);
        leftView.setId(View.generateViewId());
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.setMarginStart(padding);
        addView(leftView, leftParams);

        centerView = new BaseTextView(context);
        centerView.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerView, centerParams);

        rightView = new BaseTextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.setMarginEnd(padding);
        addView(rightView, rightParams);

        // Only these nine text attributes are read from the layout. The library's others, such as
        // text colors, sizes, icons, dividers or a right-end view type, are ignored and keep the
        // defaults of the views built above.
        if (attrs != null) {
            leftView.setTopTextString(text(attrs, "sLeftTopTextString"));
            leftView.setCenterTextString(text(attrs, "sLeftTextString"));
            leftView.setBottomTextString(text(attrs, "sLeftBottomTextString"));
            centerView.setTopTextString(text(attrs, "sCenterTopTextString"));
            centerView.setCenterTextString(text(attrs, "sCenterTextString"));
            centerView.setBottomTextString(text(attrs, "sCenterBottomTextString"));
            rightView.setTopTextString(text(attrs, "sRightTopTextString"));
            rightView.setCenterTextString(text(attrs, "sRightTextString"));
            rightView.setBottomTextString(text(attrs, "sRightBottomTextString"));
        }
    }

    /** A text attribute of the layout, literal or a string resource; null when absent. */
    private CharSequence text(AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            return getContext().getText(resId);
        }
        return attrs.getAttributeValue(APP_NS, name);
    }

    public SuperTextView setLeftString(CharSequence string) {
        leftView.setCenterTextString(string);
        return this;
    }

    public String getLeftString() {
        return leftView.getCenterTextView().getText().toString();
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerView.setCenterTextString(string);
        return this;
    }

    public String getCenterString() {
        return centerView.getCenterTextView().getText().toString();
    }

    public SuperTextView setRightString(CharSequence string) {
        rightView.setCenterTextString(string);
        return this;
    }

    public String getRightString() {
        return rightView.getCenterTextView().getText().toString();
    }

    public AppCompatTextView getLeftTextView() {
        return leftView.getCenterTextView();
    }

    public AppCompatTextView getRightTextView() {
        return rightView.getCenterTextView();
    }

    public AppCompatTextView getCenterTopTextView() {
        return centerView.getTopTextView();
    }

    public SuperTextView setCenterTopTextIsBold(boolean isBold) {
        centerView.getTopTextView().setTypeface(isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    /**
     * The switch exists only once code touches it. Even a call to getSwitchIsChecked adds it to
     * the row. In the library, the layout's right-view type decides whether a switch is shown.
     */
    private SwitchCompat switchView() {
        if (switchView == null) {
            switchView = new SwitchCompat(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_END);
            params.addRule(CENTER_VERTICAL);
            params.setMarginEnd((int) (15 * getResources().getDisplayMetrics().density));
            addView(switchView, params);
            switchView.setOnCheckedChangeListener((button, isChecked) -> {
                if (switchCheckedChangeListener != null) {
                    switchCheckedChangeListener.onToggle(isChecked);
                }
            });
        }
        return switchView;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView().setChecked(checked);
        return this;
    }

    public boolean getSwitchIsChecked() {
        return switchView().isChecked();
    }

    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        switchView();
        this.switchCheckedChangeListener = listener;
        return this;
    }

    private android.widget.ImageView rightIconView;

    /** The icon at the right end of the row; added on first use. */
    public android.widget.ImageView getRightIconIV() {
        // It shares the right column's end alignment and margin, as the switch does. As a later
        // child of the RelativeLayout, it is drawn on top of them.
        if (rightIconView == null) {
            rightIconView = new android.widget.ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_END);
            params.addRule(CENTER_VERTICAL);
            params.setMarginEnd((int) (15 * getResources().getDisplayMetrics().density));
            addView(rightIconView, params);
        }
        return rightIconView;
    }
}
