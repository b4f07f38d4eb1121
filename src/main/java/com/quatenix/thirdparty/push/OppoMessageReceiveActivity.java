/*
 * Activity that turns an incoming intent into a notification-click event for MixPushClient and
 * then finishes at once. It reads the extraMsg extra, using "{}" when there are no extras or the
 * key is absent. The value becomes the payload of a MixPushMessage whose platform is "oppo" and
 * whose title and description are empty. The message is then logged and passed to the push
 * receiver's onNotificationMessageClicked.
 */
package com.quatenix.thirdparty.push;

import android.app.Activity;
import android.os.Bundle;

import com.mixpush.core.MixPushMessage;
import com.mixpush.core.MixPushClient;

public class OppoMessageReceiveActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        String url = "{}";
        if (bundle != null) {
            url = bundle.getString("extraMsg","{}");
        }
        MixPushMessage message = new MixPushMessage();
        message.setPlatform("oppo");
        message.setTitle("");
        message.setDescription("");
        message.setPayload(url);
        MixPushClient.getInstance().getHandler().getLogger().log("oppo", "url is "+ url);
        MixPushClient.getInstance().getHandler().getPushReceiver().onNotificationMessageClicked(getApplicationContext(),message);

        finish();
    }
}
