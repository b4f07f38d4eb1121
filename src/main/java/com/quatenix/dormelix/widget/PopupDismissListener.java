package com.quatenix.dormelix.widget;

import com.quatenix.dormelix.R;

import razerdp.basepopup.BasePopupWindow;

import util.ColorResUtil;

/**
 * When the sort popup of a MallSelTitleBar closes, its "complex" tab arrow points down again.
 */
public final class PopupDismissListener extends BasePopupWindow.OnDismissListener {
    private final MallSelTitleBar titleBar;

    public PopupDismissListener(MallSelTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onDismiss() {
        ColorResUtil.setRightDrawable(titleBar.tabComplex, R.drawable.mall_list_filter_arrow_down);
    }
}
