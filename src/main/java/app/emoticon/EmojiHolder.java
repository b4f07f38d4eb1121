package app.emoticon;

/**
 * What the emoticon toolbar is handed to tell of a tap on one of its items; EmojiCommentWrapper
 * carries the comment view for it.
 */
public interface EmojiHolder {
}
