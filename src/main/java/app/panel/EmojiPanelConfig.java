package app.panel;

import java.util.ArrayList;

/**
 * The sets of an emoticon panel: one EmojiEventGroup per set, each shown as its own run of pages
 * and its own toolbar button.
 */
public final class EmojiPanelConfig {
    public ArrayList groups;
}
