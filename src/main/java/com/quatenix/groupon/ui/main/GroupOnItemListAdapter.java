/*
 * Binds a mixed list for the group-buy home page, using the view type to choose between a goods
 * card and an ad card. The constructor registers one layout per item type. convert sends type 2 to
 * bindAdItem and every other type to bindGoodsItem. Goods cards build their price lines with
 * SpanUtils; text views with empty text are hidden.
 */
package com.quatenix.groupon.ui.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.R;
import com.quatenix.groupon.model.GroupOnItemModel;

public class GroupOnItemListAdapter extends BaseMultiItemQuickAdapter<GroupOnItemModel, BaseViewHolder> {

    public GroupOnItemListAdapter() {
        // The adapter starts with no data, and items are added later. Each item's type selects one
        // of the two layouts registered below.
        super(null);
        addItemType(3, R.layout.groupon_main_item_goods);
        addItemType(2, R.layout.groupon_main_item_ad);
    }

    private void bindGoodsItem(BaseViewHolder holder, GroupOnItemModel item) {
        // 商品主图
        ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_goods_image), item.img);

        // 商品名称
        holder.setText(R.id.tv_goods_name, item.title);

        // 组团人数
        holder.getView(R.id.tv_group_buying_total).setVisibility(
                !TextUtils.isEmpty(item.people_num_text) ? View.VISIBLE : View.GONE);
        // The view is hidden with GONE instead of INVISIBLE when the text is empty, so the space
        // it would take up collapses.
        holder.setText(R.id.tv_group_buying_total, item.people_num_text);

        // 配送优惠
        holder.getView(R.id.tv_postage_hint).setVisibility(
                !TextUtils.isEmpty(item.free_shiping_text) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_postage_hint, item.free_shiping_text);

        // 拼团售价部分
        SpanUtils spanUtils2 = new SpanUtils();
        if (!TextUtils.isEmpty(item.price_desc)) {
            spanUtils2.append(item.price_desc);
        }
        if (!TextUtils.isEmpty(item.price_text)) {
            // The list price follows a gap of size 10, is padded with spaces, and is struck
            // through. SpanUtils style setters apply only to the most recently appended segment,
            // so the strikethrough never reaches price_desc.
            spanUtils2.appendSpace(10).append(" " + item.price_text + " ")
                      .setStrikethrough();
        }
        holder.setText(R.id.tv_price_text, spanUtils2.create());

        // 团长价
        SpanUtils spanUtils3 = new SpanUtils();
        if (!TextUtils.isEmpty(item.cmder_price_desc)) {
            spanUtils3.append(item.cmder_price_desc);
        }
        if (!TextUtils.isEmpty(item.cmder_price_text)) {
            // Only the organiser price value is bold and 15sp. Its description label keeps the
            // default style.
            spanUtils3.append(item.cmder_price_text)
                      .setBold()
                      .setFontSize(ConvertUtils.sp2px(15.0F));
        }
        holder.setText(R.id.tv_colonel_price, spanUtils3.create());

        // 销量
        holder.setText(R.id.tv_sales, item.pay_num_text);

        // 按钮点击
        holder.addOnClickListener(R.id.btn_group_buying);
    }

    private void bindAdItem(BaseViewHolder holder, GroupOnItemModel item) {
        holder.setText(R.id.tv_item_title, item.title);
        ImageView imageView = holder.getView(R.id.iv_ad_image);
        ImageLoader.loadImage(imageView, item.img);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupOnItemModel item) {
        // Type 2 is an ad. Any other type, including unregistered ones, is bound as a goods card.
        if (holder.getItemViewType() == 2) {
            bindAdItem(holder, item);
            return;
        }

        bindGoodsItem(holder, item);
    }
}
