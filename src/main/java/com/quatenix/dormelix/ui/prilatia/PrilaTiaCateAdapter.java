/*
 * Binds category tiles into a list. Each row loads the item's background image into a Fresco view
 * and shows its title. The row at the selected position gets a colored 2dp border and every other
 * row gets a white one. The selection is kept only as an index, so moving it rebinds every row.
 */
package com.quatenix.dormelix.ui.prilatia;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

public class PrilaTiaCateAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {

    private Context context;
    /**
     * Starts at 0, so the first tile is highlighted before any selection is made.
     */
    private int selectedPosition = 0;
    private int selectedColor;
    private int normalColor;

    public PrilaTiaCateAdapter(Context context) {
        super(R.layout.layout_prilatia_cate_tags_item);
        this.context = context;
        selectedColor = context.getResources().getColor(R.color.C3997FF);
        normalColor = this.context.getResources().getColor(R.color.white);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the old and the new selected rows must be rebound
        // to swap their border colors.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TargetModel item) {
        int position = helper.getAdapterPosition();

        SimpleDraweeView cateImg = helper.getView(R.id.img_cate);
        ImageLoader.loadDraweeImage(cateImg, item.bg_img);
        TextView cateTv = helper.getView(R.id.tv_cate);
        cateTv.setText(item.title);
        int color = selectedPosition == position ? selectedColor : normalColor;

        // The existing rounding settings are read, given the border and set back, so the hierarchy
        // keeps its other rounding options.
        RoundingParams roundingParams = cateImg.getHierarchy().getRoundingParams();
        roundingParams.setBorder(color, ConvertUtils.dp2px(2f));
        cateImg.getHierarchy().setRoundingParams(roundingParams);
    }
}
