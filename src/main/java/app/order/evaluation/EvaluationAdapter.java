/*
 * Binds each EvaluationModel to a row, showing the product image, name and comment description
 * from info and the button label from button. Registering rtv_evaluation for clicks routes taps on
 * that button to the adapter's item-child click listener, such as EvaluateClickListener.
 */
package app.order.evaluation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.myorder.model.EvaluationModel;
import com.quatenix.dormelix.R;

import java.util.List;

public final class EvaluationAdapter extends BaseQuickAdapter<EvaluationModel, BaseViewHolder> {
    public EvaluationAdapter(int layoutResId, List<EvaluationModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, EvaluationModel evaluate) {
        ((SimpleDraweeView) holder.getView(R.id.product_img)).setImageURI(evaluate.info.thumb);
        holder.setText(R.id.product_name, evaluate.info.goods_name);
        holder.setText(R.id.rtv_evaluation, evaluate.button.text);
        holder.setText(R.id.tv_comment_desc, evaluate.info.comment_desc);
        holder.addOnClickListener(R.id.rtv_evaluation);    //列表点击注册监听器
    }
}
