/*
 * A RelativeLayout toggle button that shows an icon and a label which can hold a count, and
 * switches between a normal look and a pressed look. init reads styled attributes, inflates a
 * horizontal or vertical layout, and hides one of the two text views in horizontal mode. It then
 * applies the text, text size and icon size, and calls reset to draw the unpressed look. pressed
 * and unpressed set the shared isPressed flag, swap the icon and text colors, and can raise or
 * lower the number shown in both text views. startPress runs a scale animation on the icon and
 * toggles between the two states when the animation ends.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.dormelix.R;

import utils.AppUtils;

import res.ProgressBarStyleable;

/**
 * 自定义可编辑的按钮
 * 可自定义图片和按钮文字，默认按钮文字带数字
 */
public class AppCommPressButton extends RelativeLayout {
    /**
     * The label read from attributes. setText falls back to it for empty, "0" or "null" input, and
     * the counting code reads it as a zero count.
     */
    private String textString = "";
    /**
     * Unpressed icon resource. A value of 0 means no icon, and reset then hides the image view.
     */
    private int imageResId = 0;
    /**
     * The _bak copies keep the attribute values that reset and unpressed restore.
     */
    private int imageResId_bak = 0;
    //按下后的图标
    private int pressedimgResId = 0;
    private int pressedimgResId_bak = 0;

    private ColorStateList textColor;//文字颜色
    private ColorStateList textColor_bak;//文字颜色
    private ColorStateList textPlusColor;//增加数量文字颜色
    private ColorStateList pressedTextColor;//点击后的文字颜色
    private ColorStateList pressedTextColor_bak;//点击后的文字颜色

    /**
     * Default text size in pixels. It is kept when the attribute is absent.
     */
    private float textSize = getResources().getDimension(R.dimen.textsize_14);
    /**
     * Icon width and height in pixels, taken from attributes. -1 means not set, and init then
     * leaves the image view's layout params as they are.
     */
    private int press_width = 0;
    private int press_height = 0;
    /**
     * Own pressed flag. The isPressed() override returns this field, not the framework's touch
     * state.
     */
    private boolean isPressed = false;//按钮是否被按下

    private TextView textView;//显示文字右边
    private TextView leftTextView;//显示文字左边
    private ImageView imgView;// 显示按钮图片
    private RelativeLayout rootView;
    /**
     * Used only when style is 1. true keeps the left text view; false keeps the right one.
     */
    private boolean isLeft = false;
    private int style = 1;// 按钮样式 =1 水平布局，其他为垂直布局

    /**
     * Delegates to the two-argument constructor with no attributes, so the layout is inflated with
     * default values.
     */
    public AppCommPressButton(Context context) {
        this(context, null);
    }

