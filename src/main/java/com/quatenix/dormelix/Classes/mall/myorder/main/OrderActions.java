/*
 * Holds one order and the activity showing it, and turns order action names into dialogs, network
 * requests or screen launches. newInstance fills the two fields, and the listeners and subscribers
 * in this package read them back. Dialogs hand confirmations to CancelReasonListener,
 * ConfirmGoodsListener or OrderDialogClickListener, and requests report through
 * OrderActionSubscriber or other observers. Throughout, a non-empty seckill_id marks a seckill
 * order and switches to the seckill endpoint or page.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.platform.comapi.map.AppHelpers;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.dormelix.Classes.Html5.H5Type;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.list.OrderEvaluatListActivity;
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel;
import com.quatenix.dormelix.Classes.mall.myorder.pay.OrderRePaymentActivity;
import com.quatenix.dormelix.module.order.comment.OrderCommentActivity;
import com.quatenix.dormelix.module.order.refund.OrderRefundActivity;
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillDetailActivity;
import com.umeng.analytics.MobclickAgent;

import androidx.appcompat.app.AlertDialog;
import launcher.CommentLauncher;
import mainthread.MainScheduler;
import app.download.GoodsNavigator;
import app.download.NavigationUtil;
import app.net.api.ApiRequest;
import schedulers.IoScheduler;
import utils.AppUtils;
import utils.ToastUtils;
import app.util2.ImageLoader;

import java.util.HashMap;

public final class OrderActions {

    /**
     * Context for dialogs and launches; OrderActionSubscriber also finishes it after some actions
     * when it is a MyOrderDetailActivity.
     */
    public Activity activity;
    /**
     * Source of order_id, seckill_id, logistics data and the goods list; most actions read info
     * from it, so it must be set before handleAction runs.
     */
    public MyOrderModel orderModel;

    public static OrderActions newInstance(Activity act, MyOrderModel orderModel) {
        OrderActions orderOperation = new OrderActions();
        orderOperation.orderModel = orderModel;
        orderOperation.activity = act;
        return orderOperation;
    }

    /**
     * Opens either a product page or the order detail page. For DAI_PING_JIA it opens the seckill
     * detail when seckill_id is set, and otherwise the goods detail of the item at position, which
     * must be a valid index in orderGoodsList. Any other status builds the order detail URL with
     * order_id and opens MyOrderDetailActivity. The model is passed along so that activity can
     * rebuild its own OrderActions.
     */
    public final void openOrderPage(MyOrderStatus myOrderStatus, int position) {
        Activity activity = this.activity;
        MyOrderModel myOrderModel = this.orderModel;
        if (myOrderStatus == MyOrderStatus.DAI_PING_JIA) {
            if (!TextUtils.isEmpty(myOrderModel.info.seckill_id)) {
                String seckill_id = myOrderModel.info.seckill_id;
                int defaultIndex = SeckillDetailActivity.defaultIndex;
                // The seckill page is started from the current top activity rather than from the
                // stored activity field.
                AppHelpers.startWithExtra(AppUtils.getTopActivity(), SeckillDetailActivity.class, "seckill_id", seckill_id);
                return;
            }
            //商品详情
            String goods_id = myOrderModel.orderGoodsList.get(position).goods_id;

            int defaultValue = GoodsDetailActivity.DEFAULT_TAB_INDEX;
            GoodsNavigator.openGoodsDetail(activity, goods_id);

            return;
        }
        ApiRequest request = ApiRequest.forModule(TextUtils.isEmpty(myOrderModel.info.seckill_id) ? "/h5/order/detail" : "/h5/seckill/orderdetail");
        request.platform = 2;
        request.putParam("order_id", myOrderModel.info.order_id);
        request.method = 1;
        // Only the built URL is used; the request itself is not sent here.
        String url = request.buildRequest().url;
        int defaultType = MyOrderDetailActivity.defaultType;
        //原生跳转h5
        Intent intent = new Intent(activity, MyOrderDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("orderModel", myOrderModel);
        activity.startActivity(intent);
    }

    /**
     * handle url loading and perform local actions
     *
     * @param host
     */
    public final void handleAction(String host) {
        Activity activity = this.activity;
        MyOrderModel myOrderModel = this.orderModel;
        // Matching is case-insensitive, so "CancelOrder" and "cancelorder" reach the same branch;
        // unknown names fall to the default and do nothing.
        switch (host.toLowerCase()) {
            case "cancelorder":
            case "seckill_cancel_order":
                MobclickAgent.onEvent(activity, "MyOrder_cancellationOrderSubmitBtn_click");
                // The same array goes to the listener, so the tapped index maps back to the reason
                // text that is sent.
                String[] strArr = {"不想买了", "信息填写错误，重新拍", "其他原因"};
                AlertDialog.Builder reasonDialog = new AlertDialog.Builder(activity);
                reasonDialog.setItems(strArr, new CancelReasonListener(this, host, strArr));
                reasonDialog.create().show();
                break;
            case "looklogistics":
            case "logistics_other":
                // A logistics_id of "0" stops here with a no-logistics toast. Otherwise seckill
                // orders use the other-express page keyed by obj_id and type=seckill, and regular
                // orders use the show page keyed by order_id.
                if ("0".equals(myOrderModel.info.logistics_id)) {
                    ToastUtils.show(1, "暂无物流信息");
                    return;
                }
                String urlLogistics = !TextUtils.isEmpty(myOrderModel.info.seckill_id) ?
                        ImageLoader.buildApiUrl(2, "h5/logistics/otherexpressinfo?obj_id=" + myOrderModel.info.order_id + "&type=seckill") :
                        ImageLoader.buildApiUrl(2, "h5/logistics/show?order_id=" + myOrderModel.info.order_id);
                Html5Activity.newInstance(activity, urlLogistics, "物流详情", null);
                break;
            case "addcart":
                HashMap hashMap = new HashMap();
                // Only the first goods entry is added, so orderGoodsList must not be empty;
                // OrderActionSubscriber type 0 opens the cart on success.
                hashMap.put("goods_id", myOrderModel.orderGoodsList.get(0).goods_id);
                hashMap.put("price_id", myOrderModel.orderGoodsList.get(0).price_id);
                hashMap.put("num", String.valueOf(myOrderModel.orderGoodsList.get(0).goods_num));

                ApiRequest addToCartRequest = ApiRequest.forModule("/appv2/cart/addcart");
                addToCartRequest.putParams(hashMap);
                addToCartRequest.platform = 2;
                addToCartRequest.method = 1;
                addToCartRequest.fetchData().subscribe(new OrderActionSubscriber(this, activity, 0, false));
                break;
            case "ordershow":
                String url_orderdetail = ImageLoader.buildApiUrl(2, "h5/order/detail?order_id=" + myOrderModel.info.order_id);
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderModel", myOrderModel);
                //控制h5的返回事件
                bundle.putBoolean("key_h5_can_goback", true);
                // Unlike openOrderPage, this opens the regular detail URL in Html5Activity with
                // H5Type.ORDER_DTAIL, whatever the seckill_id.
                Html5Activity.newInstance(activity, url_orderdetail, "订单详情", bundle, H5Type.ORDER_DTAIL);

                break;
            case "delorder":
                // Nothing is deleted until the OK button runs OrderDialogClickListener type 0,
                // which sends the delete request and refreshes the order list on a positive code.
                MessageDialog.show("确认删除订单吗？", "删除后不可找回", "确定", "取消")
                        .setOkButtonClickListener(new OrderDialogClickListener(this, 0));
                break;
            case "outentrepot":
                // DAI_FA_HUO is not DAI_PING_JIA, so this always opens the order detail page, and
                // position 0 is not read on that path.
                openOrderPage(MyOrderStatus.DAI_FA_HUO, 0);
                break;
            case "append_comment": {
                MyOrderModel.InfoEntity infoEntity = myOrderModel.info;
                // Both comment branches skip silently when info is null or order_id is empty;
                // append_comment passes 2 to CommentLauncher and the plain comment branches pass
                // 1.
                if ((infoEntity != null && !TextUtils.isEmpty(infoEntity.order_id))) {
                    int defaultType = OrderCommentActivity.defaultFlag;
                    CommentLauncher.start(2, myOrderModel.info.order_id);
                }
                break;
            }
            case "add_seckill_goods_comment":
            case "comment": {
                MyOrderModel.InfoEntity infoEntity1 = myOrderModel.info;
                if ((infoEntity1 != null && !TextUtils.isEmpty(infoEntity1.order_id))) {
                    int defaultType = OrderCommentActivity.defaultFlag;
                    CommentLauncher.start(1, myOrderModel.info.order_id);
                }
                break;
            }
            case "buyagain":
                String order_id2 = myOrderModel.info.order_id;
                HashMap hashMap2 = new HashMap();
                hashMap2.put("order_id", order_id2);
                ApiRequest addCartByOrderIdRequest = ApiRequest.forModule("/appv2/cart/addCartByOrderId");
                addCartByOrderIdRequest.platform = 2;
                addCartByOrderIdRequest.method = 1;
                addCartByOrderIdRequest.putParams(hashMap2);
                // The cart is filled from the order id alone, and type 2 opens the cart on
                // success.
                addCartByOrderIdRequest.fetchData().subscribe(new OrderActionSubscriber(this, activity, 2, false));
                break;

            case "refund":
                MobclickAgent.onEvent(activity, "MyOrder_applicationForDrawback_SubmitBtn_click");
                // Needs both order_id and order_goods_id from info.
                OrderRefundActivity.start(myOrderModel.info.order_id, myOrderModel.info.order_goods_id);
                break;
            case "receivegoods":
            case "seckill_receive_goods": {//确认收货
                AlertDialog.Builder confirmDialog = new AlertDialog.Builder(activity);
                confirmDialog.setMessage("您是否已收到该订单商品？");
                // A null listener on the negative button just closes the dialog; only the positive
                // button confirms receipt.
                confirmDialog.setNegativeButton("未收货", null);
                confirmDialog.setPositiveButton("已收货", new ConfirmGoodsListener(this));
                confirmDialog.create().show();
            }
            
            break;
            case "payment":
            case "seckill_payment":
                MyOrderModel.InfoEntity infoEntity2 = myOrderModel.info;
                String order_id3 = infoEntity2.order_id;
                String seckill_id = infoEntity2.seckill_id;
                int rePaymentDefault = OrderRePaymentActivity.ZERO;
                // seckill_id is passed as is, even when empty.
                NavigationUtil.openRePayment(activity, order_id3, seckill_id);
                break;

            case "urgeorder":
            case "seckill_urgeorder":
                String url3 = TextUtils.isEmpty(myOrderModel.info.seckill_id) ? "/appv2/order/urgeorder" : "/appv2/seckill/urgeorder";
                ApiRequest urgeOrderRequest = ApiRequest.forModule(url3);
                urgeOrderRequest.method = 1;
                urgeOrderRequest.putParam("order_id", myOrderModel.info.order_id);
                urgeOrderRequest.platform = 2;
                // The request runs on IoScheduler and reports to HttpResultObserver type 3 on the
                // top activity rather than to OrderActionSubscriber.
                urgeOrderRequest.createObservable().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get()).subscribe(new HttpResultObserver(AppUtils.getTopActivity(), 3));
                break;

            case "commentorder":
                String order_id5 = myOrderModel.info.order_id;
                int defaultValue = OrderEvaluatListActivity.defaultValue;

                // Opens the evaluation list for this order from the current top activity.
                AppHelpers.startWithExtra(AppUtils.getTopActivity(), OrderEvaluatListActivity.class,
                        "order_id", order_id5);

                break;
            default:
                break;
        }
    }
}
