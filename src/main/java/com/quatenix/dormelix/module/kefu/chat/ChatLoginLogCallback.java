/*
 * Logs the outcome of a helpdesk login: a success message, or a failure message with the SDK's
 * error text. Progress is ignored.
 */
package com.quatenix.dormelix.module.kefu.chat;

import com.hyphenate.helpdesk.callback.Callback;

import utils.LogUtils;

public final class ChatLoginLogCallback implements Callback {
    @Override
    public void onSuccess() {
        LogUtils.log("客服登录成功");
    }

    @Override
    public void onError(int code, String error) {
        LogUtils.log("客服登录失败", error);
    }

    @Override
    public void onProgress(int progress, String status) {}
}
