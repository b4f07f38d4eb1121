/*
 * Binds Goods items into the v3 grid or linear cells, and also wires item clicks and an optional
 * add-to-cart button. convert first calls the static bindItem to display the item. It then
 * attaches a debounced click that opens the goods detail and sends tracking. In grid mode it shows
 * the cart button only when a CartActionListener is set. bindItem follows the same binding steps
 * as SyvaTecAdapter, plus a description line that prefers recommend_desc over short_name.
 */
package com.quatenix.dormelix.Classes.mall.category;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import app.download.GoodsNavigator;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.mall.shoppingcart.CartActionListener;
import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3GoodsModel;

import java.util.List;

import app.util.ScaffoldLayout;
import com.quatenix.dormelix.Const.ProjectConst;

public class SyvaTecV3Adapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    @LayoutRes
    private static final int ITEM_LAYOUT_V3 = R.layout.mall_home_v3_goods_recycle_item;
    @LayoutRes
    private static final int LINEAR_LAYOUT_V3 = R.layout.mall_listview_item_subitem_linear_v3;
    /**
     * 1 selects the grid item layout and any other value selects the linear one.
     * MallIndexCategoryFragment sets 2 for its list mode. The value is read when holders are
     * created and when convert decides on the cart button.
     */
    private int layoutType = 1;

    public void setLayoutType(int type) {
        layoutType = type;
    }

    /**
     * When set, grid cells show the cart button and item clicks send an extra position event.
     */
    private CartActionListener cartListener;

    public void setCartListener(CartActionListener listener) {
        cartListener = listener;
    }

    public SyvaTecV3Adapter() {
        // Passes null data; BaseQuickAdapter then starts with its own empty list, which callers
        // clear through getData().
        this(null);
    }

    public SyvaTecV3Adapter(List<Goods> datas) {
        super(ITEM_LAYOUT_V3, datas);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The incoming layout id is replaced by the one for the current layoutType.
        return super.createBaseViewHolder(parent, layoutType == 1 ? ITEM_LAYOUT_V3 : LINEAR_LAYOUT_V3);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final Goods item) {
        SyvaTecV3Adapter.bindItem(baseViewHolder, item);
        // Opens the detail page from the top activity rather than from the holder's context. The
        // position event is sent only when a cart listener is set, and each stats param only when
        // it is non-empty.
        ClickUtils.applyGlobalDebouncing(baseViewHolder.itemView, v -> {
            GoodsNavigator.openGoodsDetail(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), item.goods_id);
            if (cartListener != null) {
                ScaffoldLayout.track("shoppingCart_goodsRecommendedation_click_" + (baseViewHolder.getAdapterPosition()));
            }
            if (!TextUtils.isEmpty(item.umeng_stats_param)) {
                ScaffoldLayout.track(item.umeng_stats_param);
            }
            if (!TextUtils.isEmpty(item.stats_param)) {
                ScaffoldLayout.reportStats(item.stats_param);
            }
        });
        // 购物车按钮监听
        if (layoutType == 1) {
            final ImageView cartButton = (ImageView) baseViewHolder.getView(R.id.iv_add2cart);
            if (cartListener != null) {
                cartButton.setVisibility(View.VISIBLE);
                ClickUtils.applyGlobalDebouncing(cartButton, v -> {
                    SCV3GoodsModel goodsModel = new SCV3GoodsModel();
                    // Integer.parseInt throws NumberFormatException if goods_id is not a whole
                    // number.
                    goodsModel.goods_id = Integer.parseInt(item.goods_id);
                    goodsModel.goods_name = item.name;
                    goodsModel.img = item.img;
                    goodsModel.valid_state = 1;
                    cartListener.addToCart(goodsModel, 2);
                });
            } else {
                cartButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns img when either ProjectConst flag is set. Otherwise it returns cellular_img, falling
     * back to img when cellular_img is null or empty.
     */
    private static String getImageUrl(Goods goods) {
        if (ProjectConst.alwaysHighDefinition || ProjectConst.isWifi) {
            return goods.img;
        }
        if (TextUtils.isEmpty(goods.cellular_img)) {
            return goods.img;
        }
        return goods.cellular_img;
    }

    public static void bindItem(BaseViewHolder baseViewHolder, Goods item) {
        SimpleDraweeView goodsImageView = (SimpleDraweeView) baseViewHolder.getView(R.id.mall_item_img);
        ImageLoader.loadImage(goodsImageView, getImageUrl(item));

        SimpleDraweeView itemBackgroundView = (SimpleDraweeView) baseViewHolder.getView(R.id.iv_item_background);
        // The null check covers layouts without a background view. The else branch clears an image
        // left on a recycled holder.
        if (!TextUtils.isEmpty(item.active_bg_img) && itemBackgroundView != null) {
            Glide.with(itemBackgroundView).load(item.active_bg_img).transition(DrawableTransitionOptions.withCrossFade()).into(itemBackgroundView);
        } else if (itemBackgroundView != null) {
            Glide.with(itemBackgroundView).clear(itemBackgroundView);
        }

        SimpleDraweeView tagMarkImgView = (SimpleDraweeView) baseViewHolder.getView(R.id.tag_mark_img);
        if (!TextUtils.isEmpty(item.tag_mark_img)) {
            ImageLoader.loadImage(tagMarkImgView, item.tag_mark_img);
            tagMarkImgView.setVisibility(View.VISIBLE);
        } else {
            tagMarkImgView.setVisibility(View.GONE);
        }
        SimpleDraweeView promotionalImageView = (SimpleDraweeView) baseViewHolder.getView(R.id.iv_promotional);
        //活动标识
        if (TextUtils.isEmpty(item.active_img)) {
            promotionalImageView.setVisibility(View.GONE);
        } else {
            promotionalImageView.setImageURI(item.active_img);
            promotionalImageView.setVisibility(View.VISIBLE);
        }
        baseViewHolder.setText(R.id.tv_rmb, item.shop_price_text);
        //价格
        baseViewHolder.setText(R.id.mall_item_price, item.shop_price_num);
        //原价
        TextView originPriceView = (TextView) baseViewHolder.getView(R.id.mall_item_origin_price);
        originPriceView.setText(item.market_price_text + " " + item.market_price_num);
        // Strike-through is drawn only when there is a market price; otherwise the flag is removed
        // from a recycled view.
        if (!TextUtils.isEmpty(item.market_price_num)) {
            originPriceView.getPaint().setAntiAlias(true);//抗锯齿
            originPriceView.getPaint().setFlags(originPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            originPriceView.getPaint().setFlags(originPriceView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        baseViewHolder.setText(R.id.mall_item_people, item.pay_num_text);
        baseViewHolder.setText(R.id.mall_item_title, item.name);
        //促销活动文本
        TextView moreTextView = (TextView) baseViewHolder.getView(R.id.mall_item_more_text);
        if (!TextUtils.isEmpty(item.promote_desc)) {
            moreTextView.setText(item.promote_desc);
            moreTextView.setVisibility(View.VISIBLE);
        } else {
            moreTextView.setVisibility(View.GONE);
        }

        //新品标签
        LinearLayout tagMarkLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_tag_mark);
        List<String> tag_mark_list = item.tag_mark_list;
        // Fills the existing TextView children in order and hides the rest. Example: 3 children
        // and 1 tag show tag 0 and hide children 1 and 2.
        if (tag_mark_list != null && tag_mark_list.size() != 0) {
            tagMarkLayout.setVisibility(View.VISIBLE);
            int childCount = tagMarkLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                TextView childAt = (TextView) tagMarkLayout.getChildAt(i);
                if (i < item.tag_mark_list.size()) {
                    childAt.setVisibility(View.VISIBLE);
                    childAt.setText(item.tag_mark_list.get(i));
                } else {
                    childAt.setVisibility(View.GONE);
                }
            }
        } else {
            tagMarkLayout.setVisibility(View.GONE);
        }

        baseViewHolder.setText(R.id.tv_tag_mark_text, item.tag_mark_text);
        ((SimpleDraweeView) baseViewHolder.getView(R.id.iv_tag_mark_text_img)).setImageURI(item.tag_mark_text_img);

        TextView goodsDescView = (TextView) baseViewHolder.getView(R.id.tv_goods_desc);
        // Example: recommend_desc "Hot" and short_name "Tee" show "Hot" in #FA2F23; an empty
        // recommend_desc shows "Tee" in #999999; both empty hide the view.
        boolean flag = !TextUtils.isEmpty(item.short_name) || !TextUtils.isEmpty(item.recommend_desc);
        goodsDescView.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (flag) {
            goodsDescView.setText(TextUtils.isEmpty(item.recommend_desc) ? item.short_name : item.recommend_desc);
            goodsDescView.setTextColor(Color.parseColor(TextUtils.isEmpty(item.recommend_desc) ? "#999999" : "#FA2F23"));
        }

    }
}
