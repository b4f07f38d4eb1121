/*
 * Callback handed to the register call in ChatHelper.initChatSdk. It logs in with the stored
 * credentials when registration succeeds, or when it fails with code 203, and reports the login
 * outcome through ChatLoginLogCallback.
 */
package com.quatenix.dormelix.module.kefu.chat;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

public final class AutoLoginCallback implements Callback {
    @Override
    public void onSuccess() {
        ChatClient.getInstance().login(this.username, this.password, new ChatLoginLogCallback());
    }

    @Override
    public void onError(int code, String error) {
        // Any other error code ends here, with no login attempt.
        if (code == LOGIN_FROM_REGISTER_CODE) {
            ChatClient.getInstance().login(this.username, this.password, new ChatLoginLogCallback());
        }
    }

    @Override
    public void onProgress(int progress, String status) {}

    public AutoLoginCallback(String username, String password) {
        this.username = username;
        this.password = password;
    }

    private static final int LOGIN_FROM_REGISTER_CODE = 203;

    public final String username;
    public final String password;
}
