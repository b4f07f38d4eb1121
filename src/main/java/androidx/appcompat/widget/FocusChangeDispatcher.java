package androidx.appcompat.widget;

import android.view.View;

import com.lantavel.EmojiCommentView;

/**
 * Focus listener of the emoji bar's input field (kind 5): the field stays editable while it has
 * focus and stops being focusable when it loses it.
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusChangeDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (kind == 5) {
            EmojiCommentView.applyEditableState((EmojiCommentView) target, hasFocus);
        } else if (kind == 1) {
            // Kind 1: the publish page's price field brings up the keyboard with focus and hides it without.
            if (hasFocus) {
                com.blankj.utilcode.util.KeyboardUtils.showSoftInput(v);
            } else {
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(v);
            }
        }
    }
}
