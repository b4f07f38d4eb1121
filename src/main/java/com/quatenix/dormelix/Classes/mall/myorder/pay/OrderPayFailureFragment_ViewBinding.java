/*
 * Binds the failure layout and the repay button of an OrderPayFailureFragment by id, failing at
 * bind time if either is missing. Both fields are set back to null in unbind after the parent's
 * unbind; no click handler is attached here.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class OrderPayFailureFragment_ViewBinding<T extends OrderPayFailureFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public OrderPayFailureFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.layout_pay_failure = Utils.findRequiredViewAsType(source, R.id.layout_pay_failure, "field 'layout_pay_failure'", LinearLayout.class);
    target.btn_repay = Utils.findRequiredViewAsType(source, R.id.btn_repay, "field 'btn_repay'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.layout_pay_failure = null;
    target.btn_repay = null;
  }
}
