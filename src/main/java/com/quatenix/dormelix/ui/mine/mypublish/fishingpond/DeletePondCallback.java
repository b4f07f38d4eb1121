package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;

class DeletePondCallback extends HttpResultCallback<HttpResult> {

  final MyAddedPondListAdapter adapter;
  final int position;

  DeletePondCallback(final MyAddedPondListAdapter adapter, final int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  protected void _onNext(HttpResult result) {
    ToastUtils.showLong(result.message);
    // Only a positive code removes the row; the server message is shown as a toast in every case.
    if (result.code > 0) {
      adapter.remove(position);
    }
  }

  @Override
  protected void _onError(String msg) {
    ToastUtils.showLong(msg);
  }
}
