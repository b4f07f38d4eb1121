// Stand-in for the Mintegral ad SDK's click listener base (com.mbridge.msdk.widget, obfuscated name; the SDK is not
// served and an ad SDK is not rebuilt): a click is handed to the subclass's a(view).
package com.mbridge.msdk.widget;

import android.view.View;

public abstract class a_2 implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        a(view);
    }

    protected abstract void a(View view);
}
