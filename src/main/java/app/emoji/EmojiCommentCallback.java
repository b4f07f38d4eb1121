/*
 * Routes emoji-panel picks into the comment view's edit field. Each event first gives the field
 * focus and touch focus. Then a type 1 event deletes one character, a type 2 event does nothing,
 * and any other type inserts the event's content. Tab selection is passed on to the tool bar.
 */
package app.emoji;

import android.view.KeyEvent;

import model.data.EmojiEvent;
import app.listener.SelectionCallback;

import com.lantavel.EmojiCommentView;

public final class EmojiCommentCallback implements SelectionCallback {

    public final EmojiCommentView view;

    public EmojiCommentCallback(EmojiCommentView view) {
        this.view = view;
    }

    @Override
    public void setCallback(EmojiEvent emojiEvent) {
        EmojiCommentView view = this.view;
        // Without an edit field the event is dropped entirely, with no focus change and no insert.
        if (view.editText != null) {
            view.editText.setFocusable(true);
            view.editText.setFocusableInTouchMode(true);
            view.editText.requestFocus();
            long type = emojiEvent.type;
            if (type == 1) {
                // Type 1 acts as a delete key press
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                // A DEL key-down is fed to the field so it deletes just as a hardware backspace
                // would at the cursor.
                view.editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
            } else if (type == 2) {
            } else {
                view.insertText(emojiEvent.content);
            }
        }
    }

    @Override
    public void setSelection(int sourcePosition) {
        // sourcePosition is handed through unchanged as the tool bar button index.
        view.toolBarView.setToolBtnSelect(sourcePosition);
    }
}
