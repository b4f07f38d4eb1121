/*
 * Opens the publishing help page, with key digest_subject, in WebAgentActivity on top of whichever
 * activity is currently in front.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.app.Activity;
import android.view.View;

import utils.AppUtils;
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import app.net.api.ApiRequest;

/**
 * 显示精华贴说明
 */
public final class AuditTipsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Activity activity = AppUtils.getCurrentActivity();
        ApiRequest h5Request = ApiRequest.forModule("/html/about/howtopublish");
        h5Request.putParam("key", "digest_subject");
        h5Request.method = 1;
        WebAgentActivity.start(activity, h5Request.buildRequest().url);
    }
}
