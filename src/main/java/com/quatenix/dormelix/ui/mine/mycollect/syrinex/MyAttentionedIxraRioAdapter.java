/*
 * Binds each favorited shop row: thumbnail, name, verify tags, address, distance, comment total
 * and a description with a styled prefix. The unsubscribe button is registered as a child click,
 * so the hosting fragment's onItemChildClick handles it.
 */
package com.quatenix.dormelix.ui.mine.mycollect.syrinex;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.syrinex.list.model.SyriNexItemModel;

import java.util.List;

public class MyAttentionedIxraRioAdapter extends BaseQuickAdapter<SyriNexItemModel, BaseViewHolder> {

    public MyAttentionedIxraRioAdapter() {
        super(R.layout.myfishshop_attentioned_recycle_item);
    }

    /**
     * Reuses the container's fixed set of TextView children, so child i shows tags[i] or is
     * hidden. With three children and tags [a, b], the first two show a and b and the third is
     * gone; tags beyond the child count are not shown, and a null list hides every child.
     */
    private void fillTags(LinearLayout tagContainer, List<String> tags) {
        int childCount = tagContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView tagsView = (TextView) tagContainer.getChildAt(i);
            if (tags == null || i >= tags.size()) {
                tagsView.setVisibility(View.GONE);
            } else {
                tagsView.setVisibility(View.VISIBLE);
                tagsView.setText(tags.get(i));
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SyriNexItemModel item) {
        ((SimpleDraweeView) helper.getView(R.id.sdr_pond_thumb)).setImageURI(item.thumb);
        helper.setText(R.id.tv_pond_name, item.name);

        fillTags((LinearLayout) helper.getView(R.id.ll_verify), item.verify);
        // The container is hidden as a whole when verify is null or empty, after fillTags has
        // already hidden each child.
        helper.getView(R.id.ll_verify).setVisibility(item.verify != null && item.verify.size() > 0 ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tv_pond_addr, item.address);
        helper.setText(R.id.tv_pond_distance, item.distance);
        helper.getView(R.id.tv_pond_distance).setVisibility(!TextUtils.isEmpty(item.distance) ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(item.total_comment)) {
            helper.setText(R.id.tv_pond_total_comment, "暂无评论");
        } else {
            helper.setText(R.id.tv_pond_total_comment, item.total_comment);
        }

        if (!TextUtils.isEmpty(item.desc)) {
            // The built spannable is cached on the model, so it is built once per item and reused
            // when the row is bound again.
            if (item.descSpannable == null) {
                SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
                SpecialTextUnit descPre = new SpecialTextUnit("简介：", Color.parseColor("#666666"), 11f);
                spanBuilder.b(descPre.A()).c(item.desc);
                item.descSpannable = spanBuilder.h();
            }
            helper.setText(R.id.tv_pond_desc, item.descSpannable);
        } else {
            helper.setText(R.id.tv_pond_desc, "暂无简介");
        }

        // Hides the divider only on the last row: with 5 items, position 4 gets GONE and positions
        // 0 to 3 get VISIBLE.
        helper.getView(R.id.v_bottom_line).setVisibility(helper.getAdapterPosition() != mData.size() - 1 ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.rtv_unsubscribe);
    }
}
