/*
 * An EditText that shows its right compound drawable as a clear icon only while focused and
 * non-empty, and empties the text when that area is tapped. init captures the drawable set in XML,
 * then registers this view as its own focus and text listener. Both callbacks route through
 * setClearDrawableVisible, which changes only the right slot. It also provides a horizontal shake
 * animation for drawing attention to the field.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * 带清除按钮的EdtView
 * 当你输入字符的时候，如果要清空里面的字符串需要频繁操作，这个控件已经为我们提供了这个功能，
 * 直接点击清除按钮即可清空输入框内的字符串内容，这个控件继承自EditText，并根据控件的改动，作一定修改。
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    private Drawable mRightDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean isHasFocus;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void setClearDrawableVisible(boolean isVisible) {
        Drawable rightDrawable;
        if (isVisible) {
            rightDrawable = mRightDrawable;
        } else {
            rightDrawable = null;
        }
        // 使用代码设置该控件left, top, right, and bottom处的图标
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This callback sets visibility from the text length alone. Focus is handled in
        // onFocusChange.
        boolean isVisible = getText().toString().length() >= 1;
        setClearDrawableVisible(isVisible);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 初始化，获得删除按钮的图片资源
     */
    public void init() {
        // This must run before setClearDrawableVisible(false), which nulls the right slot. Read
        // afterwards, the clear icon would be lost.
        mRightDrawable = getCompoundDrawables()[2];
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setClearDrawableVisible(false);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度 -
     * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间 我们就算 点击了图标，竖直方向上没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The hit zone lies between the start of the right drawable area and the plain
                // right padding. Example: width 300, total right padding 50 and right padding 10
                // give a tap zone of 250 < x < 290.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                        && (event.getX() < (getWidth() - getPaddingRight()));
                if (isEnabled() && isInnerWidth) {
                    // The event is still passed to super below, so normal cursor and focus
                    // handling also runs.
                    this.setText("");
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 当输入框
        // 失去焦点隐藏叉叉，得到焦点显示叉叉
        isHasFocus = hasFocus;
        if (isHasFocus) {
            boolean isVisible = getText().toString().length() >= 1;
            setClearDrawableVisible(isVisible);
        } else {
            // Losing focus always hides the icon, even if there is text.
            setClearDrawableVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.requestFocus();
        // The animation is attached to the view and focus is requested first, so the shaking field
        // is also the one being edited.
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 晃动动画
     *
     * @param counts 1秒钟晃动多少下
     */
    public Animation shakeAnimation(int counts) {
        // The CycleInterpolator output swings between -1 and 1. The view therefore moves between
        // -10 and +10 px horizontally, repeating counts times within the 1000 ms duration.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
