package com.quatenix.common.customview.dialog;

import android.view.View;

/**
 * Base class with empty callbacks, so callers override only the ones they need.
 */
public class DialogListener {

    public void onCancelClick() {
        // do nothing.
    }

    public void onOkClick() {
        // do nothing.
    }

    public void onOkClick(View child) {
        // do nothing.
    }

    public void onItemClick(DialogItem item, int position) {
        // do nothing.
    }

}
