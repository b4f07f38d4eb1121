/*
 * Click listener shared by buttons of MallSearchActivity, with clickType choosing the behaviour.
 * Type 0 dismisses the keyboard when it was showing and otherwise finishes the activity. Any other
 * type deletes the stored search history key and reloads the history view.
 */
package com.quatenix.dormelix.Classes.mall.search;

import android.view.View;
import android.view.inputmethod.InputMethodManager;


import com.quatenix.common.util.CommonUtils;

public final class MallSearchClickListener implements View.OnClickListener {

    public final int clickType;
    public final MallSearchActivity binding;

    public MallSearchClickListener(MallSearchActivity mallSearchActivity, int i) {
        this.clickType = i;
        this.binding = mallSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        MallSearchActivity mallSearchActivity = this.binding;
        switch (i) {
            default:
                int i2 = MallSearchActivity.DEFAULT_INDEX;
                // commit() writes the removal synchronously, so it is done before loadHistory
                // runs.
                CommonUtils.getEditor().remove("lchr_mallshop_search_key_his").commit();
                mallSearchActivity.loadHistory();
                return;
            case 0:
                int i3 = MallSearchActivity.DEFAULT_INDEX;
                View view2 = mallSearchActivity
                        .getBinding().searchFilterEdit;
                InputMethodManager inputMethodManager =
                        (InputMethodManager) mallSearchActivity.getSystemService(
                                "input_method");
                // hideSoftInputFromWindow returns true only when a keyboard was showing and got
                // hidden; in that case the tap only closes the keyboard and the page stays open.
                if (inputMethodManager.hideSoftInputFromWindow(view2.getWindowToken(),
                        0)) {
                    // The keyboard is shown again on the field, then CommonUtils.hideKeyboard
                    // hides it on the same field before returning.
                    inputMethodManager.showSoftInput(view2, 0);
                    CommonUtils.hideKeyboard(mallSearchActivity,
                            mallSearchActivity
                            .getBinding().searchFilterEdit);
                    return;
                }
                mallSearchActivity.finish();
                return;
        }
    }
}
