/*
 * RecyclerView adapter that binds each PondInfoModel to a fishing pond list row: image, name,
 * address, price, two tag rows, optional distance and fish lines, and comment and description text
 * with fixed placeholders when they are empty. The tag rows reuse the TextViews already in the
 * layout, shown or hidden per item by fillTextViews.
 */
package com.quatenix.dormelix.ui.fishingpond.list;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.fishingpond.model.PondInfoModel;

import java.util.List;

public class FishingPondListAdapter extends BaseQuickAdapter<PondInfoModel, BaseViewHolder> {


    public FishingPondListAdapter() {
        super(R.layout.fishingpond_list_recycle_item);
    }

    /**
     * Shows list entry i in child i and hides every child with no matching entry, so a recycled
     * row never keeps text from an earlier item; for 3 children and a 2-entry list, children 0 and
     * 1 show text and child 2 is GONE. A null list hides all children, entries beyond the child
     * count are not shown, and every child must be a TextView.
     */
    private void fillTextViews(LinearLayout linearLayout, List<String> list) {
        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) linearLayout.getChildAt(i);
            if (list != null && i < list.size()) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(list.get(i));
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PondInfoModel item) {
        helper.<SimpleDraweeView>getView(R.id.sdr_pond_thumb).setImageURI(item.thumb);

        helper.setText(R.id.tv_pond_name, item.name);

        LinearLayout llPondType = helper.getView(R.id.ll_pond_type);
        fillTextViews(llPondType, item.pond_type);


        LinearLayout llVerify = helper.getView(R.id.ll_verify);
        fillTextViews(llVerify, item.verify);

        helper.setText(R.id.tv_pond_addr, item.address);

        helper.setText(R.id.tv_pond_distance, item.distance);
        // Hidden when distance is null or empty, so the row does not keep an empty view taking up
        // space.
        helper.getView(R.id.tv_pond_distance).setVisibility(TextUtils.isEmpty(item.distance) ? View.GONE : View.VISIBLE);

        helper.setText(R.id.tv_pond_fishs, item.fishs);
        helper.getView(R.id.tv_pond_fishs).setVisibility(TextUtils.isEmpty(item.fishs) ? View.GONE : View.VISIBLE);

        // An empty comment total shows a fixed placeholder instead of blank text.
        if (TextUtils.isEmpty(item.total_comment)) {
            helper.setText(R.id.tv_pond_total_comment, "暂无评论");
        } else {
            helper.setText(R.id.tv_pond_total_comment, item.total_comment);
        }

        helper.setText(R.id.tv_pond_price, item.price);

        if (!TextUtils.isEmpty(item.desc)) {
            // The styled text is built once and cached on the item, so rebinding the same item
            // after scrolling reuses it; once cached it is not rebuilt even if desc changes later.
            if (item.descSpannable == null) {
                SimplifySpanBuild builder = new SimplifySpanBuild();
                builder.b(new SpecialTextUnit("简介：", Color.parseColor("#666666"), 11.0F).A())
                        .c(item.desc);
                item.descSpannable = builder.h();
            }
            helper.setText(R.id.tv_pond_desc, item.descSpannable);
        } else {
            helper.setText(R.id.tv_pond_desc, "暂无简介");
        }

    }
}
