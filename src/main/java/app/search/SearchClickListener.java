/*
 * Click handler for the search screen whose action depends on the mode given at construction. Mode
 * 0 hides the soft keyboard if it is showing and otherwise finishes the activity. Any other mode
 * clears the stored search history and reloads it.
 */
package app.search;

import android.view.View;
import android.view.inputmethod.InputMethodManager;


import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.search.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity searchActivity, int i) {
        this.mode = i;
        this.activity = searchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        SearchActivity searchActivity = this.activity;
        switch (i) {
            case 0: {
                View searchInput = searchActivity.getBinding().filterEdit;
                InputMethodManager inputMethodManager = (InputMethodManager) searchActivity.getSystemService("input_method");
                // hideSoftInputFromWindow returns true only if this call hid the keyboard. In that
                // case the activity stays open and the click just hides the keyboard; when nothing
                // was hidden, the click closes the screen.
                if (inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0)) {
                    inputMethodManager.showSoftInput(searchInput, 0);
                    CommonUtils.hideSoftKeyboard(searchActivity, searchActivity.getBinding().filterEdit);
                } else {
                    searchActivity.finish();
                }
                return;
            }
            default:
                // clear the stored search history and refresh it
                CommonUtils.getEditor().remove("lchr_fish_search_key_his").commit();
                searchActivity.loadHistory();
                return;
        }
    }
}
