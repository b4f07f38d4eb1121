/*
 * Binds recommended goods rows, loading each product's image and showing its title, price text and
 * sales count text.
 */
package com.quatenix.groupon.ui.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.R;
import com.quatenix.groupon.model.GNTargetModel;

public class RecommendGoodsItemAdapter extends BaseQuickAdapter<GNTargetModel, BaseViewHolder> {

    public RecommendGoodsItemAdapter() {
        super(R.layout.groupon_detail_product_recommend_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GNTargetModel item) {
        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);
        ImageLoader.loadImage(iv_goods_image, item.img);
        // Each setText returns the holder, so the three text fields are set in one chained call.
        helper.setText(R.id.tv_goods_name, item.title)
                .setText(R.id.tv_goods_price, item.price_text)
                .setText(R.id.tv_goods_sales_total, item.pay_num_text);
    }
}
