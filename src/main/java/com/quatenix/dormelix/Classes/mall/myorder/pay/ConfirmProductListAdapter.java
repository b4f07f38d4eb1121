/*
 * Binds each ConfirmOrderProductModel on the order-confirmation screen to a product row showing
 * image, name, model and quantity, plus optional tips, freebies, services, control tips and coupon
 * tips. Each row looks at the next item in the data list to choose its divider, and at its own
 * index to choose its bottom space. The lines and gaps between the optional sections come from
 * three flags: whether the item has freebies, services or tips.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.common.customview.freebies.FreeBiesView;
import com.quatenix.dormelix.Classes.mall.goods.service.GoodsServiceView;
import com.quatenix.dormelix.R;

public class ConfirmProductListAdapter extends BaseQuickAdapter<ConfirmOrderProductModel, BaseViewHolder> {

    public ConfirmProductListAdapter() {
        super(R.layout.mall_item_confirm_order_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderProductModel item) {

        ConfirmOrderProductModel nextGoods = null;
        // Layout positions include header views, so subtracting getHeaderLayoutCount gives the
        // data index, and +1 points at the next item. For example, with one header, layout
        // position 3 is data index 2 and compares itself with index 3.
        int nextIndex = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;

        // For the last item nextIndex equals the size, so nextGoods stays null and the divider is
        // shown.
        if (nextIndex < getData().size()) {
            nextGoods = getData().get(nextIndex);
        }

        // 不同型号的商品显示底部分割线，相同ID的商品之间不显示分割线
        helper.getView(R.id.view_bottom_divider).setVisibility((nextGoods == null || item.goods_id != nextGoods.goods_id) ? View.VISIBLE : View.GONE);
       // 其他商品显示底部空低
        helper.getView(R.id.view_10dp_space).setVisibility((helper.getLayoutPosition() - getHeaderLayoutCount()) != getData().size() - 1 ? View.VISIBLE : View.GONE);

        // A null or empty thumb gives a null Uri rather than being parsed.
        Uri uri = TextUtils.isEmpty(item.thumb) ? null : Uri.parse(item.thumb);
        ImageLoader.loadImageUri((SimpleDraweeView) helper.getView(R.id.confirm_product_img), uri);
        helper.setText(R.id.confirm_product_name, item.name);
        helper.setText(R.id.confirm_product_type, "型号： " + item.model);
        helper.setText(R.id.confirm_product_total, "×" + item.num);

        // In this adapter library, passing true to setGone shows the view. Worked case with
        // freebies present, no tip and services present: horizontal_line_view gets true,
        // view_goods_bottom_gap gets false and view_freebie_bottom_gap gets true.
        boolean hasFreeBies = item.freebies != null && item.freebies.size() > 0;
        boolean hasServices = item.services != null && item.services.size() > 0;
        boolean noTip = TextUtils.isEmpty(item.tips);
        if (TextUtils.isEmpty(item.tips)) {
            helper.getView(R.id.tipTextLayout).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tipText, item.tips);
            helper.getView(R.id.tipTextLayout).setVisibility(View.VISIBLE);
        }

        FreeBiesView freeBiesView = helper.getView(R.id.freebiesView);
        if (!hasFreeBies) {
            freeBiesView.setVisibility(View.GONE);
        } else {
            freeBiesView.setVisibility(View.VISIBLE);
        }

        //有无商品服务条目都显示分割线
        helper.setGone(R.id.horizontal_line_view, (hasFreeBies || !noTip) && hasServices);
        //有无赠品,赠品信息,商品服务条目都显示底部间隙
        helper.setGone(R.id.view_goods_bottom_gap, (!hasFreeBies && noTip && !hasServices));

        helper.setGone(R.id.view_freebie_bottom_gap, (hasFreeBies || !noTip));
        // The list is passed regardless of hasFreeBies; when there are none, the view has already
        // been hidden above.
        freeBiesView.load(item.freebies);


        GoodsServiceView serviceView = helper.getView(R.id.serviceView);
        serviceView.setVisibility((item.services != null && item.services.size() > 0) ? View.VISIBLE : View.GONE);
        // showExample is set before fillServices so the fill sees the false value.
        serviceView.showExample = false;
        serviceView.fillServices(item.goods_id + "", item.services, null);

        SuperTextView tvControlTips = helper.getView(R.id.tv_control_tips);
        if (!TextUtils.isEmpty(item.control_tips)) {
            tvControlTips.setVisibility(View.VISIBLE);

            tvControlTips.setCenterString(item.control_tips);
        } else {
            tvControlTips.setVisibility(View.GONE);
        }

        // The coupon tips row is shown only when there is non-empty text.
        if (TextUtils.isEmpty(item.coupon_tips)) {
            helper.getView(R.id.ll_coupon_tips).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_coupon_tips).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupon_tips, item.coupon_tips);
        }
    }

}
