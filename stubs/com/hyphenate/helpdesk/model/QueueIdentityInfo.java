// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served and talks to Easemob's servers: the service queue a chat goes to.
package com.hyphenate.helpdesk.model;

public class QueueIdentityInfo extends JsonContent {

    QueueIdentityInfo(String initialJson) {
        super(initialJson);
    }

    @Override
    public String getParentName() {
        return "queueName";
    }

    public QueueIdentityInfo queueName(String value) {
        set("queueName", value);
        return this;
    }

    public String getQueueName() {
        return get("queueName");
    }
}
