/*
 * Acts on the label picked in the more-operations menu. "分享" passes the post's share info to
 * PublishShareHelper, "删除" asks the adapter to confirm deleting the post at the listener's
 * position, and any other label does nothing.
 */
package com.quatenix.dormelix.ui.mine.mypublish.post;

import android.text.TextUtils;

import moreoperate.OnOperateSelectedListener;
import publishshare.PublishShareHelper;

class OperateMenuCallback implements OnOperateSelectedListener {
    final OperateMoreClickListener listener;

    OperateMenuCallback(OperateMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(String label) {
        if (TextUtils.equals(label, "分享")) {
            new PublishShareHelper().share(listener.module.shareInfo);
        } else if (TextUtils.equals(label, "删除")) {
            listener.adapter.showDeleteDialog(listener.module.threadInfo.getTid(), listener.position);
        }
    }
}
