/*
 * Declares two setters: one takes an EmojiEvent callback, one a selection position.
 */
package app.listener;

import model.data.EmojiEvent;

public interface SelectionCallback {
    void setCallback(EmojiEvent callback);

    void setSelection(int position);
}
