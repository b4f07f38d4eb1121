/*
 * Turns the search key in the pond name box, or a hardware Enter, into a search. The trimmed text
 * opens FishingPondListActivity as a search list, carrying keyWord and utm_source 2. An empty box
 * only shows a prompt.
 */
package androidx.appcompat.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.quatenix.dormelix.ui.fishingpond.add.search.PondSearchNameActivity;
import com.quatenix.dormelix.ui.fishingpond.list.FishingPondListActivity;

import utils.ToastUtils;

/**
 * The pond name search box's editor-action listener (kind 1); target is the PondSearchNameActivity that made it: the
 * search key opens the matching ponds' list, as the add page's search button does.
 */
public final class PondSearchActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public PondSearchActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Any other action returns false, so the field handles it as usual. Enter counts even when
        // actionId is not the search action, because hardware keys arrive with an event.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        // A hardware key sends both a down and an up event. Only the down starts the search, and
        // the up is consumed so the list does not open twice.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        PondSearchNameActivity activity = (PondSearchNameActivity) target;
        String keyword = activity.searchEdit.getText().toString().trim();
        // Whitespace-only input trims to empty, so it also just shows the prompt and leaves the
        // keyboard up.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(1, "请输入钓场名称");
            return true;
        }
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
        Intent intent = new Intent(activity, FishingPondListActivity.class);
        intent.putExtra("isSearchList", true);
        intent.putExtra("keyWord", keyword);
        intent.putExtra("utm_source", 2);
        activity.startActivity(intent);
        return true;
    }
}
