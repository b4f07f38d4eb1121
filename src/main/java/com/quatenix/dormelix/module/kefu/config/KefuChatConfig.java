package com.quatenix.dormelix.module.kefu.config;

import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

import account.ScaffoldLayout;

/**
 * What a customer-service chat is opened with: the visitor card of the logged-in user, and the
 * queue to wait in (senior VIP users always go to the VIP queue).
 */
public final class KefuChatConfig {

    private KefuChatConfig() {
    }

    public static VisitorInfo getVisitorInfo() {
        ScaffoldLayout.ensureUserInfo();
        VisitorInfo info = ContentFactory.createVisitorInfo(null);
        info.nickName(ScaffoldLayout.userInfo.nickName)
                .name(ScaffoldLayout.userInfo.name)
                .phone(ScaffoldLayout.userInfo.phone)
                .description(ScaffoldLayout.userInfo.description);
        return info;
    }

    public static QueueIdentityInfo getScheduleQueue(String queueName) {
        ScaffoldLayout.ensureUserInfo();
        String name = "2".equals(ScaffoldLayout.userInfo.vipType) ? "高级VIP" : queueName;
        QueueIdentityInfo queue = ContentFactory.createQueueIdentityInfo(null);
        queue.queueName(name);
        return queue;
    }
}
