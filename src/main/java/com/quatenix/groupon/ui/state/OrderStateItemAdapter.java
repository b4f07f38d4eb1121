/*
 * Binds order rows from GNOrderItemDetailModel into a row layout with a live countdown, a goods
 * title with an optional bordered label, order totals and action buttons. Every list given to
 * addData or setNewData first passes through prepareItems. It turns the server's remaining seconds
 * into an absolute end time and splits the button list by style into white and red lists stored on
 * each model. convert and the attach/detach hooks read those prepared fields to start, zero or
 * stop the countdown. When a countdown ends, the row is rebound so it switches from the timer to
 * the status text.
 */
package com.quatenix.groupon.ui.state;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.common.ImageLoader;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.groupon.model.GNOrderItemDetailModel;
import com.quatenix.groupon.ui.order.EvaluateFragment;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.support.ActBundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OrderStateItemAdapter extends BaseQuickAdapter<GNOrderItemDetailModel, BaseViewHolder> {
    public OrderStateItemAdapter() {
        super(R.layout.groupon_order_state_item_layout);
    }

    /**
     * 开启定时器（重要）
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Holder positions include header rows, so the header count is subtracted to index the
        // data list. The timer is restarted here because a row scrolling back into view keeps its
        // bound data, but its timer was stopped on detach.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        GNOrderItemDetailModel detailModel = getItem(position);
        CountdownView countdownView = holder.getView(R.id.countdownView);
        updateCountdown(countdownView,detailModel);
    }

    /**
     * 关闭定时器（重要）
     */
    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        CountdownView countdownView = holder.getView(R.id.countdownView);
        // Stopping on detach keeps off-screen rows from ticking. The deadline lives in the model,
        // so nothing is lost and attach restarts from the correct remainder.
        if(countdownView!=null){
            countdownView.stop();
        }
    }

    /**
     * Updates the given model objects in place and collects them into a new list; a null input
     * yields an empty list.
     */
    private List<GNOrderItemDetailModel>prepareItems(Collection<? extends GNOrderItemDetailModel> newData){
        List<GNOrderItemDetailModel> items = new ArrayList<>();
        if(newData != null){
            for (GNOrderItemDetailModel itemDetailModel : newData){
                // An empty or "0" remaining time leaves end_time_remainder untouched. Any other
                // value must parse as a whole number of seconds, or Long.parseLong throws out of
                // addData or setNewData.
                if(!TextUtils.isEmpty(itemDetailModel.bar.remain_time) && !"0".equals(itemDetailModel.bar.remain_time)){
                    long remainTime = Long.parseLong(itemDetailModel.bar.remain_time);
                    // Stored as an absolute deadline so each later bind can work out what is left.
                    // For example, remain_time "90" read at time T gives T + 90000, and a bind 30
                    // s later sees 60000 ms remaining.
                    itemDetailModel.bar.end_time_remainder = remainTime * 1000 + System.currentTimeMillis();
                }
                List<TargetModel> list = itemDetailModel.button;
                // With a null or empty button list the two style lists are not assigned here, so
                // they keep whatever the model already held.
                if(list != null && list.size() > 0){
                    itemDetailModel.whiteButtonList = new ArrayList<>();
                    itemDetailModel.redButtonList = new ArrayList<>();
                    for (TargetModel targetModel : itemDetailModel.button){
                        // Only the styles "white" and "red" are kept; a button of any other style
                        // lands in neither list and is never shown.
                        if("white".equals(targetModel.style)){
                            itemDetailModel.whiteButtonList.add(targetModel);
                        }
                        else if("red".equals(targetModel.style)){
                            itemDetailModel.redButtonList.add(targetModel);
                        }
                    }
                }
                items.add(itemDetailModel);
            }
        }
        return items;
    }

    @Override
    public void addData(@NonNull Collection<? extends GNOrderItemDetailModel> newData) {
        // Both overrides route their input through prepareItems, so models added this way carry
        // their deadline and style lists before convert reads them.
        super.addData(prepareItems(newData));
    }

    @Override
    public void setNewData(@Nullable List<GNOrderItemDetailModel> data) {
        // A null list reaches the base class as an empty list, since prepareItems never returns
        // null.
        super.setNewData(prepareItems(data));
    }

    /**
     * Starts the view with the milliseconds left until the stored deadline, or stops it and shows
     * zeros when nothing is left.
     */
    private void updateCountdown(CountdownView countdownView,GNOrderItemDetailModel data){
        if(data == null || countdownView == null){
            return;
        }else{
            long lastTime = data.bar.end_time_remainder - System.currentTimeMillis();
            if (lastTime > 0) {
                //开始计时
                countdownView.start(lastTime);
            } else {
                //计时结束
                countdownView.stop();
                countdownView.allShowZero();
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, GNOrderItemDetailModel item) {

        final GNOrderItemDetailModel data = item;
        // Captured at bind time and used by the end listener to rebind this row; header rows are
        // excluded as in onViewAttachedToWindow.
        final int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        CountdownView countdownView = holder.getView(R.id.countdownView);

        //设置倒计时结束监听
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            // Rebinding the row when its timer ends makes convert see a non-positive remainder.
            // That hides the timer frame and shows the remaining-time text instead.
            @Override
            public void onEnd(CountdownView cv) {
                //倒计时结束
                notifyItemChanged(position);
            }
        });
        /************************ 倒计时 ****************************/
        final long lastTime = data.bar.end_time_remainder - System.currentTimeMillis();
        // Example: a deadline 5000 ms ahead gives isRunning true, which shows ll_remain_time_frame
        // and hides iv_order_type; at 0 or below the two swap.
        boolean isRunning =  lastTime > 0;

        holder.getView(R.id.iv_order_type).setVisibility(isRunning  ?  View.GONE : View.VISIBLE);
        holder.getView(R.id.ll_remain_time_frame).setVisibility(isRunning ? View.VISIBLE : View.GONE);
        // The text is set even while hidden, so it is already in place when the countdown ends and
        // the row rebinds.
        holder.setText(R.id.iv_order_type, data.bar.remain_time_text);


        // 更新倒计时
        updateCountdown(countdownView,data);

        // 显示订单状态
        holder.setText(R.id.tv_order_state, data.bar.status_text);

        //图片
        ImageLoader.loadImage(holder.getView(R.id.sdv_goods_image),item.info.thumb);
        SimplifySpanBuild simplifySpan = new SimplifySpanBuild();

        if(!TextUtils.isEmpty(item.info.people_num_text)){
            // The label is only added when people_num_text is non-empty. Its text size, padding
            // and corner radius are converted from sp and dp so they scale with screen density.
            simplifySpan.b(new SpecialLabelUnit(item.info.people_num_text, Color.parseColor("#de1111"), ConvertUtils.sp2px(12.0f), 0)
                    .showBorder(Color.parseColor("#de1111"), 1f)
                    .setPadding(ConvertUtils.dp2px(3f))
                    .setPaddingLeft(ConvertUtils.dp2px(4f))
                    .setPaddingRight(ConvertUtils.dp2px(4f))
                    .setLabelBgRadius(ConvertUtils.dp2px(2f))
                    .setGravity(2)
            );
            simplifySpan.c(" ");
        }
        // 标题文字部分
        if(!TextUtils.isEmpty(item.info.goods_name)){
        simplifySpan.c(item.info.goods_name);
        }
        TextView tv_goods_name = (TextView) holder.getView(R.id.tv_goods_name);
        tv_goods_name.setText(simplifySpan.h());

//        类型、支付信息等
        holder.setText(R.id.tv_goods_type, item.info.model_name_text);
        holder.setText(R.id.tv_buy_total, item.info.buy_num);
        holder.setText(R.id.tv_goods_total, item.info.order_num_text);
        holder.setText(R.id.tv_pay_total, item.info.order_amount_text);

//        按钮列表
//        白色按钮列表部分
        List<TargetModel> whiteButtonList = item.whiteButtonList;
        // Visibility is set on both branches because holders are recycled: a row without white
        // buttons must hide a group shown for an earlier item.
        if(whiteButtonList!=null && !whiteButtonList.isEmpty()){
            holder.getView(R.id.ll_white_text_group).setVisibility(View.VISIBLE);
            LinearLayout ll_white_text_group = holder.getView(R.id.ll_white_text_group);
            int childCount = ll_white_text_group.getChildCount();
            // Buttons fill the group's existing child views in order, and surplus children are
            // hidden. With three children and two white buttons, children 0 and 1 are shown and
            // child 2 is gone; buttons beyond the child count are not displayed.
            for (int i = 0; i < childCount; i++) {
                if(i < item.whiteButtonList.size() ){
                    TargetModel whiteButton = item.whiteButtonList.get(i);
                    TextView textView = (TextView) ll_white_text_group.getChildAt(i);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(whiteButton.text);
                    textView.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The "groupon_goods_comment" target opens EvaluateFragment
                                    // through ProjectTitleBarFragmentActivity with item.info under
                                    // "orderInfoModel". Every other target goes to the common link
                                    // handler. Both paths cast mContext, so the adapter's context
                                    // must be an Activity.
                                    if("groupon_goods_comment".equals(whiteButton.target)){
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("orderInfoModel",item.info);
                                        ActBundle evaluateFragment = ActBundle.create("评价晒单", EvaluateFragment.class.getName(), bundle);
                                        ProjectTitleBarFragmentActivity.startActivity((Activity) mContext, evaluateFragment);
                                    }
                                    else{
                                        FishCommLinkUtil.getInstance((Activity) mContext)
                                                .bannerClick(new CommLinkModel(whiteButton.target, whiteButton.target_val, whiteButton.title));
                                    }
                                }
                            }
                    );
                }else{
                    View childView = ll_white_text_group.getChildAt(i);
                    childView.setVisibility(View.GONE);
                }
            }
        }
        else{
            holder.getView(R.id.ll_white_text_group).setVisibility(View.GONE);
        }

//        红色按钮列表部分
        List<TargetModel> redButtonList = item.redButtonList;
        if(redButtonList!=null && !redButtonList.isEmpty()) {
            holder.getView(R.id.rtv_red_text).setVisibility(View.VISIBLE);
            // Only the first red button is shown, in the single rtv_red_text view; any later red
            // buttons are ignored.
            TargetModel redButton = item.redButtonList.get(0);
            holder.setText(R.id.rtv_red_text, redButton.text);
            holder.getView(R.id.rtv_red_text).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FishCommLinkUtil.getInstance((Activity) mContext)
                                    .bannerClick(new CommLinkModel(redButton.target, redButton.target_val, redButton.title));
                        }
                    });
        }else{
            holder.getView(R.id.rtv_red_text).setVisibility(View.GONE);
        }
//        订单完成标识
        holder.getView(R.id.iv_order_finished).setVisibility(item.bar.finish_status==2 ? View.VISIBLE : View.GONE);
    }
}
