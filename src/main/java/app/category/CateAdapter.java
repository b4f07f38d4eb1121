/*
 * Binds each category item to a rounded label, with the selected fill and white text when its id
 * matches selectedCateId and the default fill and text color otherwise.
 */
package app.category;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel;

import utils.AppUtils;

import java.util.List;

import com.allen.library.helper.ShapeBuilder;
import com.allen.library.helper.ShapeType;

public final class CateAdapter extends BaseQuickAdapter {

    /**
     * Must be non-null before any item is bound, since convert calls equals on it; it is compared
     * to the id's decimal text, so id 12 matches only "12".
     */
    public String selectedCateId;

    public CateAdapter(int layoutResId, List<InitInfoConfigModel.Store.Cate> list) {
        super(layoutResId, list);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        InitInfoConfigModel.Store.Cate item = (InitInfoConfigModel.Store.Cate) obj;
        TextView tvCateName = (TextView) holder.getView(R.id.tv_cate_name);
        tvCateName.setText(item.getCateName());
        ShapeBuilder shapeModel = new ShapeBuilder();
        if (this.selectedCateId.equals(String.valueOf(item.getCateId()))) {
            shapeModel.setShapeSolidColor(Color.parseColor("#3997FF"));
            tvCateName.setTextColor(Color.WHITE);
        } else {
            shapeModel.setShapeSolidColor(Color.parseColor("#F3F3F3"));
            tvCateName.setTextColor(Color.parseColor("#333333"));
        }
        shapeModel.setShapeType(ShapeType.RECTANGLE);
        // Corner radius is 20dp converted to pixels, so the label keeps the same rounded shape at
        // any screen density.
        shapeModel.setShapeCornersRadius(AppUtils.dpToPx(20.0f));
        shapeModel.into(tvCateName);
    }
}
