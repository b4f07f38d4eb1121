/*
 * Handles title bar clicks for `WebAgentActivity`. On construction it checks the page URL. When
 * the URL contains the system message list path, the right text becomes a clear label, and tapping
 * it asks for confirmation, calls the delete endpoint and reloads the page on success. On every
 * right-side click, actions set by the page through `TitleBarRightActionManager` are checked
 * first. The left back click is left empty here.
 */
package com.quatenix.dormelix.Classes.Html5;

import android.content.DialogInterface;
import android.view.View;

import com.quatenix.dormelix.common.titlebar.TitleBarRightActionManager;
import com.quatenix.modulebase.network.HttpResult;

import app.net.api.ApiRequest;
import app.net.api.ProgressSubscriber;

import utils.AppUtils;
import utils.ToastUtils;

import androidx.appcompat.app.AlertDialog;

import org.jetbrains.annotations.Nullable;

import mainthread.MainScheduler;

import ui.titlebar.CommonTitleBar;
import ui.titlebar.TitleBarListener;

import schedulers.IoScheduler;

/**
 * WebAgentActivity 标题栏的点击处理
 */
public class WebAgentActTitleBarHandler implements TitleBarListener {

    /** 消息系统 */
    private static final String SYSTEM_MESSAGE_LIST = "h5/message/lists";

    private WebAgentActivity mWebAgentActivity;
    private CommonTitleBar mTitleBarDelegate;
    /**
     * Fixed at construction; both `init` and the right-text click test it with `contains`, so it
     * must not be null.
     */
    private String webUrl;

    public WebAgentActTitleBarHandler(WebAgentActivity webAgentActivity, CommonTitleBar titleBar, String webUrl) {
        mWebAgentActivity = webAgentActivity;
        this.mTitleBarDelegate = titleBar;
        this.webUrl = webUrl;

        init();
    }

    private void init() {
        // This is a substring test, so any URL containing the path, query included, gets the clear
        // label.
        if (webUrl.contains(SYSTEM_MESSAGE_LIST)) {
            mTitleBarDelegate.setRightText("清除");
        }
    }

    @Override
    public void onTitleLeftBackImageViewClick(@Nullable View view) {
    }

    @Override
    public void onTitleRightTextViewClick(@Nullable View v) {
        // Page-defined actions win; the clear prompt appears only when the manager does not
        // intercept the click.
        if (TitleBarRightActionManager.interceptActionClick(v)) return;

        if (webUrl.contains(SYSTEM_MESSAGE_LIST)) {
            alertClearMessage();
        }
    }

    @Override
    public void onTitleR1BadgeImageViewClick(@Nullable View v) {
        TitleBarRightActionManager.interceptActionClick(v);
    }

    @Override
    public void onTitleR2BadgeImageViewClick(@Nullable View v) {
        TitleBarRightActionManager.interceptActionClick(v);
    }

    /**
     * 删除全部消息前的确认提示
     */
    private void alertClearMessage() {
        // The dialog is built on `AppUtils.getTopActivity()` rather than on the stored
        // `mWebAgentActivity`.
        AlertDialog.Builder builder = new AlertDialog.Builder(AppUtils.getTopActivity());
        builder.setMessage("确认清空系统消息?");
        // Cancel has no listener, so it only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                executeClearMessage();
            }
        });
        builder.create().show();
    }

    /**
     * 删除消息
     */
    private void executeClearMessage() {
        ApiRequest apiRequest = ApiRequest.forModule("app/user/delSystemMessage");
        apiRequest.method = 1;
        // The request runs on the IO scheduler and results arrive on the main scheduler, so toasts
        // and reload happen on the UI thread; the subscriber is tied to `mWebAgentActivity`.
        apiRequest.createObservable().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).subscribe(new ProgressSubscriber<HttpResult>(mWebAgentActivity) {
            @Override
            public void _onError(String message) {
                ToastUtils.show(1, message);
            }

            @Override
            public void _onNext(HttpResult httpResult) {
                // A positive code counts as success and reloads the page so the emptied list
                // shows; zero or negative shows a failure toast.
                if (httpResult.code > 0) {
                    mWebAgentActivity.reloadWebView();
                } else {
                    ToastUtils.show(1, "清除失败");
                }
            }
        });
    }
}
