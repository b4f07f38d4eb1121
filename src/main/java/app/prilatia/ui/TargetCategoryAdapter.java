/*
 * Binds category TargetModel items into rows that show the bg_img image and the title. The row at
 * selectedPosition is outlined in selectedColor and all other rows in normalColor, each with a 2
 * dp border.
 */
package app.prilatia.ui;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import utils.AppUtils;

import java.util.List;

public final class TargetCategoryAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so the first row is outlined until the value changes; convert only runs on
     * bind, so changed rows must be rebound to repaint.
     */
    public int selectedPosition;
    public int selectedColor;
    public int normalColor;

    public TargetCategoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {

        TargetModel model = (TargetModel) item;
        int position = helper.getAdapterPosition();
        SimpleDraweeView view = helper.getView(R.id.img_cate);
        view.setImageURI(model.bg_img);

        TextView catePrice = helper.getView(R.id.tv_cate);
        catePrice.setText(model.title);
        int borderColor = (this.selectedPosition == position ? selectedColor : normalColor);

        RoundingParams rounding = view.getHierarchy().getRoundingParams();
        float borderWidth = AppUtils.dp2px(2.0F);
        // setBorder checks that the border width is not negative before it is set.
        rounding.setBorder(borderColor, borderWidth);
        // The rounding params are edited and then set back on the hierarchy so that the new border
        // is applied.
        view.getHierarchy().setRoundingParams(rounding);
    }

}
