/*
 * On a tap, opens a MoreOperateDialog on the current top activity with the pond's share, update
 * and delete flags. It then hands itself to an OperateMenuCallback, which reads its adapter, model
 * and position fields to carry out the chosen action.
 */
package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.quatenix.dormelix.ui.fishingpond.model.PondInfoModel;

import moreoperate.MoreOperateDialog;

class MoreOperateClickListener implements View.OnClickListener {

  final MyAddedPondListAdapter adapter;
  final PondInfoModel model;
  final int position;

  MoreOperateClickListener(final MyAddedPondListAdapter adapter, final PondInfoModel model, final int position) {
    this.adapter = adapter;
    this.model = model;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    new MoreOperateDialog(ActivityUtils.getTopActivity())
      .setShareFlag(model.is_share)
      .setUpdateFlag(model.is_update)
      .setDeleteFlag(model.is_delete)
      .show(new OperateMenuCallback(MoreOperateClickListener.this));
  }
}
