/*
 * Binds Goods objects into list item views. Each convert call sets the image, price, tag and
 * description views from the goods fields, hiding or clearing views whose field is empty because
 * holders are reused between items. layoutMode picks the item layout in createBaseViewHolder and,
 * when it is 1, whether the add-to-cart icon is handled. cartHelper decides that icon's
 * visibility.
 */
package com.quatenix.dormelix.Classes.mall.category;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.r_2;

import app.clicks.ClickDispatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.Const.ProjectConst;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import utils.AppUtils;

import java.util.List;

public final class GoodsAdapter extends BaseQuickAdapter {

    /**
     * When non-null, each item in layoutMode 1 shows the add-to-cart icon with a click handler;
     * when null the icon is hidden.
     */
    public r_2 cartHelper;
    /**
     * 1 selects the grid item layout with the add-to-cart icon and any other value the linear
     * layout; holders already created keep the layout they were built with.
     */
    public int layoutMode = 1;

    public GoodsAdapter(@Nullable List list) {
        // This layout id is replaced in createBaseViewHolder, which chooses by layoutMode instead.
        super(R.layout.mall_home_v3_goods_recycle_item, list);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object o) {
        Goods goods = (Goods) o;

        SimpleDraweeView mall_item_img = helper.getView(R.id.mall_item_img);
        String img = goods.img;
        // The cellular image is used only when neither alwaysHighDefinition nor isWifi holds and
        // cellular_img is non-empty; for example isWifi false, alwaysHighDefinition false and a
        // cellular_img present gives cellular_img, while with isWifi true goods.img is always
        // used.
        if (!(ProjectConst.alwaysHighDefinition || ProjectConst.isWifi)) {
            if (!TextUtils.isEmpty(goods.cellular_img)) {
                img = goods.cellular_img;
            }
        }
        mall_item_img.setImageURI(img);

        SimpleDraweeView ivItembg = helper.getView(R.id.iv_item_background);
        // Skipped when the layout has no such view; without a background image a recycled view's
        // old image is cleared.
        if (!TextUtils.isEmpty(goods.active_bg_img) && ivItembg != null) {
            RequestManager glidRequestManager = Glide.with(ivItembg);
            RequestBuilder<Drawable> builder = glidRequestManager.load(goods.active_bg_img);
            builder.transition(DrawableTransitionOptions.withCrossFade(300)).into(ivItembg);
        } else if (ivItembg != null) {
            Glide.with(ivItembg).clear(ivItembg);
        }

        SimpleDraweeView ivTagMark = helper.getView(R.id.tag_mark_img);
        if (!TextUtils.isEmpty(goods.tag_mark_img)) {
            ivTagMark.setImageURI(goods.tag_mark_img);
            ivTagMark.setVisibility(View.VISIBLE);
        } else {
            ivTagMark.setVisibility(View.GONE);
        }

        SimpleDraweeView hotImg = helper.getView(R.id.iv_promotional);
        if (TextUtils.isEmpty(goods.active_img)) {
            hotImg.setVisibility(View.GONE);
        } else {
            hotImg.setImageURI(goods.active_img);
            hotImg.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_rmb, goods.shop_price_text);

        helper.setText(R.id.mall_item_price, goods.shop_price_num);

        TextView itemOriginPrice = helper.getView(R.id.mall_item_origin_price);
        itemOriginPrice.setText(goods.market_price_text + " " + goods.market_price_num);

        // 有原价时显示删除线
        if (!TextUtils.isEmpty(goods.market_price_num)) {
            itemOriginPrice.getPaint().setAntiAlias(true);
            itemOriginPrice.getPaint().setFlags(itemOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Clearing the flag matters because a reused view may still carry the strike-through
            // from an earlier item.
            itemOriginPrice.getPaint().setFlags(itemOriginPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        helper.setText(R.id.mall_item_people, goods.pay_num_text);

        helper.setText(R.id.mall_item_title, goods.name);

        TextView moreText = helper.getView(R.id.mall_item_more_text);
        if (!TextUtils.isEmpty(goods.promote_desc)) {
            moreText.setText(goods.promote_desc);
            moreText.setVisibility(View.VISIBLE);
        } else {
            moreText.setVisibility(View.GONE);
        }

        LinearLayout llTagMark = helper.getView(R.id.ll_tag_mark);
        if (goods.tag_mark_list == null || goods.tag_mark_list.size() == 0) {
            llTagMark.setVisibility(View.GONE);
        } else {
            llTagMark.setVisibility(View.VISIBLE);
            // Fills the layout's existing TextViews in order: tags beyond the child count are not
            // shown and children beyond the tag count are hidden, so 3 children with 2 tags show
            // two and hide the third.
            for (int i = 0, count = llTagMark.getChildCount(); i < count; i++) {
                TextView textView = (TextView) llTagMark.getChildAt(i);
                if (i < goods.tag_mark_list.size()) {
                    textView.setVisibility(View.VISIBLE);
                    String tagStr = goods.tag_mark_list.get(i);
                    textView.setText(tagStr);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }

        helper.setText(R.id.tv_tag_mark_text, goods.tag_mark_text);

        SimpleDraweeView ivTagmarkText = helper.getView(R.id.iv_tag_mark_text_img);
        ivTagmarkText.setImageURI(goods.tag_mark_text_img);

        TextView goodsDesText = helper.getView(R.id.tv_goods_desc);
        // Shown when short_name or recommend_desc is non-empty; recommend_desc wins and is drawn
        // red, otherwise short_name is drawn grey.
        boolean showREcommendView = !(TextUtils.isEmpty(goods.short_name) && TextUtils.isEmpty(goods.recommend_desc));
        goodsDesText.setVisibility(showREcommendView ? View.VISIBLE : View.GONE);
        if (showREcommendView) {
            goodsDesText.setText(TextUtils.isEmpty(goods.recommend_desc) ? goods.short_name : goods.recommend_desc);
            goodsDesText.setTextColor(Color.parseColor(TextUtils.isEmpty(goods.recommend_desc) ? "#999999" : "#FA2F23"));
        }

        // The click listener is attached again on every bind so it carries the current goods and
        // holder.
        AppUtils.setOnClick(helper.itemView, new com.drake.brv.RowClickListener(1, this, goods, helper));

        // Only the layoutMode 1 layout is searched for iv_add2cart; other layouts skip the cart
        // icon entirely.
        if (layoutMode == 1) {
            ImageView ivAdd2cart = helper.getView(R.id.iv_add2cart);
            if (cartHelper != null) {
                ivAdd2cart.setVisibility(View.VISIBLE);
                AppUtils.setOnClick(ivAdd2cart, new ClickDispatcher(7, this, goods));
            } else {
                ivAdd2cart.setVisibility(View.GONE);
            }
        }

    }

    @NonNull
    @Override
    public final BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The incoming layoutResId is ignored, and layoutMode alone picks between the grid and
        // linear item layouts.
        layoutResId = layoutMode == 1 ?
                R.layout.mall_home_v3_goods_recycle_item :
                R.layout.mall_listview_item_subitem_linear_v3;
        return super.createBaseViewHolder(parent, layoutResId);
    }


}
