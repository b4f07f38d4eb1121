/*
 * Handles the server reply to a delete request: errors and replies are shown as long toasts, and a
 * positive reply code removes the deleted row from the adapter.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;

class DeleteResultCallback extends HttpResultCallback<HttpResult> {
    final DeleteConfirmListener listener;
    final Object item;

    DeleteResultCallback(final DeleteConfirmListener listener) {
        this.listener = listener;
        // Captured at construction from the position the confirm listener carries, before any
        // reply can change the list.
        this.item = listener.adapter.getItem(listener.position);
    }

    @Override
    protected void _onError(String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }

    @Override
    protected void _onNext(HttpResult result) {
        ToastUtils.showLong(result.message);
        // The row is found again by its item, as rows may have shifted before the response.
        int index = listener.adapter.getData().indexOf(item);
        if (result.code > 0 && index >= 0) {
            listener.adapter.remove(index);
        }
    }
}
