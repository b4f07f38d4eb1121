/*
 * Sends a share callback value to the "/app/common/sharecallback" endpoint and turns the server's
 * result code into a UI reaction. executeCallBack wraps a single callback_val in a parameter map
 * and calls execute. execute runs the request off the main thread and handles the result on the
 * main thread. A positive code can refresh the page through EventBus, show a blocking alert or
 * show a toast. A non-positive code always shows the server message as a toast.
 */
package com.quatenix.dormelix.common.share;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.modulebase.network.HttpResult;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import app.download.NavigationUtil;

import app.net.api.ApiRequest;
import app.net.api.ProgressSubscriber;

import org.greenrobot.eventbus.EventBus;

import mainthread.MainScheduler;

import schedulers.IoScheduler;

import utils.ToastUtils;

public class ShareCallbackRequest {
    public static void showAlertDialog(Activity activity, String message) {
        showAlertMessage(activity, message);
    }

    /**
     * The request is tied to the activity's lifecycle through NavigationUtil.bindToLifecycle, so a
     * result that arrives after the activity goes away is not delivered to this subscriber.
     */
    public static void execute(AppCompatActivity activity, Map<String, String> params) {
        ApiRequest request = ApiRequest.forModule("/app/common/sharecallback");
        request.method = 1;
        request.putParams(params);
        ProgressSubscriber subscriber = new ProgressSubscriber<HttpResult>(activity) {

            @Override
            public void _onNext(HttpResult result) {
                int code = result.code;
                // The switch only runs for positive codes. Any positive code other than 3001, 3002
                // or 3003 is ignored without feedback.
                if (code > 0) {
                    switch (code) {
                        case 3001:
                            // Pages listening on the default EventBus for ShareRefreshPageEvent
                            // reload themselves; this class holds no page reference.
                            EventBus.getDefault().post(new ShareRefreshPageEvent());
                            break;
                        case 3002:
                            showAlertDialog(activity, result.message);
                            break;
                        case 3003:
                            // Code 3003 is shown like an error, through the same toast path as a
                            // non-positive code.
                            _onError(result.message);
                            break;
                        default:
                            break;
                    }
                } else {
                    _onError(result.message);
                }
            }

            @Override
            public void _onError(String message) {
                ToastUtils.show(1, message);
            }
        };
        // Subscribing on the IO scheduler and observing on the main thread lets _onNext touch
        // dialogs and toasts directly.
        request.createObservable()
                .subscribeOn(IoScheduler.SCHEDULER)
                .observeOn(MainScheduler.mainThread())
                .compose(NavigationUtil.bindToLifecycle(activity))
                .subscribe(subscriber);
    }

    public static void executeCallBack(AppCompatActivity activity, String callback) {
        // A null or empty callback sends no request at all.
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("callback_val", callback);
        execute(activity, params);
    }

    private static void showAlertMessage(Activity activity, String value) {
        // A null activity skips the dialog without an error, because AlertDialog.Builder needs a
        // context.
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(value);
        builder.setPositiveButton("确定", null);
        // The dialog is not cancelable, so it can only be closed with the single positive button,
        // which has no listener.
        builder.setCancelable(false);
        builder.create().show();
    }
}
