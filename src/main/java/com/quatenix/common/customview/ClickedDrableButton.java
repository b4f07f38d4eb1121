/*
 * A Button that shows one compound drawable at rest and swaps to another drawable, plus a touch
 * color and alpha, while a finger is down. It calls its own stored click listener on ACTION_UP
 * unless the gesture was cancelled. init reads styled attributes, sizes the original compound
 * drawables, and records the resting text color. initTextView then chooses the touch drawable and
 * draws either the resting look or the locked look. setPressed locks the button in the touch look
 * and makes onTouchEvent swallow touches; reset unlocks it.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.quatenix.dormelix.R;

import utils.AppUtils;
import utils.LogUtils;

import res.ProgressBarStyleable;

/**
 * 用于按钮显示的文字和图片选中后颜色和大小跟随变化
 */
public class ClickedDrableButton extends Button {
    private String TAG = getClass().getName();
    /**
     * The four compound drawables in left, top, right, bottom order. They are captured at init and
     * overwritten by setMyCompoundDrawables.
     */
    private Drawable[] drawables;
    /**
     * Resting drawables: the left slot is used in left/right mode, and the top slot in top/bottom
     * mode.
     */
    private Drawable mLeftDrawable;
    private Drawable mTopDrawable;

    /**
     * Drawable shown during a touch and in the locked state. It is chosen in initTextView.
     */
    private Drawable touche_drawable;
    private int pre_touch_color;
    private int touch_color;

    /**
     * initTextView sets both sizes to the current text size, so on that path a touch does not
     * change the size.
     */
    private int touch_size;
    private int pre_touch_size;

    /**
     * Default icon bounds of 20dp. Attributes can override them.
     */
    private int drawable_height = AppUtils.dp2px(20);
    private int drawable_width = AppUtils.dp2px(20);
    private float touch_alpha = 1f;
    /**
     * -1 means not set, which selects top/bottom mode driven by isTop. Any other value selects
     * left/right mode.
     */
    private int isLeft = -1;
    private int isTop = 1;
    private boolean isSetLeft = false;

    /**
     * Set on ACTION_CANCEL so the following ACTION_UP does not click. It is cleared on each
     * ACTION_DOWN.
     */
    private boolean isCancel = false;
    private boolean isClickEnable = true;
    private boolean isNormalPressed = false;
    private View.OnClickListener onClickListener;

    public ClickedDrableButton(Context context) {
        this(context, null);
    }

    public ClickedDrableButton(Context context, AttributeSet attrs) {
        // The default style attribute lets a theme supply these attributes.
        this(context, attrs, R.attr.ClickedTextViewStyle);
    }

