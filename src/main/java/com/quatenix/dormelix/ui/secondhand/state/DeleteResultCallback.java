package com.quatenix.dormelix.ui.secondhand.state;

import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;

/**
 * Shows the server message either way. Only a positive code removes the row locally.
 */
class DeleteResultCallback extends HttpResultCallback<HttpResult> {
    final DeleteConfirmListener listener;

    DeleteResultCallback(final DeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void _onError(String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }

    @Override
    protected void _onNext(HttpResult result) {
        ToastUtils.showLong(result.message);
        if (result.code > 0) {
            // The position was taken when the dialog was confirmed. If rows shift before the
            // response arrives, another row could be removed.
            listener.adapter.remove(listener.position);
        }
    }
}
