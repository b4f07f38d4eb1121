package com.quatenix.dormelix.ui.mine.mypublish.post;

import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;

/**
 * Removes the row only when the server reports a positive code; otherwise only the message is
 * shown.
 */
class DeleteResultCallback extends HttpResultCallback<HttpResult> {
    final PlazaItemAdapter adapter;
    final int position;

    DeleteResultCallback(PlazaItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    protected void _onError(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    protected void _onNext(HttpResult result) {
        ToastUtils.showLong(result.message);

        // Removes by the stored position, so an earlier removal that shifted rows without a rebind
        // would remove the wrong item.
        if (result.code > 0) {
            // 删除item
            adapter.remove(position);
        }
    }
}
