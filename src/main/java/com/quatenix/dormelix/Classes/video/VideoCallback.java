/*
 * Handles the results of VideoActivity's network requests, and the type passed at construction
 * chooses how a success or an error is applied. Success payloads are turned into JSON text,
 * escaped with CommonUtils.escapeJs and passed to functions on the page's DY object through
 * runJavascript. Type 0 loads the detail content and reveals the page, type 1 delivers a page of
 * comments, type 2 reports and inserts a new comment, and any other type marks a praise.
 */
package com.quatenix.dormelix.Classes.video;

import app.task.DataInitTask;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.modulebase.network.HttpResult;

import utils.ToastUtils;

import app.net.api.ProgressSubscriber;

public final class VideoCallback extends ProgressSubscriber {
    public final int type;
    public final VideoActivity activity;

    public VideoCallback(VideoActivity videoActivity, int type) {
        this.type = type;
        this.activity = videoActivity;
    }

    private void handleMessage(String errorMsg) {
    }

    @Override
    public void _onNext(Object data) {
        switch (this.type) {
            case 0:
                HttpResult result = (HttpResult) data;
                // With no data, type 0 sets page status 2 and stops, so no script call, fade or
                // init task follows.
                if (result.data == null) {
                    this.activity.setPageStatus(2);
                    return;
                }
                String contentData = result.data.toString();
                this.activity.runJavascript("DY.contentData(" + CommonUtils.escapeJs(contentData) + ")");
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setDuration(800L);
                this.activity.setPageStatus(0);
                View page = this.activity.multiStateView.getView(0);
                // The content view is hidden before the 800 ms fade-in from alpha
                // 0 to 1. setFillAfter keeps it at full alpha when the animation ends.
                page.setVisibility(View.INVISIBLE);
                page.startAnimation(alphaAnimation);
                // DataInitTask 16 runs half a second later on the activity's handler. Clearing
                // needLoadDetail then stops the detail from being loaded again.
                this.activity.handler.postDelayed(new DataInitTask(this, 16), 500L);
                this.activity.needLoadDetail = false;
                return;
            case 1:
                HttpResult result2 = (HttpResult) data;
                if (result2.data != null) {
                    if (result2.data.get("nextPage") != null) {
                        result2.data.get("nextPage").getAsInt();
                    }
                    this.activity.runJavascript("DY.commentData(" + CommonUtils.escapeJs(result2.data.toString()) + ")");
                    return;
                }
                return;
            case 2:
                HttpResult result3 = (HttpResult) data;
                // The server message is shown for every type-2 result, even a failed one. The new
                // comment is added to the page only when code is zero or more and data is present.
                ToastUtils.show(1, result3.message);
                if (result3.code >= 0 && result3.data != null) {
                    String contentData2 = result3.data.toString();
                    this.activity.runJavascript("DY.commentAdd(" + CommonUtils.escapeJs(contentData2) + ")");
                    return;
                }
                return;
            default:
                HttpResult result4 = (HttpResult) data;
                // Any type other than 0, 1 or 2 ends here and calls DY.objPraise without reading
                // the result.
                this.activity.runJavascript("DY.objPraise()");
                return;
        }
    }

    @Override
    public void _onError(String msg) {
        // A type 0 failure sets page status 1, a type 1 failure is dropped silently, and every
        // other type shows the message as a toast.
        switch (this.type) {
            case 0:
                this.activity.setPageStatus(1);
                return;
            case 1:
                return;
            case 2:
                ToastUtils.show(1, msg);
                return;
            default:
                ToastUtils.show(1, msg);
                return;
        }
    }
}
