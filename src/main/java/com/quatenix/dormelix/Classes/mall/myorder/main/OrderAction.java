/*
 * Carries out the user actions offered on one order, from a list card or from the order detail
 * page. Each instance wraps one fragment and one MyOrderModel; handleStateClick opens goods or
 * order detail for a tapped product row, and handleAction maps server-sent action strings to
 * navigation, dialogs or network calls. The network calls go through RvModel with the MALL client
 * type and most of them show a progress dialog and treat a negative result code as failure.
 * Receipt and cancel successes end in refreshAfterAction, which reloads an OrderDetailFragment
 * directly or posts MyOrderActivity.Operation.REFRESH for list pages; add-to-cart and buy-again
 * instead open the shopping cart.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Html5.H5Type;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.EvaluationOrderFragment;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.EvaluationOrderListFragment;
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel;
import com.quatenix.dormelix.Classes.mall.myorder.pay.PaymentFragment;
import com.quatenix.dormelix.Classes.mall.refund.RefundOrderFragment;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.BaseFragment;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.welrinix.ui.support.ActBundle;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class OrderAction {

    /**
     * The host fragment; refreshAfterAction chooses how to refresh by its type.
     */
    BaseFragment fragment;
    /**
     * The order every action reads its order_id and goods from.
     */
    MyOrderModel model;
    /**
     * Taken from the fragment at construction, so the fragment must already be attached to a
     * ParentActivity.
     */
    ParentActivity activity;

    private OrderAction(BaseFragment fragment, MyOrderModel model) {
        this.fragment = fragment;
        this.model = model;
        activity = fragment.getBaseActivity();
    }

    /**
     * The only way to build an instance, since the constructor is private; callers create one per
     * click.
     */
    public static OrderAction create2(BaseFragment fragment, MyOrderModel model) {
        return new OrderAction(fragment, model);
    }

    //列表项点击
    public void handleStateClick(OrderState type, int position) {
        // Only the to-be-reviewed state uses position, to pick which product's goods detail to
        // open; every other state opens the whole order's H5 detail page.
        if (OrderState.DAI_PING_JIA == type) {
            String id = model.orderGoodsList.get(position).goods_id;
            Intent intent = new Intent(fragment.getBaseActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsId", id);
            fragment.startActivity(intent);
            fragment.getBaseActivity().overrideLeftPendingTransition();
        } else {
            String url = Const.buildH5Url("h5/order/detail?order_id=" + model.info.order_id, ClientTypeEnum.MALL);
            Bundle bundle = new Bundle();
            // The whole order model travels to the H5 page as a serializable extra alongside the
            // back-navigation flag.
            bundle.putSerializable("orderModel", model);
            bundle.putBoolean("key_h5_can_goback", true);
            Html5Activity.newInstance(activity, url, " ", bundle, H5Type.ORDER_DTAIL);
            activity.overrideLeftPendingTransition();
        }
    }

    public void handleAction(String actionType) {
        // Null or empty action strings do nothing.
        if (TextUtils.isEmpty(actionType)) return;

        // Lowercased first, so "receiveGoods" and "receivegoods" both match the cases below.
        switch (actionType.toLowerCase()) {
            case "ordershow":
                String orderUrl = Const.buildH5Url("h5/order/detail?order_id=" + model.info.order_id, ClientTypeEnum.MALL);
                Bundle orderBundle = new Bundle();
                orderBundle.putSerializable("orderModel", model);
                orderBundle.putBoolean("key_h5_can_goback", true);
                Html5Activity.newInstance(activity, orderUrl, "订单详情", orderBundle, H5Type.ORDER_DTAIL);
                activity.overrideLeftPendingTransition();
                break;
            case "payment": //支付
                // Payment only opens when the host is a ProjectBaseFragment; other hosts silently
                // ignore it.
                if (fragment == null || !(fragment instanceof ProjectBaseFragment)) return;
                Bundle bun = new Bundle();
                bun.putString("orderId", model.info.order_id);
                // PaymentFragment receives only the order id and loads the rest itself.
                ActBundle actBundle = ActBundle.create(true, PaymentFragment.class.getName(), bun);
                ProjectTitleBarFragmentActivity.startActivity(activity, actBundle);
                break;

            case "outentrepot":
                // Reuses the list-click path with DAI_FA_HUO, so position 0 is ignored and the
                // order detail page opens.
                handleStateClick(OrderState.DAI_FA_HUO, 0);
                break;
            case "commentorder":
                Bundle ev_bundle = new Bundle();
                ev_bundle.putString("order_id", model.info.order_id);
                ActBundle evActBundle = ActBundle.create("评价晒单", EvaluationOrderListFragment.class.getName(), ev_bundle);
                ProjectTitleBarFragmentActivity.startActivity(activity, evActBundle);
                break;
            case "comment": //评价
                Bundle bundle_ev = new Bundle();
                // Reviews only the first product; an order with no products opens nothing.
                if (model.orderGoodsList != null && model.orderGoodsList.size() > 0) {
                    bundle_ev.putSerializable("KeyOrderGoodsList", model.orderGoodsList.get(0));
                    ActBundle evaluationActBundle = ActBundle.create("评价晒单", EvaluationOrderFragment.class.getName(), bundle_ev);
                    ProjectTitleBarFragmentActivity.startActivity(activity, evaluationActBundle);
                }
                break;
            case "addcart": //重新下单
                addToCart();
                break;

            case "buyagain": //再次购买
                buyAgain(model.info.order_id);
                break;
            case "refund": //申请退款
                MobclickAgent.onEvent(activity, "MyOrder_applicationForDrawback_SubmitBtn_click");
                applyRefund();
                break;
            case "cancelorder": //取消订单
                MobclickAgent.onEvent(activity, "MyOrder_cancellationOrderSubmitBtn_click");
                showCancelDialog();
                break;
            case "receivegoods": //收货
                // Asks for confirmation first; only "已收货" sends the request, "未收货" just closes the
                // dialog.
                new AlertDialog.Builder(activity).setMessage("您是否已收到该订单商品？")
                        .setNegativeButton("未收货", null)
                        .setPositiveButton("已收货", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                confirmReceipt(model.info.order_id);
                            }
                        })
                        .create()
                        .show();
                break;
            case "looklogistics": //查看物流
                // A logistics_id of "0" means no shipment record, so a toast replaces the
                // logistics page.
                if ("0".equals(model.info.logistics_id)) {
                    ToastUtil.showToast(fragment.getBaseActivity(), "暂无物流信息");
                    return;
                }
                String logUrl = Const.buildH5Url("h5/logistics/show?order_id=" + model.info.order_id, ClientTypeEnum.MALL);
                Html5Activity.newInstance(activity, logUrl, "物流详情", null);
                activity.overrideLeftPendingTransition();
                break;

            case "delorder":
                break;
        }
    }

    /**
     * Sends a GET with order_id; a negative code shows the server message as failure, while zero
     * or positive shows success and refreshes once the success dialog is dismissed.
     */
    private void confirmReceipt(String order_id) {
        final Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);

        final CustomProgressDialog dialog = CustomProgressDialog.with(activity);
        dialog.setMessage("正在提交");
        dialog.show();
        RvModel.create(activity, "app/order/confirmGoods")
                .params(params)
                .method(RequestMethod.GET)
                .clientType(ClientTypeEnum.MALL)
                .request()
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult result) {
                        // Example: code -1 fails with result.message; code 0 counts as success.
                        if (result.code < 0) {
                            dialog.dismissWithFailure(result.message);
                        } else {
                            dialog.dismissWithSuccess(result.message, new CustomProgressDialog.OnDialogDismiss() {
                                @Override
                                public void onDismiss() {
                                    refreshAfterAction();
                                }
                            });
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // Transport errors show the generic network-error string rather than any
                        // server message.
                        dialog.dismissWithFailure(R.string.toast_network_error);
                    }
                });
    }


    /**
     * 申请退款
     */
    private void applyRefund() {
        // Final so the success callback can serialize the same map into the refund page's
        // arguments.
        final HashMap<String, String> params = new HashMap<>();
        params.put("order_id", model.info.order_id);

        // Unlike the other calls it sets no method and no progress dialog, so the request uses
        // RvModel's default method.
        RvModel.create(activity, "app/order/refundshow")
                .clientType(ClientTypeEnum.MALL)
                .params(params)
                .request()
                .subscribe(new Action1<HttpResult>() {
                    @Override public void call(HttpResult result) {
                        handleResult(result);
                    }

                    public void handleResult(HttpResult result) {
                        // Here only a positive code opens the refund form; code 0 or below shows
                        // the server message as a long toast.
                        if (result.code > 0) {
                            Bundle bundle = new Bundle();
                            // order_goods carries the request params as JSON, which hold only
                            // order_id; order_data carries the server's refund data as JSON.
                            bundle.putString("order_goods", ProjectConst.getGson().toJson(params));
                            bundle.putString("order_data", ProjectConst.getGson().toJson(result.data));
                            ActBundle ab = ActBundle.create(true, RefundOrderFragment.class.getName(), bundle);
                            ProjectTitleBarFragmentActivity.startActivity(activity, ab);
                        } else {
                            // Uses the application context from ActiveAndroid's Cache, so the
                            // toast does not depend on the activity still being alive.
                            ToastUtil.showToastWithDuration(com.activeandroid.Cache.getContext(), result.message, Toast.LENGTH_LONG);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable error) {
                        handleError(error);
                    }

                    public void handleError(Throwable error) {
                        ToastUtil.showToastRes(com.activeandroid.Cache.getContext(), R.string.network_error);
                    }
                });
    }

    /**
     * 重新下单
     */
    private void addToCart() {
        // Re-adds only the first product of the order with its original price_id and quantity;
        // orderGoodsList must be non-empty.
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", model.orderGoodsList.get(0).goods_id);
        params.put("price_id", model.orderGoodsList.get(0).price_id);
        params.put("num", String.valueOf(model.orderGoodsList.get(0).goods_num));
        final CustomProgressDialog dialog = CustomProgressDialog.with(activity);
        dialog.setMessage("正在提交");
        dialog.show();
        RvModel.create(activity, "app/cart/addcart")
                .params(params)
                .method(RequestMethod.GET)
                .clientType(ClientTypeEnum.MALL)
                .request()
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult result) {
                        handleResult(result);
                    }

                    public void handleResult(HttpResult result) {
                        // Success opens the shopping cart instead of refreshing the order, since
                        // the order itself is unchanged.
                        if (result.code < 0) {
                            dialog.dismissWithFailure(result.message);
                        } else {
                            dialog.dismiss();
                            fragment.startActivity(new Intent(fragment.getBaseActivity(), ShoppingCartActivity.class));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        handleError(error);
                    }

                    public void handleError(Throwable error) {
                        dialog.dismissWithFailure(R.string.toast_network_error);
                    }
                });
    }

    /**
     * Asks the server to rebuild the cart from every item of the given order id, so no goods
     * fields are sent.
     */
    private void buyAgain(String orderid) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderid);
        final CustomProgressDialog dialog = CustomProgressDialog.with(activity);
        dialog.setMessage("正在提交");
        dialog.show();
        RvModel.create(activity, "app/cart/addCartByOrderId")
                .params(params)
                .method(RequestMethod.GET)
                .clientType(ClientTypeEnum.MALL)
                .request()
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult result) {
                        handleResult(result);
                    }

                    // Same outcome handling as addToCart: negative code fails with the server
                    // message, otherwise the cart opens.
                    public void handleResult(HttpResult result) {
                        if (result.code < 0) {
                            dialog.dismissWithFailure(result.message);
                        } else {
                            dialog.dismiss();
                            fragment.startActivity(new Intent(fragment.getBaseActivity(), ShoppingCartActivity.class));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        handleError(error);
                    }

                    public void handleError(Throwable error) {
                        dialog.dismissWithFailure(R.string.toast_network_error);
                    }
                });
    }

    private void showCancelDialog() {
        // The chosen label text itself is sent as the cancel reason; e.g. tapping item 2 sends
        // "其他原因".
        final String[] items = { "不想买了", "信息填写错误，重新拍", "其他原因" };
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                cancelOrder(model.info.order_id, items[which]);
            }
        }).create().show();
    }

    /**
     * On a negative code the dialog closes plainly and the message appears as a separate toast;
     * otherwise success is shown and the page refreshes after dismissal.
     */
    private void cancelOrder(String id, String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", id);
        params.put("reason", reason);
        final CustomProgressDialog dialog = CustomProgressDialog.with(activity);
        dialog.setMessage("正在取消");
        dialog.show();
        RvModel.create(activity, "app/order/cancelOrder")
                .params(params)
                .method(RequestMethod.GET)
                .clientType(ClientTypeEnum.MALL)
                .request()
                .subscribe(new Action1<HttpResult>() {
                    @Override
                    public void call(HttpResult result) {
                        handleResult(result);
                    }

                    public void handleResult(HttpResult result) {
                        if (result.code < 0) {
                            dialog.dismiss();
                            ToastUtil.showMessage(activity, result.message);
                        } else {
                            dialog.dismissWithSuccess(result.message, new CustomProgressDialog.OnDialogDismiss() {
                                @Override public void onDismiss() {
                                    refreshAfterAction();
                                }
                            });
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        handleError(error);
                    }

                    public void handleError(Throwable error) {
                        dialog.dismissWithFailure(R.string.toast_network_error);
                    }
                });
    }

    /**
     * Detail pages reload in place; list pages post REFRESH, which MyOrderActivity turns into a
     * PageRefresh event. Any other fragment type gets no refresh.
     */
    private void refreshAfterAction() {
        if (fragment != null) {
            if (fragment instanceof OrderDetailFragment) {
                OrderDetailFragment orderDetailFragment = (OrderDetailFragment) fragment;
                orderDetailFragment.pageReload();
            }
            else if (fragment instanceof OrderStateFragment) {
                EventBus.getDefault().post(MyOrderActivity.Operation.REFRESH);
            }
        }
    }
}
