/*
 * Binds product cards: it picks an image URL by network state, loads the product, background, tag
 * and promotion images, and fills the price, sales and title text. Rows are recycled, so each
 * optional view is set on both branches. It is shown and filled when its data is present, and
 * hidden or cleared when it is not, so no value from an earlier item stays visible. Tag labels are
 * shown from the item's tag list, up to as many as the tag container holds.
 */
package com.quatenix.dormelix.ui.prilatia;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.R;

import java.util.List;

import com.quatenix.dormelix.Const.ProjectConst;

public class PrilaTiaProductAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public PrilaTiaProductAdapter() {
        super(R.layout.mall_listview_item_subitem_prilatia);
    }

    /**
     * On Wi-Fi, or when the always-high-definition flag is set, the full image is used. Otherwise
     * the cellular image is preferred, with the full image as the fallback when it is empty. For
     * example, off Wi-Fi with cellular_img empty, goods.img is returned.
     */
    private static String getImageUrl(Goods goods) {
        if (ProjectConst.isWifi || ProjectConst.alwaysHighDefinition) {
            return goods.img;
        }
        return TextUtils.isEmpty(goods.cellular_img) ? goods.img : goods.cellular_img;
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        SimpleDraweeView imageView = helper.getView(R.id.mall_item_img);
        String imgUrl = getImageUrl(item);
        ImageLoader.loadDraweeImage(imageView, imgUrl);
        SimpleDraweeView bg_icon = helper.getView(R.id.iv_item_background);
        // The background view may be absent from the layout, so it is checked for null as well;
        // when the URL is empty the previous image is cleared.
        if (!TextUtils.isEmpty(item.active_bg_img) && bg_icon != null) {
            Glide.with(bg_icon)
                    .load(item.active_bg_img)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(bg_icon);
        } else if (bg_icon != null) {
            Glide.with(bg_icon).clear(bg_icon);
        }
        SimpleDraweeView tagMarkImg = helper.getView(R.id.tag_mark_img);
        if (!TextUtils.isEmpty(item.tag_mark_img)) {
            ImageLoader.loadDraweeImage(tagMarkImg, item.tag_mark_img);
            tagMarkImg.setVisibility(View.VISIBLE);
        } else {
            tagMarkImg.setVisibility(View.GONE);
        }

        SimpleDraweeView activeImg = helper.getView(R.id.iv_promotional);
        if (TextUtils.isEmpty(item.active_img)) {
            activeImg.setVisibility(View.GONE);
        } else {
            activeImg.setImageURI(item.active_img);
            activeImg.setVisibility(View.VISIBLE);
        }
        // The price is shown in two parts, the text field in one view and the number in another.
        helper.setText(R.id.tv_rmb, item.shop_price_text);
        TextView priceTv = helper.getView(R.id.mall_item_price);
        priceTv.setText(item.shop_price_num);

        TextView descTv = helper.getView(R.id.yp_desc_text);
        if (!TextUtils.isEmpty(item.promote_desc)) {
            descTv.setText(item.promote_desc);
            descTv.setVisibility(View.VISIBLE);
        } else {
            descTv.setVisibility(View.GONE);
        }

        TextView originPriceTv = helper.getView(R.id.mall_item_origin_price);
        // The original price joins its text and number with a space and is drawn struck through;
        // the flag is OR-ed in so the paint's other flags remain set.
        String formatStr = item.market_price_text + " " + item.market_price_num;
        originPriceTv.setText(formatStr);
        originPriceTv.getPaint().setAntiAlias(true);
        originPriceTv.getPaint().setFlags(originPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.mall_item_people, item.pay_num_text);
        helper.setText(R.id.mall_item_title, item.name);

        //设置标签
        LinearLayout ll_tag_mark = helper.getView(R.id.ll_tag_mark);
        List<String> tag_mark_list = item.tag_mark_list;
        if (tag_mark_list != null && tag_mark_list.size() != 0) {
            ll_tag_mark.setVisibility(View.VISIBLE);
            // Tag labels are the container's existing children, each cast to TextView; the loop
            // fills one child per tag and hides the rest. For example, with 3 children and 2 tags
            // the third is hidden, and with 5 tags only the first 3 are shown.
            int childCount = ll_tag_mark.getChildCount();
            for (int i = 0; i < childCount; i++) {
                TextView childAt = (TextView) ll_tag_mark.getChildAt(i);
                if (i < item.tag_mark_list.size()) {
                    childAt.setVisibility(View.VISIBLE);
                    childAt.setText(item.tag_mark_list.get(i));
                } else {
                    childAt.setVisibility(View.GONE);
                }
            }
        } else {
            ll_tag_mark.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_tag_mark_text, item.tag_mark_text);
        SimpleDraweeView iv_tag_mark_text_img = helper.getView(R.id.iv_tag_mark_text_img);
        iv_tag_mark_text_img.setImageURI(item.tag_mark_text_img);
    }
}
