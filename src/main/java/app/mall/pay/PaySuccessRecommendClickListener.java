/*
 * Opens goods detail when a recommended item on the pay success page is tapped. It implements the
 * item click interfaces of both the library and library3 quick adapter packages, so one listener
 * serves either adapter. Both paths skip items that are not PayRecommendModel and pass the goods
 * ID with a null third argument. Only the library package path also logs an analytics event.
 */
package app.mall.pay;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quatenix.dormelix.Classes.mall.myorder.model.PayRecommendModel;
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderPaySuccessFragment;
import com.umeng.analytics.MobclickAgent;

import app.download.GoodsNavigator;

import com.chad.library3.adapter.base.listener.OnItemClickListener;

public final class PaySuccessRecommendClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, OnItemClickListener {

    // 当前 fragment
    public final OrderPaySuccessFragment fragment;

    public PaySuccessRecommendClickListener(OrderPaySuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(com.chad.library3.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PayRecommendModel recommendModel = null;
        // Takes the item straight from the adapter's data list, so position must lie within that
        // list.
        Object item = baseQuickAdapter.getData().get(position);

        if (item instanceof PayRecommendModel) {
            recommendModel = (PayRecommendModel) item;
        }
        if (recommendModel == null) {
            return;
        }

        FragmentActivity requireActivity = this.fragment.requireActivity();
        requireActivity.getClass();
        GoodsNavigator.openGoodsDetailWithStat(requireActivity, recommendModel.goods_id, null);
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        OrderPaySuccessFragment currentFragment = this.fragment;
        // The event name carries the tapped position, so position 2 logs
        // payAccomplish_goods_click_2. The event is logged before the item type is checked.
        MobclickAgent.onEvent(currentFragment.requireActivity(), "payAccomplish_goods_click_" + position);

        PayRecommendModel recommendModel = null;
        Object item = baseQuickAdapter.getItem(position);

        if (item instanceof PayRecommendModel) {
            recommendModel = (PayRecommendModel) item;
        }
        if (recommendModel == null) {
            return;
        }

        FragmentActivity requireActivity1 = currentFragment.requireActivity();
        requireActivity1.getClass();
        GoodsNavigator.openGoodsDetailWithStat(requireActivity1, recommendModel.goods_id, null);
    }
}
