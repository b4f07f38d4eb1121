/*
 * Forwards a view click to the HTML5 content activity: index 0 reloads the page, and every other
 * index runs its right-text handler.
 */
package com.quatenix.dormelix.Classes.Html5;

import android.view.View;

public final class Html5ContentClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 is told apart from the rest.
     */
    public final int index;
    public final Html5ContentAct act;

    public Html5ContentClickListener(final Html5ContentAct act, final int index) {
        this.index = index;
        this.act = act;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            default: {
                this.act.onRightTextClick(view);
                break;
            }
            case 0: {
                this.act.pageReload();
                break;
            }
        }
    }
}
