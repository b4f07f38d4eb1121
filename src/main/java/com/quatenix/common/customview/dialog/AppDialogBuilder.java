/*
 * Factory that holds a Context and hands it to a new text, list or edit dialog builder; each call
 * returns a fresh, separate instance.
 */
package com.quatenix.common.customview.dialog;

import android.content.Context;

public class AppDialogBuilder {

    private Context mContext;

    private AppDialogBuilder(Context context) {
        this.mContext = context;
    }

    public static AppDialogBuilder with(Context context) {
        return new AppDialogBuilder(context);
    }

    public TextDialog textDialog() {
        return new TextDialog(mContext);
    }

    public ListDialog listDialog() {
        return new ListDialog(mContext);
    }

    public EditDialog editDialog() {
        return new EditDialog(mContext);
    }

}
