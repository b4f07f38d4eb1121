/*
 * A title bar whose title can be set only through setCustomTitle. The overridden setTitle discards
 * every call, including any that reach it through the base TitleBar, so setCustomTitle goes
 * straight to the base implementation instead.
 */
package com.quatenix.kefu.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;

import com.hyphenate.helpdesk.easeui.widget.TitleBar;

public class CustomTitleBar extends TitleBar
{

    public void setCustomTitle(String title) {
        super.setTitle(title);
    }

    /**
     * 此处重写setTitle方法，屏蔽外部设置标题，只能通过setCustomTitle设置
     */
    @Override
    public void setTitle(String title) {
    }

    /**
     * All three constructors hand their arguments to TitleBar unchanged, so the view can be built
     * in code or inflated from XML with or without a style attribute.
     */
    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public CustomTitleBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomTitleBar(Context context)
    {
        super(context);
    }

}
