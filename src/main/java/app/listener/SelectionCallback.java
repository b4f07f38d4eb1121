package app.listener;

import app.emoji.EmojiEvent;

/**
 * Receives the emoji event callback and the selected position.
 */
public interface SelectionCallback {
    void setCallback(EmojiEvent callback);

    void setSelection(int position);
}
