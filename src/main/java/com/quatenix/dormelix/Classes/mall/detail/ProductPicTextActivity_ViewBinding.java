/*
 * Binds ProductPicTextActivity's views from the given source view. It sets title_notice_id,
 * btnAddCart and shortcut, and routes clicks on btnAddCart, mall_detail_right_layout, mall_my_cart
 * and mall_detail_kefu_layout to onDetailClick through DebouncingOnClickListener. Each required
 * lookup fails when its id is absent, naming the field or method in the error. unbind undoes this
 * after the parent's unbind: it clears the three fields and removes and drops the four listeners.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class ProductPicTextActivity_ViewBinding<T extends ProductPicTextActivity> extends ParentActivity_ViewBinding<T> {
  /**
   * Each clicked view is kept so unbind can detach its listener.
   */
  private View addCartView;

  private View rightLayoutView;

  private View myCartView;

  private View kefuLayoutView;

  public ProductPicTextActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.title_notice_id = Utils.findRequiredViewAsType(source, R.id.title_notice_id, "field 'title_notice_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAddCart, "field 'btnAddCart' and method 'onDetailClick'");
    target.btnAddCart = Utils.castView(view, R.id.btnAddCart, "field 'btnAddCart'", Button.class);
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailClick(v);
      }
    });
    target.shortcut = Utils.findRequiredViewAsType(source, R.id.shortcut, "field 'shortcut'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mall_detail_right_layout, "method 'onDetailClick'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_my_cart, "method 'onDetailClick'");
    myCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_detail_kefu_layout, "method 'onDetailClick'");
    kefuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, and this local copy is what the fields are cleared
    // through.
    T target = this.target;
    super.unbind();

    target.title_notice_id = null;
    target.btnAddCart = null;
    target.shortcut = null;

    addCartView.setOnClickListener(null);
    addCartView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    myCartView.setOnClickListener(null);
    myCartView = null;
    kefuLayoutView.setOnClickListener(null);
    kefuLayoutView = null;
  }
}
