// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served and talks to Easemob's servers: makes kefu content, empty or from its JSON.
package com.hyphenate.helpdesk.model;

public class ContentFactory {

    public static OrderInfo createOrderInfo(String json) {
        return new OrderInfo(json);
    }

    public static VisitorTrack createVisitorTrack(String json) {
        return new VisitorTrack(json);
    }

    public static VisitorInfo createVisitorInfo(String json) {
        return new VisitorInfo(json);
    }

    public static QueueIdentityInfo createQueueIdentityInfo(String json) {
        return new QueueIdentityInfo(json);
    }
}
