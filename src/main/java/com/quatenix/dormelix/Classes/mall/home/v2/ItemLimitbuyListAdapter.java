/*
 * Binds flash-sale goods rows from TargetModel items. The image comes from bg_img, the current
 * price from sub_title, and the original price from desc, drawn with a strike-through. Tapping a
 * row builds a link model from the item's target, target value and title and hands it to the
 * shared link handler along with the topmost activity.
 */
package com.quatenix.dormelix.Classes.mall.home.v2;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

public class ItemLimitbuyListAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {
    public ItemLimitbuyListAdapter() {
        super(R.layout.mall2_home_item_limitbuy_01_subitem_layout);

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports 31, so all rows share one view type.
        return 31;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TargetModel item) {
        SimpleDraweeView mall2_limibuy_goods_imag_view = helper.getView(R.id.mall2_limibuy_goods_imag);
        // If the inflated layout lacks the image view, the row is left unbound, with no text and
        // no click listener.
        if (mall2_limibuy_goods_imag_view == null) {
            return;
        }

        ImageLoader.load(mall2_limibuy_goods_imag_view, item.bg_img);

        helper.setText(R.id.mall2_limibuy_goods_now_price, item.sub_title);

        TextView original_price = helper.getView(R.id.mall2_limibuy_goods_original_price);
        original_price.setText(item.desc);
        original_price.getPaint().setAntiAlias(true);
        // OR-ing keeps the paint's existing flags, and repeating it when a recycled row is bound
        // again leaves the flags unchanged.
        original_price.getPaint().setFlags(original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is looked up at click time, not when the row was bound.
                FishCommLinkUtil.getInstance(ActivityUtils.getTopActivity()).bannerClick(new CommLinkModel(item.target, item.target_val, item.title));
            }
        });
    }

}
