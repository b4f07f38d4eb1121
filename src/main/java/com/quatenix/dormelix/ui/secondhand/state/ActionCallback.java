/*
 * Maps the title picked in a row's more-operations dialog to an action: sharing, or a delete
 * confirmation; other titles are ignored.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import android.text.TextUtils;

import moreoperate.OnOperateSelectedListener;
import publishshare.PublishShareHelper;

class ActionCallback implements OnOperateSelectedListener {
    final MoreOnClickListener listener;

    ActionCallback(final MoreOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(String title) {
        if (TextUtils.equals(title, "分享")) {
            new PublishShareHelper().share(listener.model.shareInfo);
        } else if (TextUtils.equals(title, "删除")) {
            // The position is read when the option is picked, so it follows any row moves since
            // the dialog opened.
            listener.adapter.showDeleteConfirm(listener.model.secondHandInfo.id, listener.holder.getAdapterPosition());
        }
    }
}
