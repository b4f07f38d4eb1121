/*
 * Reacts to taps inside rows of the evaluation list. Only the evaluate button passes the check.
 * The row's EvaluationModel is then copied into a new OrderGoodsList, the evaluate page is started
 * with it, and the list activity is finished.
 */
package app.order.evaluation;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.quatenix.dormelix.Classes.mall.myorder.evaluation.OrderEvaluatActivity;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.list.OrderEvaluatListActivity;
import com.quatenix.dormelix.Classes.mall.myorder.model.EvaluationModel;
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.pagev2.PageHelper;

public final class EvaluateClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final OrderEvaluatListActivity activity;

    public EvaluateClickListener(OrderEvaluatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any other child view registered for clicks returns here, so only rtv_evaluation starts
        // the flow.
        if (view.getId() != R.id.rtv_evaluation) {
            return;
        }

        EvaluationModel evaluate = (EvaluationModel) adapter.getItem(position);
        int flag = OrderEvaluatActivity.DEFAULT_FLAG;
        // Five goods fields are copied from the model's info, while comment_desc and seckill_id
        // are passed to the evaluate page as separate arguments.
        OrderGoodsList goodsList = new OrderGoodsList();
        goodsList.order_goods_id = evaluate.info.order_goods_id;
        goodsList.goods_id = evaluate.info.goods_id;
        goodsList.goods_name = evaluate.info.goods_name;
        goodsList.thumb = evaluate.info.thumb;
        goodsList.is_score_express = evaluate.info.is_score_express;

        PageHelper.startOrderEvaluate(evaluate.info.comment_desc, goodsList, evaluate.info.seckill_id);
        // Finishing after the start takes the list off the back stack, so leaving the evaluate
        // page does not return to it.
        activity.finish();
    }
}
