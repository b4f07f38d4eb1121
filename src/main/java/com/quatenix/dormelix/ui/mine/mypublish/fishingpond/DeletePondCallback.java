package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;

class DeletePondCallback extends HttpResultCallback<HttpResult> {

  final MyAddedPondListAdapter adapter;
  final int position;
  final Object item;

  DeletePondCallback(final MyAddedPondListAdapter adapter, final int position) {
    this.adapter = adapter;
    this.position = position;
    this.item = adapter.getItem(position);
  }

  @Override
  protected void _onNext(HttpResult result) {
    ToastUtils.showLong(result.message);
    // Only a positive code removes the row; the server message is shown as a toast in every case.
    // The row is found again by its item, as rows may have shifted since the tap.
    int index = adapter.getData().indexOf(item);
    if (result.code > 0 && index >= 0) {
      adapter.remove(index);
    }
  }

  @Override
  protected void _onError(String msg) {
    ToastUtils.showLong(msg);
  }
}
