package app.prilatia.ui;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import utils.AppUtils;

import d8.e_2;

import j7.h_2;

import java.util.List;

/**
 * Category list that draws a border around each image, colored by whether its row is selected.
 */
public final class TargetCategoryAdapter extends BaseQuickAdapter {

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
        // Only the row at selectedPosition gets selectedColor; every other row gets normalColor.
        int borderColor = (this.selectedPosition == position ? selectedColor : normalColor);

        e_2 rounding = ((d8.a_2) view.getHierarchy()).c;
        float borderWidth = AppUtils.i(2.0F);
        // Checks that the border width is not negative before it is set.
        h_2.b("the border width cannot be < 0", borderWidth >= 0.0F);
        rounding.e = borderWidth;
        rounding.f = borderColor;
        ((d8.a_2) view.getHierarchy()).j(rounding);
    }

}
