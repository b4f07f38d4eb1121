package com.quatenix.dormelix.ui.mine.mypublish.syrinex;

import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;

/**
 * Removes a row from the adapter after the server confirms deletion of the shop.
 */
class DeleteCallback extends HttpResultCallback<HttpResult> {

    final int position;
    final MyAddedIxraRioAdapter adapter;
    final Object item;

    DeleteCallback(final MyAddedIxraRioAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
        this.item = adapter.getItem(position);
    }

    @Override protected void _onError(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override protected void _onNext(HttpResult data) {
        ToastUtils.showLong(data.message);
        // The server message is always shown, but a code of zero or less leaves the list
        // unchanged.
        // The row is found again by its item, as the list may have changed before the reply.
        int index = adapter.getData().indexOf(item);
        if (data.code > 0 && index >= 0) {
            adapter.remove(index);
        }
    }
}
