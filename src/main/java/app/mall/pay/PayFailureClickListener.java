/*
 * Handles the two buttons on the pay failure page. Retry payment reopens payment for the failed
 * order when its details are known. The other button returns to the order list through the common
 * link handler. In every case the hosting activity is finished afterwards.
 */
package app.mall.pay;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderPayFailureFragment;
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import app.download.NavigationUtil;

import utils.ToastUtils;

// 支付失败按钮监听事件
public final class PayFailureClickListener implements View.OnClickListener {

    // 类型
    public final int type;

    // fragment
    public final OrderPayFailureFragment fragment;

    /**
     * 类型
     *
     * 0: 再次支付
     * 其他: 返回我的订单页
     */
    public PayFailureClickListener(OrderPayFailureFragment fragment, int type) {

        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 具体类型
        switch (this.type) {

            case 0:
                // 没有订单信息
                if (this.fragment.payOrderModel == null) {
                    // Without order details, only a hint to retry from the order list is shown,
                    // and the page still closes below.
                    ToastUtils.show("请在我的订单页面点击重新支付");
                } else {

                    FragmentActivity requireActivity = this.fragment.requireActivity();

                    PayOrderModel payOrderModel = this.fragment.payOrderModel;

                    String orderId;

                    if (payOrderModel != null) {
                        orderId = payOrderModel.order_id;
                    } else {
                        orderId = null;
                    }

                    String secId;
                    if (payOrderModel != null) {
                        secId = payOrderModel.seckill_id;
                    } else {
                        secId = null;
                    }

                    // 跳转重新付款页
                    NavigationUtil.openRePayment(requireActivity, orderId, secId);
                }

                // Both outcomes of type 0 finish the hosting activity.
                this.fragment.requireActivity().finish();
                break;

            default:
                // Opens the order list by building a my_orders link with value 0 and passing it to
                // the common link handler's bannerClick.
                CommLinkModel model = new CommLinkModel("my_orders", "0", "我的订单");
                FishCommLinkUtil.getInstance(this.fragment.requireActivity()).bannerClick(model);
                this.fragment.requireActivity().finish();
                break;
        }
    }
}
