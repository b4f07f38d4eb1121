/*
 * Turns a click into one of two BaseV3Activity actions, chosen by an action code fixed at
 * construction. Code 0 runs onBackPressed and any other code runs loadData, so one listener class
 * serves both back and reload buttons.
 */
package com.quatenix.modulebase.pagev2;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final BaseV3Activity activity;
    public final int action;

    public ActivityClickListener(BaseV3Activity baseV3Activity, int i) {
        this.action = i;
        this.activity = baseV3Activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BaseV3Activity baseV3Activity = this.activity;
        switch (i) {
            case 0: {
                int flags = BaseV3Activity.NO_FLAGS;
                baseV3Activity.onBackPressed();
                return;
            }
            // Every code other than 0, for example 1 or 2, ends up here and reloads the data.
            default: {
                int flags = BaseV3Activity.NO_FLAGS;
                baseV3Activity.loadData();
                return;
            }
        }
    }
}
