package com.quatenix.dormelix.module.kefu.chat;

import android.os.Bundle;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.easeui.widget.ToastHelper;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.quatenix.dormelix.R;

import account.ScaffoldLayout;

/**
 * The chat login's outcome on the UI thread: kind 18 (the login failed; target is the LoginCallback)
 * closes the login screen with a toast, kind 19 (logged in; target is the EaseMobLoginActivity)
 * opens the chat screen for the signed-in visitor and closes the login screen.
 */
public final class EaseMobLoginTask implements Runnable {
    public final int taskId;
    public final Object target;

    public EaseMobLoginTask(Object object, int i) {
        this.taskId = i;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 18:
                EaseMobLoginActivity easeMobLoginActivity = (EaseMobLoginActivity) ((LoginCallback) this.target).target;
                // On login failure the dialog is closed, a toast shown and the screen finished.
                easeMobLoginActivity.progressDialog.dismiss();
                ToastHelper.show(easeMobLoginActivity.getBaseContext(), R.string.is_contact_customer_failure_seconed);
                easeMobLoginActivity.finish();
                return;
            case 19:
                EaseMobLoginActivity easeMobLoginActivity2 = (EaseMobLoginActivity) this.target;
                // The progress dialog is dismissed only while the activity is not finishing.
                if (!easeMobLoginActivity2.isFinishing()) {
                    easeMobLoginActivity2.progressDialog.dismiss();
                }
                Bundle bundle = new Bundle();
                // Passes the incoming chat_message_info extra through to the chat screen
                // unchanged.
                bundle.putSerializable("chat_message_info", easeMobLoginActivity2.getIntent().getSerializableExtra("chat_message_info"));
                IntentBuilder intentBuilder = new IntentBuilder(easeMobLoginActivity2).setTargetClass(ChatActivity.class);
                VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
                ScaffoldLayout.ensureUserInfo();
                VisitorInfo withNickName = visitorInfo.nickName((String) ScaffoldLayout.userInfo.nickName);
                ScaffoldLayout.ensureUserInfo();
                VisitorInfo withName = withNickName.name((String) ScaffoldLayout.userInfo.name);
                ScaffoldLayout.ensureUserInfo();
                VisitorInfo withPhone = withName.phone((String) ScaffoldLayout.userInfo.phone);
                ScaffoldLayout.ensureUserInfo();
                withPhone.description((String) ScaffoldLayout.userInfo.description);
                IntentBuilder chatIntentBuilder = intentBuilder.setVisitorInfo(visitorInfo).setServiceIMNumber("YOUR_SERVICE_IM_NUMBER");
                String queueName = easeMobLoginActivity2.queueName;
                ScaffoldLayout.ensureUserInfo();
                // A vipType of "2" sends the chat to a fixed queue name; any other value,
                // including null, uses the activity's own queue.
                String scheduleQueueName = "2".equals((String) ScaffoldLayout.userInfo.vipType) ? "高级VIP" : queueName;
                QueueIdentityInfo queueIdentityInfo = ContentFactory.createQueueIdentityInfo(null);
                queueIdentityInfo.queueName(scheduleQueueName);
                easeMobLoginActivity2.startActivity(chatIntentBuilder.setScheduleQueue(queueIdentityInfo)
                        .setTitleName("蓝湖商城客服").setShowUserNick(true)
                        .setBundle(bundle).build());
                // The login screen finishes once the chat screen is started, so it is removed from
                // the back stack.
                easeMobLoginActivity2.finish();
                return;
            default:
                return;
        }
    }
}