    public ClickedDrableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Captured before the attributes are read. Their bounds are set after the sizes are known.
        drawables = getCompoundDrawables();
        // 加载xml中的变量
        TypedArray ta = context.obtainStyledAttributes(attrs,
                ProgressBarStyleable.ClickedDrableButton, defStyle, 0);
        if (ta != null) {
            try {
                // With no touch color attribute, touching keeps the current text color.
                touch_color = ta.getColor(4, getTextColors().getDefaultColor());
                isLeft = ta.getInt(1, isLeft);
                if (isLeft == -1) {
                    isTop = ta.getInt(2, isTop);
                } else {
                    isSetLeft = true;
                }
                touch_alpha = ta.getFloat(3, 1f);
                drawable_height = ta.getDimensionPixelSize(0, drawable_height);
                drawable_width = ta.getDimensionPixelSize(5, drawable_width);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ta.recycle();
            }
        }
        // setCompoundDrawables draws using each drawable's bounds, so all of them are sized first.
        for (Drawable mDrawable : drawables) {
            setImageSize(mDrawable);
        }
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        // Read after the super constructor has applied the XML text color. It becomes the resting
        // color restored on ACTION_UP and ACTION_CANCEL.
        pre_touch_color = getTextColors().getDefaultColor();
        LogUtils.log(TAG, "pre_touch_color-->" + pre_touch_color);
        initTextView();
    }

    private void initTextView() {
        mLeftDrawable = drawables[0];
        mTopDrawable = drawables[1];
        if (isSetLeft) {
            // Example: isLeft=1 takes the right-slot drawable as the touch drawable, and other
            // values take the left one. In top/bottom mode, isTop=1 takes the bottom-slot
            // drawable, and other values take the top one.
            touche_drawable = isLeft == 1 ? drawables[2] : mLeftDrawable;
        } else {
            touche_drawable = isTop == 1 ? drawables[3] : mTopDrawable;
        }

        // Padding is given in raw pixels, not dp.
        setBackgroundResource(R.color.transparent);
        setGravity(Gravity.CENTER);
        setPadding(5, 1, 5, 1);

        // This is the locked look. The touch drawable is placed in the left slot when isLeft is 1
        // and the right slot otherwise, or in the top slot when isTop is 1 and the bottom slot
        // otherwise. Only one slot is filled.
        if (isNormalPressed() && !isClickEnable) {
            if (isSetLeft) {
                if (isLeft == 1) {
                    setCompoundDrawables(touche_drawable, null, null, null);
                } else {
                    setCompoundDrawables(null, null, touche_drawable, null);
                }
            } else {
                if (isTop == 1) {
                    setCompoundDrawables(null, touche_drawable, null, null);
                } else {
                    setCompoundDrawables(null, null, null, touche_drawable);
                }
            }
            touch_alpha = 1f;
            setTextColor(touch_color);
        } else {
            if (isSetLeft) {
                if (isLeft == 1) {
                    setCompoundDrawables(mLeftDrawable, null, null, null);
                } else {
                    setCompoundDrawables(null, null, mLeftDrawable, null);
                }
            } else {
                if (isTop == 1) {
                    setCompoundDrawables(null, mTopDrawable, null, null);
                } else {
                    setCompoundDrawables(null, null, null, mTopDrawable);
                }
            }
            // A padding of 0 is replaced with 2dp. A nonzero padding is re-applied unchanged.
            if (getCompoundDrawablePadding() == 0) {
                setCompoundDrawablePadding(AppUtils.dp2px(2));
            } else {
                setCompoundDrawablePadding(getCompoundDrawablePadding());
            }
            setTextColor(pre_touch_color);
            touch_size = pre_touch_size = (int) getTextSize();
        }
    }

    private void setImageSize(Drawable mDrawable) {
        // Empty compound slots are skipped.
        if (mDrawable == null)
            return;
        mDrawable.setBounds(0, 0, drawable_width, drawable_height);
    }

    public float getTouch_alpha() {
        return touch_alpha;
    }

    public boolean isClickEnable() {
        return isClickEnable;
    }

    public boolean isNormalPressed() {
        return isNormalPressed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true without calling super swallows every event, so a locked button shows no
        // touch feedback and never clicks.
        if (isNormalPressed() || !isClickEnable)
            return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isCancel = false;
                setTextColor(touch_color);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, touch_size);
                setAlpha(touch_alpha);
                if (isSetLeft) {
                    if (isLeft == 1) {
                        setCompoundDrawables(touche_drawable, null, null, null);
                    } else {
                        setCompoundDrawables(null, null, touche_drawable, null);
                    }
                } else {
                    if (isTop == 1) {
                        setCompoundDrawables(null, touche_drawable, null, null);
                    } else {
                        setCompoundDrawables(null, null, null, touche_drawable);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                setTextColor(pre_touch_color);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, pre_touch_size);
                // Restores full alpha after the touch alpha applied on ACTION_DOWN.
                setAlpha(1);
                if (isSetLeft) {
                    if (isLeft == 1) {
                        setCompoundDrawables(mLeftDrawable, null, null, null);
                    } else {
                        setCompoundDrawables(null, null, mLeftDrawable, null);
                    }
                } else {
                    if (isTop == 1) {
                        setCompoundDrawables(null, mTopDrawable, null, null);
                    } else {
                        setCompoundDrawables(null, null, null, mTopDrawable);
                    }
                }
                // The stored listener is called here, not through super. super.onTouchEvent still
                // runs afterwards for the normal pressed-state handling.
                if (onClickListener != null && !isCancel) {
                    onClickListener.onClick(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setTextColor(pre_touch_color);
                setTextSize(TypedValue.COMPLEX_UNIT_PX, pre_touch_size);
                setAlpha(1);//将透明度归位
                isCancel = true;
                if (isSetLeft) {
                    if (isLeft == 1) {
                        setCompoundDrawables(mLeftDrawable, null, null, null);
                    } else {
                        setCompoundDrawables(null, null, mLeftDrawable, null);
                    }
                } else {
                    if (isTop == 1) {
                        setCompoundDrawables(null, mTopDrawable, null, null);
                    } else {
                        setCompoundDrawables(null, null, null, mTopDrawable);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void reset() {
        // Clears the lock flags first, so initTextView redraws the resting look and recomputes the
        // text sizes.
        setClickable(true);
        setEnabled(true);
        setNormalPressed(false);
        isClickEnable = true;
        initTextView();
    }

    public void setClickEnable(boolean isClickEnable) {
        this.isClickEnable = isClickEnable;
    }

    public void setMyCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The array from init is reused. initTextView then derives both the resting and the touch
        // drawables from the new slots.
        drawables[0] = left;
        drawables[1] = top;
        drawables[2] = right;
        drawables[3] = bottom;
        for (Drawable drawable : drawables) {
            setImageSize(drawable);
        }
        initTextView();
        invalidate();
    }

    /**
     * Updates the color restored on ACTION_UP, on ACTION_CANCEL and by initTextView.
     */
    public void setMyTextColor(int pre_touch_color) {
        this.pre_touch_color = pre_touch_color;
        this.setTextColor(pre_touch_color);
    }

    /**
     * This only sets the flag. The view changes at the next initTextView call, from setPressed or
     * reset.
     */
    public void setNormalPressed(boolean isNormalPressed) {
        this.isNormalPressed = isNormalPressed;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The listener is kept in this class and not passed to super, so clicks reach it only
        // through onTouchEvent.
        this.onClickListener = onClickListener;
    }

    public void setPressed() {
        // The stored click callback is kept; onTouchEvent ignores touches while locked.
        isClickEnable = false;
        setNormalPressed(true);
        initTextView();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
    }

    public void setTouch_alpha(float touch_alpha) {
        this.touch_alpha = touch_alpha;
    }

    /**
     * Applies from the next ACTION_DOWN. The locked look picks it up at the next initTextView.
     */
    public void setTouch_color(int touch_color) {
        this.touch_color = touch_color;
    }
}
