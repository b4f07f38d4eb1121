/*
 * Binds the user's own second-hand posts to rows and starts the per-row actions. Each bind sets a
 * status icon and texts, toggles optional views, fills the image grid and attaches listeners. The
 * more button leads through MoreOnClickListener and ActionCallback back to showDeleteConfirm,
 * whose confirm listener runs the delete. Tapping a row opens its detail page only when its status
 * is 2.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.customview.MutiImagesView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity;

import moreoperate.MoreOperateDialog;

public class MySecondHandListAdapter extends BaseQuickAdapter<MySecondHandModel, BaseViewHolder> {
    public MySecondHandListAdapter() {
        super(R.layout.secondhand_my_item_recycle_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySecondHandModel item) {
        TextView tvstateText = (TextView) helper.getView(R.id.tv_state_text);
        ImageView ivStateIcon = (ImageView) helper.getView(R.id.iv_state_icon);
        // Only statuses 1, 2 and 3 set an icon here; any other value sets none.
        switch (item.secondHandInfo.status) {
            case 1:
                ivStateIcon.setImageResource(R.drawable.mine_public_verifying);
                break;

            case 2: {
                ivStateIcon.setImageResource(R.drawable.mine_publish_verify_pass);
                break;
            }

            case 3:
                ivStateIcon.setImageResource(R.drawable.mine_publish_verify_refused);
                break;
        }
        tvstateText.setText(item.secondHandInfo.status_text);
        helper.setText(R.id.tv_title, item.secondHandInfo.title);
        String content = item.secondHandInfo.content;
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        // Empty or null content hides the text view instead of leaving a blank gap.
        tvContent.setVisibility(TextUtils.isEmpty(content)?View.GONE:View.VISIBLE);
        tvContent.setText(content);
        // The audit note and its divider line show only when audit_desc is non-empty; otherwise
        // both are gone.
        helper.setGone(R.id.tv_audit_desc,!TextUtils.isEmpty(item.secondHandInfo.audit_desc));
        helper.setGone(R.id.line_horizontal,!TextUtils.isEmpty(item.secondHandInfo.audit_desc));
        helper.setText(R.id.tv_audit_desc, item.secondHandInfo.audit_desc);
        ((MutiImagesView) helper.getView(R.id.images_view)).init()
                .notifyDraftModelChanged(item.imgs, item.secondHandInfo.style);
        helper.setText(R.id.tv_addr_time, item.secondHandInfo.city_name + " · " + item.secondHandInfo.create_time_short);
        helper.setText(R.id.tv_comment_total, String.valueOf(item.nums.total_comment));
        // The more button is shown only when MoreOperateDialog.hasOperations reports true for the
        // item's delete and share flags.
        helper.setGone(R.id.iv_operate_more, MoreOperateDialog.hasOperations(item.is_delete, item.is_share));
        // A new listener is attached on every bind, so a recycled view never keeps the previous
        // item's model.
        helper.getView(R.id.iv_operate_more).setOnClickListener(new MoreOnClickListener(this, item, helper));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.secondHandInfo.status == 2) {
                    SecondHandDetailActivity.Companion.start(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), item.secondHandInfo.id);
                }
            }
        });
    }

    /**
     * engine receives the item id from ActionCallback, and index receives the row position. The
     * negative button has no listener, so cancelling only closes the dialog.
     */
    final void showDeleteConfirm(String engine, int index) {
        new AlertDialog.Builder(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .setMessage("确定要删除吗？")
                .setPositiveButton("确定", new DeleteConfirmListener(this, engine, index))
                .setNegativeButton("取消", null)
                .show();
    }
}
