/*
 * Static entry points for the helpdesk chat SDK: one-time setup tied to the signed-in user, an
 * unread-count query, and two ways to open the customer-service screen. initChatSdk configures and
 * initializes the client and installs the UI providers. It then registers the user's account, and
 * the register callback does the login. The shared static initialized flag stops setup from
 * running twice, is cleared when init fails or throws, and is read by getUnreadCount and openChat.
 * Both open methods start EaseMobLoginActivity with a queue name and an OrderMessage as extras.
 */
package com.quatenix.dormelix.module.kefu.chat;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.EaseUiStateUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import account.ScaffoldLayout;
import utils.AppUtils;
import utils.LogUtils;
import app.chat.model.ChatSettingsProvider;
import app.chat.model.OrderMessage;

/**
 * ease mob imChat sdk helper class
 */
public abstract class ChatHelper {
    /**
     * Set as soon as setup begins and cleared when init fails or throws, so only a failed attempt
     * can run again.
     */
    public static boolean initialized; // 是否初始化

    public static void initChatSdk(SysUser user) {
        final boolean installed = initialized;
        if (installed) {
            return;
        }

        initialized = true;

        // The user is stored before any SDK setup, and the credentials read below come from
        // ScaffoldLayout.userInfo.
        ScaffoldLayout.setUser(user);
        EaseUiStateUtils.getEaseUiStateUtils().init(AppUtils.getApp());

        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_ORG#YOUR_APP");
        options.setTenantId("YOUR_TENANT_ID");

        // The chained calls turn on agent typing state, the visitor wait count and message
        // prediction in the same options object.
        options.showAgentInputState().showVisitorWaitCount().showMessagePredict();

        options.setConsoleLog(true);

        options.setAppVersion("1.3.3.8");

        EMOptions emOptions = new EMOptions();

        // UI providers and registration below run only when the SDK init succeeds; otherwise
        // initialized is reset so a later call retries.
        if (ChatClient.getInstance().init(AppUtils.getApp(), options, emOptions)) {
            LogUtils.log("初始化成功 EMClient.isConnected = " + EMClient.getInstance().isConnected());
            LogUtils.log("初始化成功 EMClient.isLoggedIn = " + EMClient.getInstance().isLoggedIn());
            LogUtils.log("初始化成功 EMClient.isLoggedInBefore = " + EMClient.getInstance().isLoggedInBefore());

            LogUtils.log("初始化成功 isLoggedInBefore = " + ChatClient.getInstance().isLoggedInBefore());
            UIProvider.getInstance().setSettingsProvider(new ChatSettingsProvider());
            UIProvider.getInstance().init(AppUtils.getApp());
            AppUtils.getApp();
            UIProvider.getInstance().setUserProfileProvider(new ChatUserProfileProvider());
            EMClient.getInstance().setDebugMode(false);
        } else {
            initialized = false;
            return;
        }

        // ensureUserInfo is called before each field read, so userInfo is filled in when username
        // and password are taken.
        ScaffoldLayout.ensureUserInfo();
        String username = ScaffoldLayout.userInfo.username;
        ScaffoldLayout.ensureUserInfo();
        String password = ScaffoldLayout.userInfo.password;
        // Registration runs after a successful init; AutoLoginCallback logs in on success or when the account
        // already exists.
        ChatClient.getInstance().register(username, password, new AutoLoginCallback(username, password));
    }

    /**
     * 获取未读消息条数
     */
    public static int getUnreadCount() {
        try {
            // Returns 0 unless setup has run and a login has happened before; any exception, for
            // example from the conversation lookup, also gives 0.
            if (initialized && ChatClient.getInstance().isLoggedInBefore()) {
                Conversation conversation =
                    ChatClient.getInstance().chatManager().getConversation("diaoyuren");
                return conversation.unreadMessagesCount();
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 初始化
     */
    public static void initChatForUser(SysUser user) {
        // A null user or an empty uid skips setup entirely. An exception from initChatSdk clears
        // initialized, so a later call can try again.
        if (null != user && !TextUtils.isEmpty(user.uid)) {
            try {
                // 在线客服
                initChatSdk(user);

            } catch (Exception e) {
                initialized = false;
            }
        }
    }

    /**
     * 会产生Order类型的
     */
    public static void openChat(@Nullable Activity activity, @Nullable OrderMessage msg) {
        if (CommonUtils.isFastClick()) {
            return;
        }

        if (CommonUtils.checkLogin(activity)) {
            // When logged in, both activity and msg must be non-null. The queue name is 售后组 for
            // type "order" and 商城客服 for any other type.
            if (activity == null || msg == null) {
                return;
            }

            String ac;
            if ("order".equals(msg.type)) {
                ac = "售后组";
            } else {
                ac = "商城客服";
            }

            Intent intent = new Intent(activity, EaseMobLoginActivity.class);
            intent.putExtra("queue_name", ac);
            intent.putExtra("chat_message_info", msg);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            // When checkLogin fails, no screen opens; instead the chat SDK is set up for the
            // stored user if that has not happened yet.
            if (!initialized) {
                initChatForUser(UserInfoHelper.getUser());
            }
        }
    }

    /**
     * 默认，不会产生Order类型的
     */
    public static void openDefaultChat() {
        if (CommonUtils.isFastClick()) {
            return;
        }

        if (!CommonUtils.checkLogin(AppUtils.getTopActivity())) {
            return;
        }

        // The type is fixed to "default", so the queue picked below is always 商城客服.
        OrderMessage msg = new OrderMessage();
        msg.type = "default";

        // The top activity is fetched again after the login check and must be non-null to start
        // the screen.
        Activity activity = AppUtils.getTopActivity();
        if (activity == null) {
            return;
        }

        String ac;
        if ("order".equals(msg.type)) {
            ac = "售后组";
        } else {
            ac = "商城客服";
        }

        Intent intent = new Intent(activity, EaseMobLoginActivity.class);
        intent.putExtra("queue_name", ac);
        intent.putExtra("chat_message_info", msg);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
