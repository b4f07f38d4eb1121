// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: builds the intent that opens the chat screen, with the service account, title and visitor details as extras.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {

    private final Context context;
    private Class<?> targetClass;
    private String serviceIMNumber;
    private String titleName;
    private boolean showUserNick;
    private VisitorInfo visitorInfo;
    private QueueIdentityInfo scheduleQueue;
    private Bundle bundle;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> value) {
        targetClass = value;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String value) {
        serviceIMNumber = value;
        return this;
    }

    public IntentBuilder setTitleName(String value) {
        titleName = value;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean value) {
        showUserNick = value;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo value) {
        visitorInfo = value;
        return this;
    }

    public IntentBuilder setScheduleQueue(QueueIdentityInfo value) {
        scheduleQueue = value;
        return this;
    }

    public IntentBuilder setBundle(Bundle value) {
        bundle = value;
        return this;
    }

    public Intent build() {
        if (targetClass == null) {
            throw new IllegalStateException("target class is not set");
        }
        Intent intent = new Intent(context, targetClass);
        intent.putExtra("extra_service_im_number", serviceIMNumber);
        intent.putExtra("extra_title_name", titleName);
        intent.putExtra("extra_show_nick", showUserNick);
        if (visitorInfo != null) {
            intent.putExtra("extra_visitor_info", visitorInfo.getContent().toString());
        }
        if (scheduleQueue != null) {
            intent.putExtra("extra_queue_identity", scheduleQueue.getQueueName());
        }
        if (bundle != null) {
            intent.putExtra("extra_bundle", bundle);
        }
        return intent;
    }
}
