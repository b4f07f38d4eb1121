/*
 * Acts on the entry chosen in the more-operate dialog for one second-hand row, matched by its
 * label. "分享" (share) opens a share popup, "删除" (delete) asks for confirmation, and any other
 * label does nothing.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.ui.mine.mypublish.share.PublishShareInfo;
import com.quatenix.groupon.ui.state.SharePopup;

import utils.AppUtils;
import moreoperate.OnOperateSelectedListener;
import androidx.appcompat.app.AlertDialog;

public final class ShareDeleteListener implements OnOperateSelectedListener {
    public final SecondHandItem item;
    public final BaseViewHolder helper;
    public final ItemClickDispatcher dispatcher;

    public ShareDeleteListener(ItemClickDispatcher dispatcher, SecondHandItem item, BaseViewHolder helper) {
        this.dispatcher = dispatcher;
        this.item = item;
        this.helper = helper;
    }

    @Override
    public final void onSelected(String action) {
        if (TextUtils.equals(action, "分享")) {
            PublishShareInfo shareInfo = this.item.shareInfo;
            Activity activity = AppUtils.getTopActivity();
            ShareInfoModel model = new ShareInfoModel();
            // With no share info, the model keeps its default fields and the popup is still shown.
            if (shareInfo != null) {
                model.title = shareInfo.getTitle();
                model.share_img = shareInfo.getShare_img();
                model.url = shareInfo.getShare_url();
                model.desc = shareInfo.getShareText();
                model.copy_link = shareInfo.getCopy_link();
            }
            SharePopup popup = new SharePopup(activity, model);
            popup.addShareItems(12, 11, 47);
            popup.build().showPopupWindow();
        } else if (TextUtils.equals(action, "删除")) {
            // The host is a SecondHandAdapter because the adapter creates its type 0 dispatchers
            // with itself as host.
            SecondHandAdapter adapter = (SecondHandAdapter) this.dispatcher.host;
            String id = this.item.secondHandInfo.id;
            // The row position is read when the entry is chosen and stays fixed in the confirm
            // listener. The cancel button has no listener, so it just closes the dialog.
            int position = this.helper.getAdapterPosition();
            AlertDialog.Builder builder = new AlertDialog.Builder(AppUtils.getTopActivity());
            builder.setMessage("确定要删除吗？");
            builder.setPositiveButton("确定", new DeleteConfirmListener(adapter, id, position));
            builder.setNegativeButton("取消", null);
            builder.show();
        }

    }
}
