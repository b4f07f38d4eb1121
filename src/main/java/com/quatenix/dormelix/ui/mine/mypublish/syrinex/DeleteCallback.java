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

    DeleteCallback(final MyAddedIxraRioAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override protected void _onError(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override protected void _onNext(HttpResult data) {
        ToastUtils.showLong(data.message);
        // The server message is always shown, but a code of zero or less leaves the list
        // unchanged.
        if (data.code > 0) {
            // Removes by the position captured at bind time. If the list changed before the reply
            // arrived, this can remove a different row.
            adapter.remove(position);
        }
    }
}
