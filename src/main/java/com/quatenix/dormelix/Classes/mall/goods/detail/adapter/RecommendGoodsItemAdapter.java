/*
 * Binds recommended Goods to a product card showing the image, an optional promotional badge, the
 * title, the current price and a struck-through market price. Every row reports view type 1013
 * whatever its position.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.R;

public class RecommendGoodsItemAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    public RecommendGoodsItemAdapter() {
        super(R.layout.view_product_recommend_item);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // A constant value means every data row shares one holder type.
        return 1013;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Goods item) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.mall_item_img);

        SimpleDraweeView ivPromotion = helper.getView(R.id.iv_promotional);
        // An empty active_img hides the badge. The other branch sets both the image and the
        // visibility, because a reused holder may have been hidden by an earlier row.
        if (TextUtils.isEmpty(item.active_img)) {
            ivPromotion.setVisibility(View.GONE);
        } else {
            ivPromotion.setImageURI(item.active_img);
            ivPromotion.setVisibility(View.VISIBLE);
        }
        // Chooses the full image when NetworkUtils.isWifiConnected() is true and the cellular-sized image
        // otherwise.
        ImageLoader.loadImage(simpleDraweeView, NetworkUtils.isWifiConnected() ? item.img : item.cellular_img);

        helper.setText(R.id.mall_item_title, item.name)
                .setText(R.id.tv_rmb, item.shop_price_text)
                .setText(R.id.mall_item_price, item.shop_price_num);

        TextView tvOriginPrice = helper.getView(R.id.mall_item_origin_price);
        // Joins the currency text and the number with a space. For example, "RMB" and "99" give
        // "RMB 99".
        tvOriginPrice.setText(item.market_price_text + " " + item.market_price_num);

        tvOriginPrice.getPaint().setAntiAlias(true);
        // ORs the strike-through flag into the current flags, so the anti-alias flag set just
        // above stays on.
        tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
