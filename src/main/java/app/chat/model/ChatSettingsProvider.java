/*
 * Answers the chat UI's settings callbacks with fixed values: notification, sound and vibration
 * are refused for every message, and the speaker is reported as not opened.
 */
package app.chat.model;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;

public final class ChatSettingsProvider implements UIProvider.SettingsProvider {
    @Override // com.hyphenate.helpdesk.easeui.UIProvider.SettingsProvider
    public final boolean isMsgNotifyAllowed(Message message) {
        // The message is not inspected, so null or any message gets the same answer.
        return false;
    }

    @Override // com.hyphenate.helpdesk.easeui.UIProvider.SettingsProvider
    public final boolean isMsgSoundAllowed(Message message) {
        return false;
    }

    @Override // com.hyphenate.helpdesk.easeui.UIProvider.SettingsProvider
    public final boolean isMsgVibrateAllowed(Message message) {
        return false;
    }

    @Override // com.hyphenate.helpdesk.easeui.UIProvider.SettingsProvider
    public final boolean isSpeakerOpened() {
        return false;
    }
}
