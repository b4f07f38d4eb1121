/*
 * Receives the results of VideoTopicActivity's requests: type 0 is the topic load started by
 * pageReload, type 1 a page of replies, and any other type a posted comment. Type 0 stores the
 * payload in pageData and loads the local HTML template, and the data reaches the page later, in
 * the activity's onPageFinished. The other types hand escaped JSON to the page's DY functions
 * through callJs.
 */
package com.quatenix.dormelix.Classes.video;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Html5.Html5ContentAct;
import com.quatenix.modulebase.network.HttpResult;

import utils.ToastUtils;

import app.net.api.ProgressSubscriber;

public final class VideoTopicCallback extends ProgressSubscriber {
    public final int type;
    public final VideoTopicActivity activity;

    public VideoTopicCallback(VideoTopicActivity videoTopicActivity, int type) {
        this.type = type;
        this.activity = videoTopicActivity;
    }

    private void handleMessage(String errorMsg) {
    }

    @Override
    public void _onError(String msg) {
        // Only a failed page load changes the page status. Reply-page failures are ignored, and
        // other failures are shown as a toast.
        switch (this.type) {
            case 0:
                this.activity.setPageStatus(1);
                return;
            case 1:
                return;
            default:
                ToastUtils.show(1, msg);
                return;
        }
    }

    @Override
    public void _onNext(Object data) {
        switch (this.type) {
            case 0:
                HttpResult result = (HttpResult) data;
                this.activity.pageData = result.data;
                // The response's Set-Cookie headers are synced through Html5ContentAct.synCookies
                // before the template is loaded.
                Html5ContentAct.synCookies(this.activity.getApplicationContext(), result.headers.values("Set-Cookie"));
                try {
                    // A title that is not a JSON primitive makes getAsString throw. The catch
                    // prints the error, and the template is not loaded for this response.
                    if (this.activity.pageData != null && this.activity.pageData.get("title") != null) {
                        this.activity.setCustomTitle(this.activity.pageData.get("title").getAsString());
                    }
                    if (this.activity.webView != null) {
                        // Loading the template leads to onPageFinished, which hands pageData to
                        // the page while needReload is true.
                        this.activity.webView.loadUrl("file://" + this.activity.templatePath);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                HttpResult result2 = (HttpResult) data;
                if (result2.data != null) {
                    if (result2.data.get("nextPage") != null) {
                        result2.data.get("nextPage").getAsInt();
                    }
                    this.activity.callJs("DY.commentData(" + CommonUtils.escapeJs(result2.data.toString()) + ")");
                    return;
                }
                return;
            default:
                HttpResult result3 = (HttpResult) data;
                // The message is shown for every result, but the comment is added to the page only
                // when code is zero or more and data is present.
                ToastUtils.show(1, result3.message);
                if (result3.code >= 0 && result3.data != null) {
                    String contentData = result3.data.toString();
                    this.activity.callJs("DY.commentAdd(" + CommonUtils.escapeJs(contentData) + ")");
                    return;
                }
                return;
        }
    }
}
