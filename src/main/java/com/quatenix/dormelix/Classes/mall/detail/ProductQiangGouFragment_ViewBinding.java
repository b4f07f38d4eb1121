/*
 * Binds ProductQiangGouFragment's views from a source view: banner, price and count texts, comment
 * views, freebies, video comments and the scroll and layout containers. Clicks on et_product_type
 * and layout_servicenote go to the fragment's onClick through DebouncingOnClickListener, which
 * drops rapid repeat taps. Every lookup is required, and a missing id fails with a message naming
 * the field or method. unbind runs the parent's unbind first, then sets each bound field to null
 * and detaches both click listeners.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.common.customview.NotScrollListview;
import com.quatenix.common.customview.banner.ProductGuideBanner;
import com.quatenix.common.customview.freebies.FreeBiesView;
import com.quatenix.common.customview.product.VideoCommentView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class ProductQiangGouFragment_ViewBinding<T extends ProductQiangGouFragment> extends ProjectBaseFragment_ViewBinding<T> {
  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View productTypeView;

  private View serviceNoteView;

  public ProductQiangGouFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.productBanner = Utils.findRequiredViewAsType(source, R.id.productBanner, "field 'productBanner'", ProductGuideBanner.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_buy_total = Utils.findRequiredViewAsType(source, R.id.tv_buy_total, "field 'tv_buy_total'", TextView.class);
    target.tv_residual_time = Utils.findRequiredViewAsType(source, R.id.tv_residual_time, "field 'tv_residual_time'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_month_buy_total = Utils.findRequiredViewAsType(source, R.id.tv_month_buy_total, "field 'tv_month_buy_total'", TextView.class);
    target.tv_shipping_place = Utils.findRequiredViewAsType(source, R.id.tv_shipping_place, "field 'tv_shipping_place'", TextView.class);
    target.tv_product_desc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tv_product_desc'", TextView.class);
    target.tv_comment_total = Utils.findRequiredViewAsType(source, R.id.tv_comment_total, "field 'tv_comment_total'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.commentView, "field 'commentView'", NotScrollListview.class);
    target.tv_more_comments = Utils.findRequiredViewAsType(source, R.id.tv_more_comments, "field 'tv_more_comments'", TextView.class);
    // et_product_type is both a bound field and a click source, so the one view is cast to
    // TextView and also given the listener.
    view = Utils.findRequiredView(source, R.id.et_product_type, "field 'et_product_type' and method 'onClick'");
    target.et_product_type = Utils.castView(view, R.id.et_product_type, "field 'et_product_type'", TextView.class);
    productTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_hint_type = Utils.findRequiredViewAsType(source, R.id.et_hint_type, "field 'et_hint_type'", TextView.class);
    target.tv_short_name = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'tv_short_name'", TextView.class);
    target.frame_comment_percent = Utils.findRequiredViewAsType(source, R.id.frame_comment_percent, "field 'frame_comment_percent'", LinearLayout.class);
    target.freebiesView = Utils.findRequiredViewAsType(source, R.id.freebiesView, "field 'freebiesView'", FreeBiesView.class);
    target.video_comment_banner = Utils.findRequiredViewAsType(source, R.id.video_comment_banner, "field 'video_comment_banner'", VideoCommentView.class);
    // The field name differs from its view id here: fullScreen is bound from full_screen.
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'fullScreen'", FrameLayout.class);
    target.product_scroll_view = Utils.findRequiredViewAsType(source, R.id.product_scroll_view, "field 'product_scroll_view'", ScrollView.class);
    target.product_media_id = Utils.findRequiredViewAsType(source, R.id.product_media_id, "field 'product_media_id'", RelativeLayout.class);
    target.product_base_layout = Utils.findRequiredViewAsType(source, R.id.product_base_layout, "field 'product_base_layout'", LinearLayout.class);
    // The service-note layout only forwards clicks and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.layout_servicenote, "method 'onClick'");
    serviceNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind, and this local copy is what the fields are cleared
    // through.
    T target = this.target;
    super.unbind();

    target.productBanner = null;
    target.tv_price = null;
    target.tv_buy_total = null;
    target.tv_residual_time = null;
    target.tv_product_name = null;
    target.tv_original_price = null;
    target.tv_month_buy_total = null;
    target.tv_shipping_place = null;
    target.tv_product_desc = null;
    target.tv_comment_total = null;
    target.commentView = null;
    target.tv_more_comments = null;
    target.et_product_type = null;
    target.et_hint_type = null;
    target.tv_short_name = null;
    target.frame_comment_percent = null;
    target.freebiesView = null;
    target.video_comment_banner = null;
    target.fullScreen = null;
    target.product_scroll_view = null;
    target.product_media_id = null;
    target.product_base_layout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    productTypeView.setOnClickListener(null);
    productTypeView = null;
    serviceNoteView.setOnClickListener(null);
    serviceNoteView = null;
  }
}
