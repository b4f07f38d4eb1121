/*
 * Binds the shopping-again button and the success layout of an OrderPaySuccessFragment by id,
 * failing at bind time if either is missing. Both fields are set back to null in unbind after the
 * parent's unbind runs; no click handler is attached here.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class OrderPaySuccessFragment_ViewBinding<T extends OrderPaySuccessFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public OrderPaySuccessFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.btn_shopping_again = Utils.findRequiredViewAsType(source, R.id.btn_shopping_again, "field 'btn_shopping_again'", Button.class);
    target.layout_pay_success = Utils.findRequiredViewAsType(source, R.id.layout_pay_success, "field 'layout_pay_success'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.btn_shopping_again = null;
    target.layout_pay_success = null;
  }
}
