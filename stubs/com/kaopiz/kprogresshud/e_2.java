// Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which the registry does not serve:
// the HUD's dialog: a dark rounded box with the spinning wheel and, when e is set, the text in d.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class e_2 extends Dialog {

    /** The text line; null until the dialog is created. */
    public TextView d;
    /** The text to show under the wheel; null shows none. */
    public String e;

    public e_2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);

        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);

        int size = Math.round(40 * density);
        box.addView(new l_2(getContext()), new LinearLayout.LayoutParams(size, size));
        d = new TextView(getContext());
        d.setTextColor(Color.WHITE);
        d.setPadding(0, pad / 2, 0, 0);
        d.setText(e);
        d.setVisibility(e != null ? View.VISIBLE : View.GONE);
        box.addView(d);

        setContentView(box);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
    }
}
