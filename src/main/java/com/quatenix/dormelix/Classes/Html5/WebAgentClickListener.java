/*
 * Forwards a title-bar tap to WebAgentActivity through its static invokers: index 0 goes to right
 * image 1, index 1 to right image 2, and any other value to the right text.
 */
package com.quatenix.dormelix.Classes.Html5;

import android.view.View;

public final class WebAgentClickListener implements View.OnClickListener {
    public final int index;
    public final WebAgentActivity activity;

    public WebAgentClickListener(final WebAgentActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            // Although it is listed first, this branch is taken only when neither 0 nor 1 matches.
            default: {
                WebAgentActivity.invokeRTextClick(this.activity, view);
                break;
            }
            case 1: {
                WebAgentActivity.invokeRightImage2Click(this.activity, view);
                break;
            }
            case 0: {
                WebAgentActivity.invokeRightImage1Click(this.activity, view);
                break;
            }
        }
    }
}
