/*
 * Binds each SecondHandItem to a row in the user's list of second-hand posts: a status icon and
 * text, title, content, audit note, images, city and time, and comment count. Each time a row is
 * bound, it also attaches a fresh type 0 ItemClickDispatcher to the more button, carrying this
 * adapter, the item and the holder. It also attaches an OpenDetailListener to the whole row.
 */
package com.quatenix.dormelix.ui.secondhand.state;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.customview.MutiImagesView;
import com.quatenix.dormelix.R;

import java.util.List;

public final class SecondHandAdapter extends BaseQuickAdapter {
    public static final int DEFAULT_TYPE = 0;

    public SecondHandAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object object) {
        SecondHandItem item = (SecondHandItem) object;
        TextView tv_status = (TextView) helper.getView(R.id.tv_state_text);

        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_state_icon);
        // Status 1, 2 and 3 map to the verifying, passed and refused icons; this switch sets no
        // icon for any other value.
        switch (item.secondHandInfo.status) {
            case 1:
                iv_icon.setImageResource(R.drawable.mine_public_verifying);
                break;
            case 2:
                iv_icon.setImageResource(R.drawable.mine_publish_verify_pass);
                break;
            case 3:
                iv_icon.setImageResource(R.drawable.mine_publish_verify_refused);
        }
        tv_status.setText(item.secondHandInfo.status_text);

        helper.setText(R.id.tv_title, item.secondHandInfo.title);
        String text = item.secondHandInfo.content;
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        tv_content.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        tv_content.setText(text);
        // BaseViewHolder.setGone shows the view when its flag is true, so the audit note and its
        // divider appear only when audit_desc is non-empty.
        helper.setGone(R.id.tv_audit_desc, !TextUtils.isEmpty(item.secondHandInfo.audit_desc));
        helper.setGone(R.id.line_horizontal, !TextUtils.isEmpty(item.secondHandInfo.audit_desc));
        helper.setText(R.id.tv_audit_desc, item.secondHandInfo.audit_desc);
        MutiImagesView multiImagesView = (MutiImagesView) helper.getView(R.id.images_view);
        multiImagesView.init().notifyDraftModelChanged(item.imgs, item.secondHandInfo.style);

        String addr = item.secondHandInfo.city_name;
        String time = item.secondHandInfo.create_time_short;
        // For example, city "A" and time "B" give "A · B".
        helper.setText(R.id.tv_addr_time, addr + " · " + time);
        helper.setText(R.id.tv_comment_total, String.valueOf(item.nums.total_comment));
        String is_delete = item.is_delete;
        String is_share = item.is_share;
        // The more button is visible when either flag equals "2".
        helper.setGone(R.id.iv_operate_more, TextUtils.equals(is_delete, "2") || TextUtils.equals(is_share, "2"));
        helper.getView(R.id.iv_operate_more).setOnClickListener(new ItemClickDispatcher(0, this, item, helper));

        helper.itemView.setOnClickListener(new OpenDetailListener(item));
    }
}
