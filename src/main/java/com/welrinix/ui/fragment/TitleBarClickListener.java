/*
 * Routes a title-bar button click to the BaseTitleFragment method chosen by clickType.
 */
package com.welrinix.ui.fragment;

import android.view.View;

public final class TitleBarClickListener implements View.OnClickListener {

    public final int              clickType;
    public final BaseTitleFragment host;

    public TitleBarClickListener(BaseTitleFragment host, int clickType) {
        this.clickType = clickType;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // 0, 1 and 2 go to right button 1, right button 2 and right text; 3, 4 and any other value
        // call backClick.
        switch (clickType) {
            case 0:
                this.host.onRight1Click(view);
                break;
            case 1:
                this.host.onRight2Click(view);
                break;
            case 2:
                this.host.onRightTextClick(view);
                break;
            case 3:
            case 4:
                this.host.backClick();
                break;
            default:
                this.host.backClick();
        }
    }
}
