// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: the activity that the SDK's screens and the app's chat screens extend; it is a FragmentActivity that starts the
// screen below the status bar and hides the soft keyboard when the screen goes to the background.
package com.hyphenate.helpdesk.easeui.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The screen starts below the status bar, which the chat screens make transparent over the window's top.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    protected void onPause() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        super.onPause();
    }
}
