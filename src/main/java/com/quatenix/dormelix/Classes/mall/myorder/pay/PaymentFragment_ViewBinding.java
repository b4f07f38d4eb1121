/*
 * Binds the amount text, the remaining-time text, the pay button and the pay mode selector of a
 * PaymentFragment by id, failing at bind time if any of them is missing. All four fields are
 * cleared in unbind after the parent's unbind has run. No click listener is set here.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.common.customview.PayModeView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class PaymentFragment_ViewBinding<T extends PaymentFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public PaymentFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_left_time = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tv_left_time'", TextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.payModeView = Utils.findRequiredViewAsType(source, R.id.payModeView, "field 'payModeView'", PayModeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tv_amount = null;
    target.tv_left_time = null;
    target.btn_pay = null;
    target.payModeView = null;
  }
}
