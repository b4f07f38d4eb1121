// Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which the registry does not serve:
// a dialog with a spinning wheel and an optional line of text over the screen while work runs.
// Callers name create a, the dialog field a, and dismiss b or k.
package com.kaopiz.kprogresshud;

import android.content.Context;

public class KProgressHUD {

    /** The dialog that shows the wheel and the text. */
    public final e_2 a;

    private KProgressHUD(Context context) {
        a = new e_2(context);
    }

    public static KProgressHUD a(Context context) {
        return new KProgressHUD(context);
    }

    public void b() {
        if (a.isShowing()) {
            a.dismiss();
        }
    }

    public void k() {
        b();
    }
}
