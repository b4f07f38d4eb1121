/*
 * Holds the comment view so it can be passed wherever an EmojiHolder is expected; it adds no
 * behaviour.
 */
package app.emoji;

import app.emoticon.EmojiHolder;

import com.lantavel.EmojiCommentView;

public final class EmojiCommentWrapper implements EmojiHolder {
    public final EmojiCommentView view;

    public EmojiCommentWrapper(EmojiCommentView emojiCommentView) {
        this.view = emojiCommentView;
    }
}
