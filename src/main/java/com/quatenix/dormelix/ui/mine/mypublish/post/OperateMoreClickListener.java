/*
 * Opens the more-operations dialog for one post when its more button is clicked. Share and delete
 * are enabled from the post's own flags, and the listener passes itself to an OperateMenuCallback
 * so the chosen action can reach the adapter, the post and its bound position.
 */
package com.quatenix.dormelix.ui.mine.mypublish.post;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;

import moreoperate.MoreOperateDialog;

class OperateMoreClickListener implements View.OnClickListener {
    final PlazaItemAdapter adapter;
    final PlazaModule module;
    final int position;

    OperateMoreClickListener(PlazaItemAdapter adapter, PlazaModule module, int position) {
        this.adapter = adapter;
        this.module = module;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new MoreOperateDialog(ActivityUtils.getTopActivity())
                .setShareFlag(module.is_share)
                .setDeleteFlag(module.is_delete)
                .show(new OperateMenuCallback(this));
    }
}
