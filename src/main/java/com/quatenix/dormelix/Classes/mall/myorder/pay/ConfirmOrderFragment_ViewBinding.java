/*
 * Connects a ConfirmOrderFragment to its layout. Each required view is looked up by id and cast
 * into its field. The repay button, the address frame and the add-address layout all send clicks
 * to confirmClick through debounced listeners. The three clickable views are also kept here so
 * unbind can remove their listeners after clearing the fragment's fields.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.quatenix.common.customview.NotScrollListview;
import com.quatenix.common.customview.PayModeView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class ConfirmOrderFragment_ViewBinding<T extends ConfirmOrderFragment> extends ProjectBaseFragment_ViewBinding<T> {
  /**
   * Held only so unbind can detach the click listener set in the constructor.
   */
  private View repayClickView;
  private View addrFrameClickView;
  private View addAddrClickView;

  public ConfirmOrderFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.orderListView = Utils.findRequiredViewAsType(source, R.id.orderListView, "field 'orderListView'", NotScrollListview.class);
    target.tv_consignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tv_consignee'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.payModeView = Utils.findRequiredViewAsType(source, R.id.payModeView, "field 'payModeView'", PayModeView.class);
    // A required lookup fails at bind time if the layout lacks the id, so every id used here must
    // exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.btn_repay, "field 'btn_repay' and method 'confirmClick'");
    target.btn_repay = Utils.castView(view, R.id.btn_repay, "field 'btn_repay'", Button.class);
    repayClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap calls confirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // confirmClick receives the tapped view, so it can tell the three sources apart by their
        // ids.
        target.confirmClick(clickedView);
      }
    });
    target.tv_dis_amount = Utils.findRequiredViewAsType(source, R.id.tv_dis_amount, "field 'tv_dis_amount'", TextView.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addr_frame, "field 'addr_frame' and method 'confirmClick'");
    target.addr_frame = Utils.castView(view, R.id.addr_frame, "field 'addr_frame'", LinearLayout.class);
    addrFrameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.confirmClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_addr, "field 'layout_add_addr' and method 'confirmClick'");
    target.layout_add_addr = Utils.castView(view, R.id.layout_add_addr, "field 'layout_add_addr'", RoundRelativeLayout.class);
    addAddrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.confirmClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the parent's unbind runs, so its fields can still be
    // cleared afterwards.
    T target = this.target;

    super.unbind();

    target.orderListView = null;
    target.tv_consignee = null;
    target.tv_tel = null;
    target.tv_address = null;
    target.payModeView = null;
    target.btn_repay = null;
    target.tv_dis_amount = null;
    target.tv_pay_amount = null;
    target.addr_frame = null;
    target.layout_add_addr = null;

    // Removing the listeners leaves the views without callbacks into the fragment.
    repayClickView.setOnClickListener(null);
    repayClickView = null;
    addrFrameClickView.setOnClickListener(null);
    addrFrameClickView = null;
    addAddrClickView.setOnClickListener(null);
    addAddrClickView = null;
  }
}
