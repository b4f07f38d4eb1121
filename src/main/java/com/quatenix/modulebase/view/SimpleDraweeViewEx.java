/*
 * Adds nothing to SimpleDraweeView. Its three constructors pass straight to the matching super
 * constructors, so layouts can inflate it with attributes and a style.
 */
package com.quatenix.modulebase.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 项目布局里统一使用的 Fresco 图片控件
 */
public class SimpleDraweeViewEx extends SimpleDraweeView {

    public SimpleDraweeViewEx(Context context) {
        super(context);
    }

    public SimpleDraweeViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
