/*
 * Handles two network calls for the order confirmation screen, chosen by mode. Mode 0 processes
 * the order-submission result and launches Alipay or WeChat payment. Any other mode passes order
 * info to the activity. The subscriber writes straight into the host's payOrder and expressModel
 * fields and reads its payType.
 */
package groupon.order;

import app.mall.pay.PayChannel;
import app.net.api.ProgressSubscriber;

import com.alipay.sdk.pay.AlipayHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel;
import com.quatenix.dormelix.R;
import com.quatenix.groupon.ui.order.ConfirmOrderActivity;
import com.quatenix.modulebase.network.HttpResult;
import com.wechat.pay.WeCharPayHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import utils.GsonUtils;
import utils.ToastUtils;

public final class ConfirmOrderSubscriber extends ProgressSubscriber {
  public final int mode;
  public final ConfirmOrderActivity activity;

  public ConfirmOrderSubscriber(ConfirmOrderActivity host, int mode) {
    super(host);
    this.mode = mode;
    activity = host;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    switch (this.mode) {
      case 0: {
        super.onSubscribe(disposable);
        int flag = ConfirmOrderActivity.DEFAULT_FLAG;
        // Mode 0 passes true to setPayButtonEnabled when the request starts, and its error branch
        // passes false.
        activity.setPayButtonEnabled(true);
        return;
      }
      default:
        super.onSubscribe(disposable);
    }
  }

  @Override
  public final void _onError(String msg) {
    switch (mode) {
      case 0: {
        int flag = ConfirmOrderActivity.DEFAULT_FLAG;
        activity.setPayButtonEnabled(false);
        ToastUtils.showShort(msg);
        return;
      }
      default:
        ToastUtils.showShort(msg);
        // In non-zero modes a failure clears the chosen express option and resets the express
        // row's description.
        activity.expressModel = null;
        activity.getBinding()
            .oclvExpress.setUnCouponDesc("请选择快递");
    }
  }

  @Override
  public final void _onNext(Object data) {
    switch (mode) {
      case 0: {
        HttpResult result = (HttpResult) data;
        int code = result.code;
        // Codes -3 and 90 open the pay-success page with result.data. Code 1 starts payment. Other
        // negative codes report result.message, and any other code, such as 0 or 2, reports a
        // fixed text. All errors go through the mode 0 branch of _onError.
        if (code < 0) {
          if (code == -3) {
            ConfirmOrderActivity.openPaySuccess(activity, result.data);
          } else {
            _onError(result.message);
          }
        } else if (code == 1) {
          JsonObject payData = result.data;
          int flag = ConfirmOrderActivity.DEFAULT_FLAG;
          activity.payOrder = GsonUtils.getGson().fromJson(payData, PayOrderModel.class);
          PayChannel payType = activity.payType;
          int channel;
          if (payType == null) {
            channel = -1;
          } else {
            // A null payType becomes -1 before indexing, because ordinal on null would throw. -1
            // and any unmapped channel end in the unknown-channel toast.
            channel = PayChannelSwitchMap.$SwitchMap$app$mall$pay$PayChannel[payType.ordinal()];
          }
          if (channel != 1) {
            if (channel != 2) {
              ToastUtils.showShort("未知支付渠道");
            } else if (WeCharPayHelper.getInstance().isInstallWx()) {
              JsonObject payInfo = payData.get("pay_info").getAsJsonObject();
              // WeChat gets the pay_info object plus the parsed order serialized back to JSON.
              // Alipay below gets pay_info as a string.
              WeCharPayHelper.getInstance().pay(payInfo, GsonUtils.getGson().toJson(activity.payOrder));
            } else {
              ToastUtils.showShortRes(R.string.wechar_not_install);
            }
          } else {
            AlipayHelper.getInstance(activity).pay(payData.get("pay_info").getAsString());
          }
        } else if (code == 90) {
          ConfirmOrderActivity.openPaySuccess(activity, result.data);
        } else {
          _onError("订单信息有误");
        }

        return;
      }
      default: {
        JsonElement json = (JsonObject) data;
        String orderInfo = json.toString();
        int flag = ConfirmOrderActivity.DEFAULT_FLAG;
        activity.loadOrderInfo(orderInfo);
      }
    }
  }
}
