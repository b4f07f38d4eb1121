/*
 * Runs a pond search when the keyboard search action or Enter fires in the search field. It hides
 * the soft keyboard and posts a task on the activity's search field. The typed text goes into the
 * paging request as the keyword, and non-empty text is saved to the stored search history. Finally
 * the list is reloaded.
 */
package com.quatenix.dormelix.ui.fishingpond.list;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.modulebase.paging2.PageRequest;

import app.tasks.TaskRunnable;

import java.util.LinkedHashSet;

public final class FishingPondSearchEditorListener implements TextView.OnEditorActionListener {
    public final ClearEditText editText;
    public final FishingPondListActivity activity;
    public final String keyword;

    public FishingPondSearchEditorListener(ClearEditText clearEditText, FishingPondListActivity fishingPondListActivity, String str) {
        this.editText = clearEditText;
        this.activity = fishingPondListActivity;
        this.keyword = str;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        final FishingPondListActivity fishingPondListActivity = this.activity;
        // A hardware Enter key arrives as a down event and then an up event. Only ACTION_DOWN runs
        // the search, but the up event still returns true, so it is consumed too.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // The text is read from the stored editText, not from the textView argument.
            String text = this.editText.getText().toString();
            if (textView != null) {
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(textView);
            }
            int zeroValue = FishingPondListActivity.ZERO_VALUE;
            final View view = fishingPondListActivity.searchEdit;
            if (view != null) {
                // The runnable gets the view and code 22 and runs after the current UI work; its
                // effect is defined in TaskRunnable.
                view.post(new TaskRunnable(view, 22));
            }
            PageRequest pagingRequest = fishingPondListActivity.getMBrvPagingRequest();
            if (pagingRequest != null) {
                // Sends the typed text, and is skipped while no request exists.
                pagingRequest.putEntry("keyword", text);
            }
            // 记录搜索历史，重复的关键词移到最后
            if (!TextUtils.isEmpty(text)) {
                LinkedHashSet history = CommonUtils.getStringSet("lchr_fish_search_key_his");
                // remove followed by add moves a repeated keyword to the end of the
                // insertion-ordered set. For example, history a, b, c with b typed again becomes
                // a, c, b.
                history.remove(text);
                history.add(text);
                CommonUtils.putStringSet("lchr_fish_search_key_his", history);
            }
            // Empty text still reaches the request as keyword "" and still triggers a reload; only
            // the history step is skipped.
            fishingPondListActivity.reloadList();
            return true;
        }
        // Other actions return false, so the default editor handling goes ahead.
        return false;
    }
}
