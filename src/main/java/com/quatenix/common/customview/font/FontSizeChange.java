/*
 * Provides a three-option font size picker (small, middle, big) whose choice is saved to shared
 * preferences and read back through the static getFontSize. The constructor reads a layout
 * attribute that sets the analytics event prefix, then inflates the three options and applies the
 * saved mode. Every selection, including the first one applied during construction, goes through
 * setFontSize. setFontSize updates the selected states, logs an analytics event, notifies the
 * listener and saves the mode, in that order.
 */
package com.quatenix.common.customview.font;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.umeng.analytics.MobclickAgent;

import utils.AppUtils;
import utils.ToastUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.share.ShareSelectListener;

import res.ProgressBarStyleable;

public class FontSizeChange extends LinearLayout implements View.OnClickListener {
    /**
     * Preference key shared by getFontSize (read) and setSizeMode (write).
     */
    private static final String PAGE_SIZE_MODE = "app_web_pagesize_mode";
    private static final int SMALL = 1;
    private static final int MIDDLE = 2;
    private static final int BIG = 3;
    /**
     * Set only in the constructor: "post" for attribute mode SMALL and "set" for MIDDLE. It
     * prefixes every analytics event id and decides whether onClick shows a toast.
     */
    private String statistic_prefix = null;
    private TextView small, middle, big;
    private ShareSelectListener fontSizeChangeListener;

    public FontSizeChange(Context context) {
        this(context, null);
    }

    public FontSizeChange(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontSizeChange(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ProgressBarStyleable.FontSizeChange);
        // Index 0 of the styleable array is the mode attribute. It falls back to SMALL, so a view
        // with no attribute logs "post_*" events.
        int mode = typedArray.getInt(0, SMALL);
        if (mode == SMALL) {
            statistic_prefix = "post";
        } else if (mode == MIDDLE) {
            statistic_prefix = "set";
        }
        typedArray.recycle();
        initView(context);
    }

    /**
     * Returns MIDDLE both when no mode was saved and when the preferences object is null, so
     * callers always get a value.
     */
    public static int getFontSize() {
        SharedPreferences sp = CommonUtils.getPreferences(AppUtils.getContext());
        if (sp != null) {
            return sp.getInt(PAGE_SIZE_MODE, MIDDLE);
        }
        return MIDDLE;
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.font_change_size_layout, this);

        small = (TextView) findViewById(R.id.font_small);
        middle = (TextView) findViewById(R.id.font_middel);
        big = (TextView) findViewById(R.id.font_big);

        small.setOnClickListener(this);
        middle.setOnClickListener(this);
        big.setOnClickListener(this);
        // Applying the saved mode calls setFontSize, which also logs an event and writes the same
        // value back. The listener is still null at this point, so nobody is notified. A stored
        // value outside 1 to 3 matches no branch, and no option is selected.
        int sizeMode = getFontSize();
        if (sizeMode == SMALL) {
            setFontSize(SMALL);
        } else if (sizeMode == MIDDLE) {
            setFontSize(MIDDLE);
        } else if (sizeMode == BIG) {
            setFontSize(BIG);
        }
    }

    /**
     * Writes the mode under PAGE_SIZE_MODE through CommonUtils.edit(), then calls commit on
     * CommonUtils.edit().
     */
    private void setSizeMode(int shareMode) {
        CommonUtils.edit().putInt(PAGE_SIZE_MODE, shareMode);
        CommonUtils.edit().commit();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.font_small:
                setFontSize(SMALL);
                break;
            case R.id.font_middel:
                setFontSize(MIDDLE);
                break;
            case R.id.font_big:
                setFontSize(BIG);
                break;
        }
        // The success toast appears only for views built with attribute mode MIDDLE (prefix
        // "set"). It shows on any click, after setFontSize has run.
        if ("set".equals(statistic_prefix)) {
            ToastUtils.show(Toast.LENGTH_LONG, "设置成功");

        }
    }

    /**
     * With an unknown size, no selection state changes and no event is logged. The listener is
     * still called and the value is still stored, because those steps sit outside the switch.
     */
    public void setFontSize(int size) {
        switch (size) {
            case SMALL:
                small.setSelected(true);
                middle.setSelected(false);
                big.setSelected(false);
                MobclickAgent.onEvent(getContext(), statistic_prefix + "_font_small");
                break;
            case MIDDLE:
                small.setSelected(false);
                middle.setSelected(true);
                big.setSelected(false);
                MobclickAgent.onEvent(getContext(), statistic_prefix + "_font_middle");
                break;
            case BIG:
                small.setSelected(false);
                middle.setSelected(false);
                big.setSelected(true);
                MobclickAgent.onEvent(getContext(), statistic_prefix + "_font_big");
                break;
        }
        if (fontSizeChangeListener != null) {
            fontSizeChangeListener.onSelected(size);
        }
        setSizeMode(size);
    }

    public void setFontSizeChangeListener(ShareSelectListener fontSizeChangeListener) {
        this.fontSizeChangeListener = fontSizeChangeListener;
    }

    /**
     * Source-only marker that limits int values to 1, 2 or 3 where it is applied.
     */
    @IntDef({SMALL, MIDDLE, BIG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SizeMode {
    }
}
