package app.emoticon;

/**
 * What an EmoticonsPageView is handed to reach its page dots: IndicatorListener, built around the
 * EmojiCommentView that holds the indicator row.
 */
public interface EmoticonIndicatorHolder {
}
