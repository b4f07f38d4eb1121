package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import com.lantavel.EmojiCommentView;

/**
 * Touch listener of the emoji bar's input field (kind 2): a touch makes the field editable again
 * after it lost focus, and lets the touch go on to the field.
 */
public final class EmojiInputTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public EmojiInputTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (kind == 2 && !((EmojiCommentView) target).editText.isFocused()) {
            EmojiCommentView.applyEditableState((EmojiCommentView) target, true);
        }
        return false;
    }
}
