/*
 * Handles the server's answer to deleting a post. It shows the returned message, or the error, as
 * a long toast, and removes the post's row from the adapter only when the result code is positive.
 */
package com.quatenix.dormelix.ui.mine.mypublish.post;

import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;

class DeleteResultCallback extends HttpResultCallback<HttpResult> {
    final PlazaItemAdapter adapter;
    final int position;
    final Object item;

    DeleteResultCallback(PlazaItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // The item is read when the callback is built, which happens when the user confirms the
        // delete, so it names the row that was asked about.
        this.item = adapter.getItem(position);
    }

    @Override
    protected void _onError(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    protected void _onNext(HttpResult result) {
        ToastUtils.showLong(result.message);

        // The row is found again by its item, as an earlier removal may have shifted rows.
        int index = adapter.getData().indexOf(item);
        // A code of zero or below, or an item no longer in the list, leaves the rows as they are.
        if (result.code > 0 && index >= 0) {
            // 删除item
            adapter.remove(index);
        }
    }
}
