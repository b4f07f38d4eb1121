/*
 * Binds recommended-goods rows from TargetModel items: the image from bg_img, the name from title,
 * the price from sub_title after a currency sign, and an optional description from desc. Tapping a
 * row passes a link model built from target, target value and title to the shared link handler
 * along with the topmost activity.
 */
package com.quatenix.dormelix.Classes.mall.home.v2;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

public class ItemRecommendGoodsListAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {
    public ItemRecommendGoodsListAdapter() {
        super(R.layout.mall2_home_item_recommend_goods_01_subitem_layout);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports 32, so all rows share one view type.
        return 32;
    }


    @Override
    protected void convert(BaseViewHolder helper, final TargetModel item) {
        SimpleDraweeView mall2_recommend_goods_img_view = helper.getView(R.id.mall2_recommend_goods_img);
        if (mall2_recommend_goods_img_view == null) {
            // Returning early when the image view is missing leaves the whole row unbound,
            // including its click handler.
            return;
        }

        ImageLoader.load(mall2_recommend_goods_img_view, item.bg_img);
        helper.setText(R.id.mall2_recommend_goods_name, item.title);
        // The escape is the ¥ sign, set again on every bind.
        helper.setText(R.id.mall2_rmb_symbol, "\u00a5");
        helper.setText(R.id.mall2_recommend_goods_price, item.sub_title);
        helper.setText(R.id.mall2_recommend_goods_desc, item.desc);
        View mall2_recommend_goods_desc_view = helper.getView(R.id.mall2_recommend_goods_desc);
        // TextUtils.isEmpty is true for null or "", so such items hide the description. Visibility
        // is reset on each bind because rows are recycled.
        mall2_recommend_goods_desc_view.setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Binding a recycled row again replaces the previous listener, so each tap uses
                // the current item.
                FishCommLinkUtil.getInstance(ActivityUtils.getTopActivity()).bannerClick(new CommLinkModel(item.target, item.target_val, item.title));
            }
        });
    }

}
