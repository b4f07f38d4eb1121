/*
 * Click handling for OrderPaySuccessFragment. Type 0 only closes the host activity. Any other type
 * dispatches on the clicked view's id: the home button returns to MainActivity and closes this
 * screen, and the order info button opens the order detail in Html5Activity and then closes this
 * screen. Other ids are ignored.
 */
package app.mall.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quatenix.dormelix.Classes.Html5.H5Type;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel;
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderPaySuccessFragment;
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel;
import com.quatenix.dormelix.R;
import com.umeng.analytics.MobclickAgent;

import app.util2.ImageLoader;

public final class PaySuccessClickListener implements View.OnClickListener {
    // 0: close the page, otherwise: handle the result buttons
    public final int type;
    public final OrderPaySuccessFragment fragment;

    public PaySuccessClickListener(OrderPaySuccessFragment orderPaySuccessFragment, int i) {
        this.type = i;
        this.fragment = orderPaySuccessFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.requireActivity().finish();
                return;
            default:
                OrderPaySuccessFragment fragment = this.fragment;
                switch (view.getId()) {
                    case R.id.rtv_order_home: {
                        Intent intent = new Intent(fragment.requireActivity(), MainActivity.class);
                        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in
                        // the task and removes the activities above it, instead of creating a
                        // second instance.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        fragment.requireActivity().startActivity(intent);
                        fragment.requireActivity().finish();
                        return;
                    }
                    case R.id.rtv_order_info: {
                        PayOrderModel payOrderModel = fragment.payOrderModel;
                        // The detail page opens only when an order id is present, but the screen
                        // finishes in either case.
                        if (payOrderModel != null && !TextUtils.isEmpty(payOrderModel.order_id)) {
                            MobclickAgent.onEvent(fragment.requireActivity(), "paySuccess_checkOeder_click");
                            PayOrderModel payOrderModel1 = fragment.payOrderModel;
                            // A non-empty seckill_id chooses the seckill detail path; otherwise
                            // the normal order path is used. The order id is then appended as a
                            // query, so order id 42 gives h5/order/detail?order_id=42, which
                            // buildApiUrl turns into the full address.
                            String path = !TextUtils.isEmpty(payOrderModel1 != null ? payOrderModel1.seckill_id : null)
                                    ? "h5/seckill/orderdetail" : "h5/order/detail";
                            PayOrderModel payOrderModel2 = fragment.payOrderModel;
                            String url = ImageLoader.buildApiUrl(2, path + "?order_id=" + (payOrderModel2 != null ? payOrderModel2.order_id : null));
                            // The order id and seckill id are also packed into a MyOrderModel,
                            // which goes in the bundle under orderModel together with the go-back
                            // flag.
                            MyOrderModel myOrderModel = new MyOrderModel();
                            MyOrderModel.InfoEntity infoEntity = new MyOrderModel.InfoEntity();
                            PayOrderModel payOrderModel3 = fragment.payOrderModel;
                            infoEntity.order_id = payOrderModel3 != null ? payOrderModel3.order_id : null;
                            infoEntity.seckill_id = payOrderModel3 != null ? payOrderModel3.seckill_id : null;
                            myOrderModel.info = infoEntity;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("orderModel", myOrderModel);
                            bundle.putBoolean("key_h5_can_goback", true);
                            Html5Activity.newInstance(fragment.requireActivity(), url, " ", bundle, H5Type.ORDER_DTAIL);
                        }
                        // This screen finishes after startActivity, so the detail page is left on
                        // top once it closes.
                        fragment.requireActivity().finish();
                        return;
                    }
                    default:
                        return;
                }
        }
    }
}
