package holder;

import emoji.EmojiPanelConfig;

/**
 * Holds a single emoji panel configuration in a mutable public field.
 */
public final class EmojiPanelModel {
    public EmojiPanelConfig value;
}
