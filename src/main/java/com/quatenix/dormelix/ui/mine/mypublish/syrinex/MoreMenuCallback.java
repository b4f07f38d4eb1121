/*
 * Sends the title chosen in the operations dialog to the matching action, using the adapter, model
 * and index held by the MoreClickListener. Titles must match exactly; any other title does
 * nothing.
 */
package com.quatenix.dormelix.ui.mine.mypublish.syrinex;

import android.text.TextUtils;

import moreoperate.OnOperateSelectedListener;

import publishshare.PublishShareHelper;

class MoreMenuCallback implements OnOperateSelectedListener {

    final MoreClickListener clickListener;

    MoreMenuCallback(final MoreClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelected(String itemTitle) {
        if (TextUtils.equals(itemTitle, "分享")) {
            new PublishShareHelper().share(clickListener.model.shareInfo);
        } else if (TextUtils.equals(itemTitle, "删除")) {
            // Deletion first goes through the adapter's confirmation dialog, not straight to the
            // server.
            clickListener.adapter.confirmDelete(clickListener.model.user_shop_id, clickListener.position);
        } else if (TextUtils.equals(itemTitle, "修改")) {
            if (clickListener.adapter.fragment != null) {
                clickListener.adapter.fragment.editIxraRio(clickListener.model.user_shop_id);
            }
        }
    }
}
