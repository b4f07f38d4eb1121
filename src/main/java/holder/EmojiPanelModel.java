package holder;

import app.panel.EmojiPanelConfig;

/**
 * Holds a single emoji panel configuration in a mutable public field.
 */
public final class EmojiPanelModel {
    public EmojiPanelConfig config;
}
