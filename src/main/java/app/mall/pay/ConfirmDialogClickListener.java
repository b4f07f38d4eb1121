/*
 * Handles button clicks of message dialogs shown by the order confirmation page, with a type code
 * fixed at construction. The code picks one of three actions: open gift selection, redirect to the
 * unpaid order list, or just close the page. For a retried payment it posts a payment-finished
 * event and unwinds the activity stack back to the main page. It then opens the orders page on its
 * unpaid tab and finishes the confirmation page.
 */
package app.mall.pay;

import android.app.Activity;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.Classes.mall.myorder.main.MyOrderStatus;
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderActions;
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel;
import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity;

import events.PayFinishEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.ActivityStack;

public final class ConfirmDialogClickListener implements OnDialogButtonClickListener {

    // 类型
    public final int type;

    // 当前 Activity
    public final ConfirmActivity activity;

    /**
     * 类型
     * 0：选择赠品
     * 1：跳转待付款订单后关闭当前页
     * 其他：关闭当前页
     */
    public ConfirmDialogClickListener(ConfirmActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onClick(BaseDialog baseDialog, View v) {
        ConfirmActivity activity = this.activity;
        MessageDialog messageDialog = (MessageDialog) baseDialog;

        // 具体点击事件类型
        switch (this.type) {

            case 0:
                activity.openSelectGift();
                break;

            case 1:
                // The unwind and redirect happen only when the page is flagged for a retried
                // payment. Otherwise type 1 just closes the page, like the default case.
                if (activity.needRetryPay) {
                    EventBus.getDefault().post(new PayFinishEvent());
                    // 关闭确认订单页与主页之间的页面
                    List<Activity> linkedList = ActivityStack.instance.getActivityList();
                    int size = linkedList.size();
                    // Walks the stack from the newest entry down and finishes every activity above
                    // the main page. The confirmation page is skipped here and finished last, and
                    // pages below the main page are left alone.
                    for (int index = size - 1; index >= 0; index--) {
                        // 获取当前的 Activity 信息
                        Activity activityScience = linkedList.get(index);

                        // 跳过确认订单页
                        if (activityScience.getClass().equals(ConfirmActivity.class)) {
                            continue;
                        }

                        // 到达主页则停止
                        if (activityScience.getClass().equals(MainActivity.class)) {
                            break;
                        }

                        // 关闭当前页面
                        activityScience.finish();
                        // Zero enter and exit animations keep the bulk finish from flashing past
                        // the user.
                        activityScience.overridePendingTransition(0, 0);
                    }

                    // 组装跳转参数
                    MyOrderModel orderModel = new MyOrderModel();
                    // Only the order and seckill IDs are filled in, and these are all the order
                    // page receives to locate the order.
                    MyOrderModel.InfoEntity entity = new MyOrderModel.InfoEntity();
                    entity.order_id = activity.orderId;
                    entity.seckill_id = activity.seckillId;
                    orderModel.info = entity;
                    // 跳转到待付款页
                    OrderActions.newInstance(activity, orderModel).openOrderPage(MyOrderStatus.DAI_FU_KUAN, 0);
                }

                // 关闭当前页
                activity.finish();
                break;

            default:
                activity.finish();
                break;
        }

        return false;
    }
}