    public AppCommPressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gravity is set before init inflates the children, so the inflated layout is centered in
        // this button.
        setGravity(Gravity.CENTER);
        init(context, attrs);
    }

    /**
     * Reads the flag directly. startPress's animation listener uses it to decide which way to
     * toggle.
     */
    public static boolean isPressedState(AppCommPressButton appCommPressButton) {
        return appCommPressButton.isPressed;
    }

    public ImageView getImgView() {
        return imgView;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public String getTextString() {
        return textString;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * 初始化自定义控件的样式
     *
     * @param context 上下文
     * @param attrs   属性集合
     * @return void
     */
    public void init(Context context, AttributeSet attrs) {
        // Values are read by index from ProgressBarStyleable.AppPressedButton. Each call falls
        // back to the given default when the attribute is missing. getString returns null when it
        // is missing, so textString can be null.
        TypedArray arr = context.obtainStyledAttributes(attrs, ProgressBarStyleable.AppPressedButton);
        // If a read throws, the values read so far are kept. The finally block still recycles the
        // array.
        try {
            textString = arr.getString(5);
            textSize = arr.getDimension(7, textSize);
            textColor = arr.getColorStateList(9);
            textPlusColor = arr.getColorStateList(10);
            // The backup is taken right after the read, so later color changes can be undone.
            textColor_bak = textColor;

            pressedTextColor = arr.getColorStateList(6);
            pressedTextColor_bak = pressedTextColor;
            imageResId = arr.getResourceId(3, 0);
            imageResId_bak = imageResId;

            pressedimgResId = arr.getResourceId(8, 0);
            pressedimgResId_bak = pressedimgResId;

            isLeft = arr.getBoolean(2, isLeft);
            // The cast truncates to whole pixels. A default of -1 marks the size as not given.
            press_width = (int) arr.getDimension(1, -1);
            press_height = (int) arr.getDimension(0, -1);

            style = arr.getInt(4, 1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            arr.recycle(); // 回收
        }

        // attachToRoot is true, so the inflated views become children of this button and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(style == 1 ? R.layout.app_comm_press_button : R.layout.app_comm_press_button_vertical, this, true);
        rootView = (RelativeLayout) findViewById(R.id.app_comm_press_id);
        imgView = (ImageView) findViewById(R.id.press_image);
        textView = (TextView) findViewById(R.id.press_text_view);
        textView.setSingleLine(true);
        leftTextView = (TextView) findViewById(R.id.left_press_text_view);
        // A layout is not clickable by default. These calls let the whole button take clicks and
        // focus.
        setClickable(true);
        setFocusable(true);

        //判断字显示的位置
        if (style == 1)
            if (isLeft) {
                getTextView().setVisibility(View.GONE);
            } else {
                getLeftTextView().setVisibility(View.GONE);
            }
        // setText writes to both text views, so whichever one is visible shows the label.
        setText(textString);
        setTextSize(textSize);
        // The icon is resized only when both dimensions were given. It gets a 3dp right margin.
        if (press_width != -1 && press_height != -1) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(press_width, press_height);
            lp.setMargins(0, 0, AppUtils.dp2px(3), 0);
            imgView.setLayoutParams(lp);
        }
        // reset applies the unpressed colors and icon, or hides the icon if no icon resource was
        // set.
        reset();
    }

    /**
     * Callers asking View.isPressed() get the toggle state, not the momentary touch state.
     */
    @Override
    public boolean isPressed() {
        return isPressed;
    }

    /**
     * 图片用户点击后背景变化，文字变化，数量加1（默认有数量的情况下）
     *
     * @param isPlus
     * @return void
     */
    public void pressed(boolean isPlus) {
        isPressed = true;
        imgView.setImageResource(pressedimgResId);
        // 文字颜色变化
        textView.setTextColor(pressedTextColor);
        // 按钮样式两左右
        leftTextView.setTextColor(pressedTextColor);
        // Drops any click listener set on this button, so after pressing, a tap no longer calls
        // back.
        setOnClickListener(null);
        // 数量加1
        if (isPlus) {
            String temp = textView.getText().toString();
            // A count shown in the abbreviated 万 form is not incremented. The icon and color
            // changes above are already applied.
            if (temp.contains("万")) {
                return;
            }
            // Literal "null", empty text, and the label itself all count as 0. So the label turns
            // into "1".
            if (temp.equals("null")) {
                temp = "0";
            }
            if (TextUtils.isEmpty(temp) || temp.equals(textString)) {
                temp = "0";
            }
            // Example: "12" is parsed to 12, incremented to 13, and "13" is written to both text
            // views.
            int texInt = Integer.valueOf(temp).intValue();
            texInt++;
            temp = String.valueOf(texInt);
            textView.setText(temp);
            leftTextView.setText(temp);
        }
    }


    /**
     * 按钮重置变成未点击样式
     */
    public void reset() {
        // 重置文字
        if (textColor != null) {
            // Colors are restored only when a text color attribute was given. Otherwise they stay
            // as they are.
            textView.setTextColor(textColor_bak);
            leftTextView.setTextColor(textColor_bak);
        }
        // 重置按钮样式
        if (imageResId != 0) {
            imgView.setImageResource(imageResId_bak);
        } else {
            // With no unpressed icon, the image view is hidden rather than left blank.
            imgView.setVisibility(View.GONE);
        }
    }

    public void setImgBackground(int paramInt) {
        imgView.setBackgroundResource(paramInt);
    }

    public void setImgResource(int resId) {
        imgView.setImageResource(resId);
    }

    /**
     * Only the reference changes. Later icon calls go to the given view, not the inflated one.
     */
    public void setImgView(ImageView imgView) {
        this.imgView = imgView;
    }

    public void setLeftTextView(TextView leftTextView) {
        this.leftTextView = leftTextView;
    }

    public void setText(int resId) {
        setText(getResources().getString(resId));
    }

    public void setText(String text) {
        // Example: setText("0") or setText(null) shows textString instead of a zero.
        if (TextUtils.isEmpty(text) || "0".equals(text) || "null".equals(text)) {
            text = textString;
        }
        textView.setText(text);
        leftTextView.setText(text);
    }

    /**
     * 数量加1
     */
    public void textPlus() {
        // Only the right text view is updated here. Empty text or the label becomes "1", and "9"
        // becomes "10". Text with non-digits, such as a 万 count, matches neither branch and is
        // left unchanged.
        String temp = textView.getText().toString();
        if (TextUtils.isEmpty(temp) || temp.equals(textString)) {
            textView.setText("1");
        } else if (AppUtils.matches("^[0-9]*$", temp)) {
            int count = Integer.parseInt(temp);
            count++;
            textView.setText(String.valueOf(count));
        }
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
        leftTextView.setTextColor(color);
    }

    /**
     * Parses a color-state-list XML resource and applies it to the right text view only. If
     * parsing fails, the color is left unchanged, and the parser is closed in either case.
     */
    public void setTextColorStateList(int resId) {
        final Resources res = getResources();
        XmlResourceParser xml = res.getXml(resId);
        try {
            ColorStateList textColor = ColorStateList.createFromXml(res, xml);
            textView.setTextColor(textColor);
        } catch (Exception e) {
            return;
        } finally {
            xml.close();
        }
    }

    public void setTextSize(float textSize) {
        // Pixel units are used because textSize holds the pixel value returned by getDimension.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * 控制在按钮显示点击的动画效果
     *
     * @return void
     */
    public void startPress() {
        // The animation runs on the icon. When it ends, the listener calls unpressed(true) if the
        // button is pressed, which lowers the count, and pressed(true) otherwise, which raises it.
        // Each call therefore flips the state once the animation finishes.
        Animation scall = AnimationUtils.loadAnimation(AppUtils.getAppContext(),
                R.anim.scall_large_small);
        scall.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isPressedState(AppCommPressButton.this)) {
                    unpressed(true);
                } else {
                    pressed(true);
                }
            }
        });
        imgView.startAnimation(scall);
    }

    /**
     * 解除按钮选中状态
     *
     * @param isPlus true点击数量在原来基数上减1
     * @return void
     */
    public void unpressed(boolean isPlus) {
        isPressed = false;
        if (textColor != null) {
            // 重置文字
            textView.setTextColor(textColor_bak);
            leftTextView.setTextColor(textColor_bak);
        }
        // 重置按钮样式
        if (imageResId != 0) {
            // Unlike reset, a missing icon resource does not hide the image view here.
            imgView.setImageResource(imageResId_bak);
        }
        if (isPlus) {
            String temp = textView.getText().toString();

            // Empty text, the label, and 万 counts are not decremented. The colors and icon are
            // already reset.
            if (TextUtils.isEmpty(temp) || temp.equals(textString) || temp.contains("万"))
                return;

            int texInt = Integer.valueOf(temp).intValue();
            texInt--;
            // Example: "5" becomes "4". "1" becomes 0 and is shown as empty text, not "0".
            if (texInt == 0) {
                temp = "";
            } else {
                temp = texInt + "";
            }
            textView.setText(temp);
            leftTextView.setText(temp);
        }
    }

    /**
     * The no-argument forms change only the look and leave the count untouched.
     */
    public void pressed() {
        pressed(false);
    }

    public void unpressed() {
        unpressed(false);
    }

}
