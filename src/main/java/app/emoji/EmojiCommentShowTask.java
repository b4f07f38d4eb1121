/*
 * Runs a deferred UI step for the comment view, chosen by type when the task is built. Type 0
 * makes the edit field editable and asks the input method service to show the soft keyboard for
 * it. Any other type makes the footer layout visible instead.
 */
package app.emoji;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lantavel.EmojiCommentView;

public final class EmojiCommentShowTask implements Runnable {
    public final int type;
    public final EmojiCommentView view;

    public EmojiCommentShowTask(EmojiCommentView emojiCommentView, int type) {
        this.type = type;
        this.view = emojiCommentView;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                EmojiCommentView view = this.view;
                EmojiCommentView.applyEditableState(view, true);
                View editText2 = view.editText;
                //noinspection ConstantConditions
                ((InputMethodManager) editText2.getContext().getSystemService("input_method")).showSoftInput(editText2, 0);
                break;
            default:
                this.view.footLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
