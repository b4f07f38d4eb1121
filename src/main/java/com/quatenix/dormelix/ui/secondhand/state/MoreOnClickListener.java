/*
 * Click handler for a row's more button: opens a MoreOperateDialog over the top activity with the
 * row's share and delete flags, and passes itself to ActionCallback, which reads the adapter,
 * model and holder kept here.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import moreoperate.MoreOperateDialog;

class MoreOnClickListener implements View.OnClickListener {
    final MySecondHandListAdapter adapter;
    final MySecondHandModel model;
    final BaseViewHolder holder;

    MoreOnClickListener(final MySecondHandListAdapter adapter, final MySecondHandModel model,
                        final BaseViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        new MoreOperateDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .setShareFlag(model.is_share)
                .setDeleteFlag(model.is_delete)
                .show(new ActionCallback(this));
    }
}
