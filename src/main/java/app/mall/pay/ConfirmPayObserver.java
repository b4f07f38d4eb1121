/*
 * Subscribes to order requests for the confirmation page, with behaviour chosen by the type code
 * given at construction. It either opens the continue-pay dialog, merges refreshed order data, or
 * loads the initial order and reveals the content state. Errors are toasted, ignored or shown as a
 * load error according to the same code. showDialog shows progress during a refresh only while an
 * express choice is pending.
 */
package app.mall.pay;

import com.quatenix.dormelix.Classes.mall.myorder.pay.ConfirmActivity;
import com.quatenix.dormelix.Classes.mall.myorder.pay.PayModel;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.pagev2.StateLayoutManager;

import app.net.api.ProgressSubscriber;

import callback.PayDialogCallback;


import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;

import utils.ToastUtils;

public final class ConfirmPayObserver extends ProgressSubscriber {

    // 类型
    public final int type;

    // 当前 Activity
    public final ConfirmActivity activity;


    /**
     * 类型
     * 0：继续支付
     * 1：刷新订单数据
     * 其他：加载订单信息
     */
    public ConfirmPayObserver(ConfirmActivity activity, int type) {
        // 绑定当前 Activity
        super(activity);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void _onError(String message) {

        switch (this.type) {

            // 继续支付失败
            case 0:
                ToastUtils.show(message);
                break;

            // 刷新订单数据失败不提示
            case 1:
                break;

            // 加载订单信息失败
            default:
                // 没有信息
                if (message.length() == 0) {
                    // An empty error message is swapped for a generic retry hint, so the error
                    // view does not show blank text.
                    message = "加载失败，请重试";
                }

                activity.showLoadError(message);
                break;
        }
    }

    @Override
    public final void _onNext(Object value) {
        ConfirmActivity activity = this.activity;

        switch (this.type) {

            // 继续支付
            case 0: {
                PayModel payModel = (PayModel) value;
                ContinuePayDialog continuePayDialog = new ContinuePayDialog();
                continuePayDialog.payModel = payModel;
                continuePayDialog.payCallback = new PayDialogCallback(activity, 10, payModel, false);
                continuePayDialog.setCancelable(false);

                try {
                    // show throws IllegalStateException once the activity has saved its state.
                    // That case is swallowed and the dialog is simply not shown.
                    continuePayDialog.show(activity.getSupportFragmentManager(), "continuepay");
                } catch (IllegalStateException e) {
                    // 页面状态已保存时不再弹出
                }
                return;
            }

            // 刷新订单数据
            case 1: {
                HttpResult result = (HttpResult) value;
                // Only a positive code counts as success here, so code 0 is skipped without any
                // message.
                if (result.code > 0) {
                    com.google.gson.JsonObject data = result.data;
                    // getClass() dereferences data, so a null payload throws here instead of
                    // inside applyOrderData.
                    data.getClass();
                    activity.applyOrderData(data);
                    // The flag is cleared before submitting, so this refresh submits the order
                    // once with the currently picked channel. Later refreshes do not resubmit
                    // unless the flag is set again.
                    if (activity.needSelectExpress) {
                        activity.needSelectExpress = false;
                        activity.submitOrder(activity.getBinding().payModeView.getSelectedPayChannel());
                    }
                }
                return;
            }

            // 加载订单信息
            default: {
                HttpResult result = (HttpResult) value;
                if (result.code > 0) {
                    String orderInfo = result.data == null ? null : result.data.toString();
                    activity.orderInfo = orderInfo;
                    // A null payload is parsed as an empty string. The content state and the
                    // express check follow only when parsing succeeds.
                    if (activity.parseOrderJson(orderInfo == null ? "" : orderInfo)) {
                        MultiStateView3 multiStateView = activity.getMultiStateView();
                        if (multiStateView != null) {
                            ((StateLayoutManager) multiStateView).applyState(ViewState.CONTENT);
                        }

                        activity.checkExpressDispatch();
                    } else {
                        activity.showLoadError("加载失败，请重试");
                    }
                } else {
                    // 默认提示语
                    String defaultMessage = "加载失败，请重试";
                    String message = result.message;
                    // A null server message falls back to the retry hint, while an empty one is
                    // passed through unchanged.
                    activity.showLoadError(message != null ? message : defaultMessage);
                }

                return;
            }
        }
    }

    @Override
    public boolean showDialog() {
        // 具体类型
        switch (this.type) {

            // 刷新订单数据时按需显示
            case 1:
                // Type 1 shows progress only when the refresh will lead to an order submission.
                // Other types keep the parent's choice.
                return this.activity.needSelectExpress;
            default:
                break;
        }

        return super.showDialog();
    }
}
