/*
 * Binds Goods items into either of two cell layouts. convert hands each item to the public static
 * bindItem, which works on any holder that has these view ids. It picks the image URL from the
 * network and HD flags, and for most optional fields it either fills the view or hides or clears
 * it, because a recycled holder still shows the previous item's state.
 */
package com.quatenix.dormelix.Classes.mall.category;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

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

public class SyvaTecAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    @LayoutRes
    private static final int NORMAL_LAYOUT = R.layout.mall_listview_item_subitem;
    @LayoutRes
    private static final int LINEAR_LAYOUT = R.layout.mall_listview_item_subitem_linear;

    /**
     * A value of 1 selects NORMAL_LAYOUT and any other value selects LINEAR_LAYOUT. It is read
     * only when a holder is created, so a change affects new holders only.
     */
    private int layoutType = 1;

    public void setLayoutType(int type) {
        layoutType = type;
    }

    public SyvaTecAdapter() {
        super(R.layout.mall_listview_item_subitem);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The incoming layout id is replaced by the one for the current layoutType.
        return super.createBaseViewHolder(parent, layoutType == 1 ? NORMAL_LAYOUT : LINEAR_LAYOUT);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Goods item) {
        bindItem(baseViewHolder, item);
    }

    public static void bindItem(BaseViewHolder baseViewHolder, Goods item) {
        SimpleDraweeView goodsImageView = (SimpleDraweeView) baseViewHolder.getView(R.id.mall_item_img);
        ImageLoader.loadImage(goodsImageView, getImageUrl(item));

        SimpleDraweeView itemBackgroundView = (SimpleDraweeView) baseViewHolder.getView(R.id.iv_item_background);
        // Null check covers layouts without a background view; when active_bg_img is empty the
        // previous image is cleared from a recycled view.
        if (!TextUtils.isEmpty(item.active_bg_img) && itemBackgroundView != null) {
            Glide.with(itemBackgroundView).load(item.active_bg_img).transition(DrawableTransitionOptions.withCrossFade()).into(itemBackgroundView);
        } else if (itemBackgroundView != null) {
            Glide.with(itemBackgroundView).clear(itemBackgroundView);
        }

        // Hidden when the item has no tag image, so a recycled cell does not keep the last tag.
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
        // Texts are set without checks. A null field leaves the view with empty text.
        baseViewHolder.setText(R.id.tv_rmb, item.shop_price_text);
        //价格
        baseViewHolder.setText(R.id.mall_item_price, item.shop_price_num);
        //原价
        TextView originPriceView = (TextView) baseViewHolder.getView(R.id.mall_item_origin_price);
        originPriceView.setText(item.market_price_text + " " + item.market_price_num);
        // Strike-through only with a market price; a recycled view has it cleared otherwise.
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
        // Fills the layout's existing children in order, each cast to TextView, and hides the
        // rest. Tags beyond the child count are dropped. Example: 3 children and 2 tags show tags
        // 0 and 1 and hide child 2.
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

        // Unlike the fields above, these two views are set without an empty check, so they show
        // whatever the item holds.
        baseViewHolder.setText(R.id.tv_tag_mark_text, item.tag_mark_text);

        ((SimpleDraweeView) baseViewHolder.getView(R.id.iv_tag_mark_text_img)).setImageURI(item.tag_mark_text_img);
    }

    /**
     * Original images are used when either config flag asks for them; otherwise cellular_img is
     * used unless it is null or empty.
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
}
