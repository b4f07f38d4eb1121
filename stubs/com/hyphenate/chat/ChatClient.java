// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served; the served hyphenate-chat IM
// SDK needs native code (libhyphenate.so) and Easemob's servers. The client keeps its accounts and the signed-in
// user in memory on this machine: register adds an account (error 203 when it exists, 205 for an empty name or
// password), login checks the password (error 204 for an unknown user, 202 for a wrong one), and callbacks are
// answered at once on the calling thread.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one shared client whose accounts, options and signed-in user live only in this process.
 * Unlike the kefu SDK, isLoggedInBefore is false after a restart because no login is stored.
 * Logout ignores unbindToken rather than unbinding the push token. Of the options, only the appkey
 * is read, by init, which returns true only when given a context, options and appkey.
 */
public class ChatClient {

    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_ALREADY_EXIST = 203;
    public static final int USER_NOT_FOUND = 204;
    public static final int USER_ILLEGAL_ARGUMENT = 205;

    public static class Options {
        private String appkey;
        private String tenantId;
        private String appVersion;
        private boolean consoleLog;
        private boolean agentInputState;
        private boolean visitorWaitCount;
        private boolean messagePredict;

        public Options setAppkey(String value) {
            appkey = value;
            return this;
        }

        public Options setTenantId(String value) {
            tenantId = value;
            return this;
        }

        public Options setAppVersion(String value) {
            appVersion = value;
            return this;
        }

        public Options setConsoleLog(boolean value) {
            consoleLog = value;
            return this;
        }

        public Options showAgentInputState() {
            agentInputState = true;
            return this;
        }

        public Options showVisitorWaitCount() {
            visitorWaitCount = true;
            return this;
        }

        public Options showMessagePredict() {
            messagePredict = true;
            return this;
        }
    }

    private static final ChatClient INSTANCE = new ChatClient();

    private final Map<String, String> accounts = new HashMap<>();
    private Context context;
    private Options options;
    private String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context appContext, Options clientOptions, EMOptions emOptions) {
        context = appContext;
        options = clientOptions;
        return appContext != null && clientOptions != null && clientOptions.appkey != null;
    }

    public Context getContext() {
        return context;
    }

    public void register(String username, String password, Callback callback) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(USER_ILLEGAL_ARGUMENT, "username or password is empty");
            return;
        }
        synchronized (this) {
            if (accounts.containsKey(username)) {
                callback.onError(USER_ALREADY_EXIST, "user already exist");
                return;
            }
            accounts.put(username, password);
        }
        callback.onSuccess();
    }

    public void login(String username, String password, Callback callback) {
        String stored;
        synchronized (this) {
            stored = accounts.get(username);
        }
        if (stored == null) {
            callback.onError(USER_NOT_FOUND, "user not found");
        } else if (!stored.equals(password)) {
            callback.onError(USER_AUTHENTICATION_FAILED, "invalid password");
        } else {
            synchronized (this) {
                currentUser = username;
            }
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String currentUserName() {
        return currentUser;
    }

    public ChatManager chatManager() {
        return ChatManager.getInstance();
    }
}
