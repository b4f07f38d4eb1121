/*
 * Handles two calls on the repayment screen, chosen by mode. Mode 0 turns the returned order into
 * an Alipay or WeChat payment. Other modes load the pending order's repayment info into the page.
 * Results are written into the host's payOrder and rePayInfo fields. Failures in the loading mode
 * appear in the multi-state view instead of a toast.
 */
package groupon.order;

import android.view.View;
import android.widget.TextView;

import app.mall.pay.PayChannel;
import app.net.api.ProgressSubscriber;

import com.alipay.sdk.pay.AlipayHelper;
import com.google.gson.JsonObject;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel;
import com.quatenix.dormelix.R;
import com.quatenix.groupon.model.GNRePayInfoModel;
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher;
import com.quatenix.groupon.ui.order.RePaymentActivity;
import com.quatenix.modulebase.pagev2.StateLayoutManager;
import com.wechat.pay.WeCharPayHelper;

import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;

import io.reactivex.rxjava3.disposables.Disposable;

import utils.GsonUtils;
import utils.ToastUtils;

public final class RePaymentSubscriber extends ProgressSubscriber {
  public final int mode;
  public final RePaymentActivity activity;

  public RePaymentSubscriber(RePaymentActivity host, int mode) {
    // mode 1 is created without a host context
    super(mode == 1 ? null : host);
    this.mode = mode;
    this.activity = host;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    switch (this.mode) {
      case 0: {
        super.onSubscribe(disposable);
        int index = RePaymentActivity.DEFAULT_INDEX;
        // Mode 0 passes true to updatePayState when the request starts and false on error.
        activity.updatePayState(true);
        return;
      }
      default:
        super.onSubscribe(disposable);
    }
  }

  @Override
  public final void _onError(String msg) {
    switch (this.mode) {
      case 0: {
        ToastUtils.showShort(msg);
        int index = RePaymentActivity.DEFAULT_INDEX;
        activity.updatePayState(false);
        return;
      }
      default: {
        int index = RePaymentActivity.DEFAULT_INDEX;
        MultiStateView3 multiStateView = activity.getMultiStateView();
        // Each lookup is null-checked, so with no multi-state view, state layout or message
        // TextView the error text is simply not shown.
        if (multiStateView != null) {
          ((StateLayoutManager) multiStateView).applyState(ViewState.ERROR);
        }

        MultiStateView3 errorStateView = activity.getMultiStateView();
        if (errorStateView != null) {
          View stateLayout = ((StateLayoutManager) errorStateView).stateLayout;
          if (stateLayout != null) {
            TextView messageView = (TextView) stateLayout.findViewById(R.id.tv_msv_error_message);
            if (messageView != null) {
              messageView.setText(msg);
            }
          }
        }
      }
    }
  }

  @Override
  public final void _onNext(Object data) {
    switch (mode) {
      case 0: {
        JsonObject payData = (JsonObject) data;
        int index = RePaymentActivity.DEFAULT_INDEX;
        activity.payOrder = GsonUtils.getGson().fromJson(payData, PayOrderModel.class);
        PayChannel payChannel = activity.payHandler;
        int channel;
        if (payChannel == null) {
          channel = -1;
        } else {
          // A null payHandler becomes -1, and it ends in the unknown-channel toast like any
          // unmapped channel. Channel 1 sends the pay_info string to Alipay; channel 2 sends the
          // pay_info object to WeChat when it is installed.
          channel = PayChannelSwitchTable.$SwitchMap$app$mall$pay$PayChannel[payChannel.ordinal()];
        }
        if (channel != 1) {
          if (channel != 2) {
            ToastUtils.showShort("未知支付渠道");
          } else if (WeCharPayHelper.getInstance().isInstallWx()) {
            JsonObject payInfo = payData.get("pay_info").getAsJsonObject();
            WeCharPayHelper.getInstance().pay(payInfo, GsonUtils.getGson().toJson(activity.payOrder));
          } else {
            ToastUtils.showShortRes(R.string.wechar_not_install);
          }
        } else {
          AlipayHelper.getInstance(activity).pay(payData.get("pay_info").getAsString());
        }
        return;
      }
      default: {
        JsonObject json = (JsonObject) data;
        GNRePayInfoModel model = GsonUtils.getGson().fromJson(json, GNRePayInfoModel.class);
        activity.rePayInfo = model;
        // A null parse result or a missing order_id goes to this mode's error branch, which shows
        // the error state with that message.
        if ((model != null ? model.order_id : null) == null) {
          _onError("DATA ERROR");
        } else {
          if (model != null) {
            activity.getBinding()
                .gnPayView.setData(model.amount);

            try {
              activity.getBinding().payAmountText
                  .setText("¥ " + CommonUtils.formatAmount(model.order_amount));
            } catch (Exception e) {
              e.printStackTrace();
            }

            activity.getBinding().countdownView
                .start((model.pay_expires_time - model.current_time) * 1000L);
            activity.getBinding().countdownView
                .setOnCountdownEndListener(new CallbackDispatcher(activity, 8));
          }

          MultiStateView3 multiStateView = activity.getMultiStateView();
          // The content state is applied only after the bound views are filled.
          if (multiStateView != null) {
            ((StateLayoutManager) multiStateView).applyState(ViewState.CONTENT);
          }
        }
      }
    }
  }
}
