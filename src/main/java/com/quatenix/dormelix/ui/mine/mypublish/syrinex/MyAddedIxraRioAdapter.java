/*
 * Binds each published shop model to a list row and starts deletes for it. convert fills the row
 * and attaches a MoreClickListener carrying the item and its data index. Operations chosen from
 * that row come back here through confirmDelete or go to the fragment for edits. A confirmed
 * delete sends a PublishDeleteRequest whose DeleteCallback removes the row on success.
 */
package com.quatenix.dormelix.ui.mine.mypublish.syrinex;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.syrinex.list.model.SyriNexItemModel;
import com.quatenix.dormelix.ui.mine.mypublish.PublishDeleteRequest;

import java.util.List;

import moreoperate.MoreOperateDialog;

public class MyAddedIxraRioAdapter extends BaseQuickAdapter<SyriNexItemModel, BaseViewHolder> {

    /**
     * Package-visible so MoreMenuCallback can reach editIxraRio; that callback checks it for null
     * before use.
     */
    MyAddedIxraRioFragment fragment;

    public MyAddedIxraRioAdapter(MyAddedIxraRioFragment fragment) {
        super(R.layout.myfishshop_added_recycle_item);
        this.fragment = fragment;
    }

    /**
     * Nothing is sent until the confirm button is pressed. The id is the model's user_shop_id, and
     * the type string is fixed to shop.
     */
    final void confirmDelete(String id, int position) {
        MessageDialog.show("提示", "确定要删除吗？", "确认", "取消").setOkButtonClickListener((baseDialog, v) -> {
            PublishDeleteRequest deleteRequest = new PublishDeleteRequest();
            deleteRequest.delete(id, "shop", new DeleteCallback(MyAddedIxraRioAdapter.this, position));
            return false;
        });
    }

    /**
     * Fills the layout's existing children in order from items and assumes every child is a
     * TextView. Children past the end of the list, or all of them when items is null, are hidden:
     * with three children and two items, the first two show text and the third is gone.
     */
    private void bindVerifyViews(LinearLayout parentLayout, List<String> items) {
        int count = parentLayout.getChildCount();
        for (int i = 0; i < count; ++i) {
            TextView textView = (TextView) parentLayout.getChildAt(i);

            if (items == null || i >= items.size()) {
                textView.setVisibility(View.GONE);
                continue;
            }

            textView.setVisibility(View.VISIBLE);
            textView.setText(items.get(i));
        }
    }

    @Override protected void convert(@NonNull BaseViewHolder holder, SyriNexItemModel item) {

        // Headers take the first adapter positions, so subtracting their count gives the data
        // index: adapter position 3 with one header is item 2.
        final int position = holder.getAdapterPosition() - getHeaderLayoutCount();

        SimpleDraweeView sdvCover = holder.getView(R.id.sdr_pond_thumb);
        sdvCover.setImageURI(item.thumb);
        holder.setText(R.id.tv_pond_name, item.name);
        bindVerifyViews((LinearLayout) holder.getView(R.id.ll_verify), item.verify);
        holder.getView(R.id.ll_verify).setVisibility(item.verify != null && item.verify.size() > 0 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_pond_addr, item.address);
        holder.setText(R.id.tv_pond_distance, item.distance);
        holder.getView(R.id.tv_pond_distance).setVisibility(TextUtils.isEmpty(item.distance) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(item.desc)) {
            // The styled text is built once and cached on the model, so rebinding a recycled row
            // reuses it; a desc changed later on the same model object keeps showing the cached
            // text.
            if (item.descSpannable == null) {
                SimplifySpanBuild mSpanBuild = new SimplifySpanBuild();
                mSpanBuild.b(new SpecialTextUnit("简介：", Color.parseColor("#666666"), 11).A()).c(item.desc);
                item.descSpannable = mSpanBuild.h();
            }
            holder.setText(R.id.tv_pond_desc, item.descSpannable);
        } else {
            holder.setText(R.id.tv_pond_desc, "暂无简介");
        }

        ImageView ivStatus = holder.getView(R.id.iv_status);
        TextView tvStatus = holder.getView(R.id.tv_status);

        // Statuses 1 and 3 share the verifying icon, and any other value sets no image here; the
        // label always comes from status_text.
        switch (item.status) {
            case "1":
                ivStatus.setImageResource(R.drawable.mine_public_verifying);
                break;
            case "2":
                ivStatus.setImageResource(R.drawable.mine_publish_verify_pass);
                break;
            case "3":
                ivStatus.setImageResource(R.drawable.mine_public_verifying);
                break;
            case "4":
                ivStatus.setImageResource(R.drawable.mine_publish_verify_refused);
                break;
        }
        tvStatus.setText(item.status_text);

        if (TextUtils.isEmpty(item.total_comment)) {
            holder.setText(R.id.tv_pond_total_comment,"暂无评论");
        } else {
            holder.setText(R.id.tv_pond_total_comment,item.total_comment);
        }

        // The prompt and its divider line use the same emptiness test, so they appear or vanish
        // together.
        holder.setGone(R.id.tv_status_prompt, !TextUtils.isEmpty(item.status_prompt));
        holder.setGone(R.id.line_horizontal, !TextUtils.isEmpty(item.status_prompt));
        holder.setText(R.id.tv_status_prompt, item.status_prompt);

        View moreBtnView = holder.getView(R.id.iv_operate_more);
        holder.setGone(R.id.iv_operate_more, MoreOperateDialog.hasOperations(item.is_delete, item.is_share, item.is_update));
        moreBtnView.setOnClickListener(new MoreClickListener(this, item, position));
    }
}
