/*
 * Adds a ProgressDialog to HttpObserver, placed on whichever Activity is on top at subscription
 * time. Every access to the dialog field goes through runOnMain, so the field is only read and
 * written on the main thread. Terminal events dismiss the dialog before passing on to the parent
 * callbacks, and cancelling the dialog disposes the subscription.
 */
package com.quatenix.modulebase.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 带加载框的请求观察者：订阅时在当前页面显示加载框，进度文字可随时更新（任意线程），结束时关闭
 */
public abstract class LoadingObserver<T> extends HttpObserver<T> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog dialog;

    @Override
    public void onSubscribe(Disposable d) {
        runOnMain(() -> {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                dialog = new ProgressDialog(activity);
                dialog.setMessage("加载中...");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(x -> d.dispose());
                dialog.show();
            }
        });
    }

    @Override
    public void onNext(T t) {
        dismiss();
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    /** 更新加载框上的文字 */
    public void updateMessage(String message) {
        runOnMain(() -> {
            if (dialog != null) {
                dialog.setMessage(message);
            }
        });
    }

    public void showProgress(String message) {
        updateMessage(message);
    }

    private void dismiss() {
        // Off the main thread the dismiss is posted, so onSuccess may run before the dialog
        // closes. Posts go through the same handler in order, so a pending show always runs before
        // this dismiss.
        runOnMain(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        });
    }

    private void runOnMain(Runnable block) {
        // Runs inline on the main thread; from any other thread it posts to a handler on the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.run();
        } else {
            mainHandler.post(block);
        }
    }
}
