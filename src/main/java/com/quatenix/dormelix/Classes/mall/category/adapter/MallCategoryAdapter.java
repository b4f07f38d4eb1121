/*
 * Binds Goods records into half-width tiles of a mall category list. The constructor computes one
 * tile width in pixels. fillData then sizes the product image and name to that width and loads an
 * image URL chosen by pickImageUrl from the shared ProjectConst flags. It also fills the tag,
 * price, struck-through market price, sales and promotion views. setItemChildListener registers
 * the tile layout for clicks, which MallCategoryPtr handles by opening the product.
 */
package com.quatenix.dormelix.Classes.mall.category.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class MallCategoryAdapter extends CommonBGARvAdapter {

    /**
     * Tile width in pixels, computed once in the constructor and reused on every bind as the image
     * height and the name width.
     */
    int itemWidth = 0;

    public MallCategoryAdapter(Context context) {
        super(context, R.layout.mall_listview_item_subitem);
        // Converts 30 dp to pixels, subtracts that from Const.connectTimeout and halves the rest
        // with integer division; for example, 1080 and a 90 px margin give 495.
        itemWidth = (Const.connectTimeout - DensityUtil.dip2px(mContext, 30.0F)) / 2;
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper) {
        // Clicks on this id are the ones MallCategoryPtr.onItemChildClick matches to open the
        // detail screen.
        helper.setItemChildClickListener(R.id.mall_item_sub_layout_id);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HAModel model) {

        // The cast expects every model to be a Goods, which MallCategoryPtr supplies through
        // getModelClass and handleCustomData.
        Goods item = (Goods) model;
        SimpleDraweeView goodsImgSdv = helper.getView(R.id.mall_item_img);
        SimpleDraweeView goodsImgTagSdv = helper.getView(R.id.tag_mark_img);
        TextView goodsNameTv = helper.getView(R.id.mall_item_title);
        TextView goodsPriceTv = helper.getView(R.id.mall_item_price);
        TextView goodsMarketPriceTv = helper.getView(R.id.mall_item_origin_price);
        TextView orderPeopleTv = helper.getView(R.id.mall_item_people);

        String url = pickImageUrl(item);
        // With an empty URL the image view is left unchanged.
        if (!TextUtils.isEmpty(url)) {
            goodsImgSdv.setImageURI(Uri.parse(url));
        }

        String tag_mark_img = item.tag_mark_img;
        // The tag image is hidden when its URL is empty, so a reused row does not keep showing
        // another item's tag.
        if(!TextUtils.isEmpty(tag_mark_img)){
            goodsImgTagSdv.setImageURI(Uri.parse(tag_mark_img));
            goodsImgTagSdv.setVisibility(View.VISIBLE);
        } else {
            goodsImgTagSdv.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goodsImgSdv.getLayoutParams();
        // A height equal to itemWidth, with the width matching the parent, gives every tile's
        // image the same fixed height.
        layoutParams.height=itemWidth;
        layoutParams.width=RelativeLayout.LayoutParams.MATCH_PARENT;
        goodsImgSdv.setLayoutParams(layoutParams);
        // 商品名称
        goodsNameTv.setText(item.name);
        RelativeLayout.LayoutParams texViewlayoutParams = (RelativeLayout.LayoutParams) goodsNameTv.getLayoutParams();
        texViewlayoutParams.width = itemWidth;
        goodsNameTv.setLayoutParams(texViewlayoutParams);
        // 售价

        goodsPriceTv.setText(item.shop_price_text
                + " " + item.shop_price_num);
        // 市场价

        goodsMarketPriceTv.setText(item.market_price_text
                + item.market_price_num);
        goodsMarketPriceTv.getPaint().setAntiAlias(true);//抗锯齿
        // Adds the strike-through bit with OR, so the paint's other flags, including
        // anti-aliasing, stay set.
        goodsMarketPriceTv.getPaint().setFlags(goodsMarketPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // 已成交

        orderPeopleTv.setText(item.pay_num_text);

        TextView promote_desc = helper.getView(R.id.mall_item_more_text);
        if (!TextUtils.isEmpty(item.promote_desc)) {
            promote_desc.setText(item.promote_desc);
            promote_desc.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so a reused row carries no stale promotion.
            promote_desc.setText("");
            promote_desc.setVisibility(View.GONE);
        }
    }

    /**
     * The cellular image is picked only when alwaysHighDefinition and networkAvailable are both
     * false. A null or empty cellular_img falls back to img.
     */
    private String pickImageUrl(Goods product) {
        if (!ProjectConst.alwaysHighDefinition && !ProjectConst.networkAvailable) {
            return TextUtils.isEmpty(product.cellular_img) ? product.img : product.cellular_img;
        } else {
            return product.img;
        }
    }

}
