// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served; the served hyphenate-chat IM
// SDK needs native code (libhyphenate.so) and Easemob's servers: the IM layer under ChatClient; its session is ChatClient's.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();
    private boolean debugMode;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return ChatClient.getInstance().isLoggedInBefore();
    }

    public boolean isLoggedIn() {
        return ChatClient.getInstance().isLoggedInBefore();
    }

    public boolean isConnected() {
        return ChatClient.getInstance().isLoggedInBefore();
    }

    public void setDebugMode(boolean value) {
        debugMode = value;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        ChatClient.getInstance().logout(unbindToken, callback);
    }
}
