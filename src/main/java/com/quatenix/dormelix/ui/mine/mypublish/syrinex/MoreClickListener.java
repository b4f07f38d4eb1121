/*
 * Opens the operations dialog when a row's more button is tapped, with share, edit and delete
 * enabled from the model's flags. The listener holds the adapter, the model and its index from
 * binding, and hands itself to MoreMenuCallback, which reads those fields.
 */
package com.quatenix.dormelix.ui.mine.mypublish.syrinex;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.quatenix.dormelix.ui.syrinex.list.model.SyriNexItemModel;

import moreoperate.MoreOperateDialog;

class MoreClickListener implements View.OnClickListener {

    final MyAddedIxraRioAdapter adapter;
    final SyriNexItemModel model;
    final int position;

    MoreClickListener(final MyAddedIxraRioAdapter adapter, final SyriNexItemModel model, final int position) {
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
            .show(new MoreMenuCallback(this));
    }
}
