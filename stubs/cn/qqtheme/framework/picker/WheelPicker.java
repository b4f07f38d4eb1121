// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker), which the registry does not serve:
// a dialog at the bottom of the screen with a cancel button, a title and a submit button above its wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {

    protected final Activity activity;
    private Dialog dialog;
    private boolean canceledOnTouchOutside = true;
    private int backgroundColor = Color.WHITE;
    protected int textSize = 16;
    private boolean textSizeAutoFit = true;
    protected int textColorNormal = 0xFF999999;
    protected int textColorFocus = 0xFF0288CE;
    private int topHeight = 40;
    private boolean topLineVisible = true;
    private int topPadding;
    private CharSequence titleText = "";
    private int titleTextSize = 16;
    private int titleTextColor = Color.BLACK;
    private int cancelTextSize = 16;
    private int cancelTextColor = Color.BLACK;
    private int submitTextSize = 16;
    private int submitTextColor = Color.BLACK;
    protected WheelView.DividerConfig dividerConfig;
    protected boolean useWeight = true;
    protected int gravity = Gravity.CENTER;
    private TextView titleView;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** The wheels, built when the dialog is shown. */
    protected abstract View makeCenterView();

    /** Reports the chosen value to the listener. */
    protected abstract void onSubmit();

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    public void setTextColor(int focusColor, int normalColor) {
        textColorFocus = focusColor;
        textColorNormal = normalColor;
    }

    /** True: the text of a wheel shrinks when its longest item is wider than the wheel. */
    public void setTextSizeAutoFit(boolean autoFit) {
        textSizeAutoFit = autoFit;
    }

    public void setTopHeight(int dp) {
        topHeight = dp;
    }

    public void setTopLineVisible(boolean visible) {
        topLineVisible = visible;
    }

    public void setTopPadding(int px) {
        topPadding = px;
    }

    public void setTitleText(CharSequence text) {
        titleText = text == null ? "" : text;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    public void setTitleTextSize(int sp) {
        titleTextSize = sp;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setCancelTextSize(int sp) {
        cancelTextSize = sp;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextSize(int sp) {
        submitTextSize = sp;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        dividerConfig = config;
    }

    /** True: the wheels share the width equally. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Gravity of the wheels inside the dialog. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    protected WheelView newWheel() {
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(textColorNormal, textColorFocus);
        wheel.setTextSizeAutoFit(textSizeAutoFit);
        if (dividerConfig != null) {
            wheel.setDividerConfig(dividerConfig);
        }
        return wheel;
    }

    protected LinearLayout.LayoutParams wheelParams() {
        return useWeight ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView barText(CharSequence text, int sp, int color, int gravity) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(gravity);
        int pad = ConvertUtils.toPx(activity, 12);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barText("取消", cancelTextSize, cancelTextColor, Gravity.CENTER);
        titleView = barText(titleText, titleTextSize, titleTextColor, Gravity.CENTER);
        TextView submit = barText("确定", submitTextSize, submitTextColor, Gravity.CENTER);
        int barHeight = ConvertUtils.toPx(activity, topHeight);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, barHeight, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        root.addView(bar);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(0xFFDDDDDD);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        View center = makeCenterView();
        center.setPadding(0, topPadding, 0, 0);
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        dialog.show();
    }
}
