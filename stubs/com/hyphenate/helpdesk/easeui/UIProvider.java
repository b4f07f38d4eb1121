// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: it keeps the settings and profile providers the app hands it; chat rows ask it for a sender's nick and
// avatar, which the profile provider sets.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

public class UIProvider {

    public interface SettingsProvider {
        boolean isMsgNotifyAllowed(Message message);

        boolean isMsgSoundAllowed(Message message);

        boolean isMsgVibrateAllowed(Message message);

        boolean isSpeakerOpened();
    }

    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }

    private static final UIProvider INSTANCE = new UIProvider();

    private Context appContext;
    private SettingsProvider settingsProvider;
    private UserProfileProvider userProfileProvider;

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setSettingsProvider(SettingsProvider provider) {
        settingsProvider = provider;
    }

    public void setUserProfileProvider(UserProfileProvider provider) {
        userProfileProvider = provider;
    }

    /** What a chat row shows as the sender: the app's profile provider sets it, else the sender's id. */
    public void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
        if (userProfileProvider != null) {
            userProfileProvider.setNickAndAvatar(context, message, userAvatarView, usernickView);
        } else if (usernickView != null) {
            usernickView.setText(message.from());
        }
    }
}
