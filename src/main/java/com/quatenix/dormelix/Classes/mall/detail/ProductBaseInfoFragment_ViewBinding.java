/*
 * Connects the views of a product detail layout to fields on a ProductBaseInfoFragment and later
 * releases them. The constructor looks up each view by id in the supplied root view and stores it
 * on the target fragment. It also routes clicks on the product-type field and the service-note
 * area to the fragment's single onClick handler. unbind() reverses this by clearing every field
 * and detaching both listeners, so the binding must exist between construction and one unbind
 * call.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.NotScrollListview;
import com.quatenix.common.customview.banner.ProductGuideBanner;
import com.quatenix.common.customview.freebies.FreeBiesView;
import com.quatenix.common.customview.product.VideoCommentView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class ProductBaseInfoFragment_ViewBinding<T extends ProductBaseInfoFragment> extends ProjectBaseFragment_ViewBinding<T> {
  /**
   * Holds the clickable views only so unbind() can detach their listeners; the service-note view
   * has no matching field on the fragment.
   */
  private View productTypeView;
  private View serviceNoteView;

  public ProductBaseInfoFragment_ViewBinding(final T target, View source) {
    // The superclass binding runs first so the inherited views are bound before this fragment's
    // own ones.
    super(target, source);

    // Each lookup fails immediately if the id is absent from source or the view is not of the
    // requested class. The quoted string names the field in that failure message.
    target.productBanner = Utils.findRequiredViewAsType(source, R.id.productBanner, "field 'productBanner'", ProductGuideBanner.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_now_price = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tv_now_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_month_buy_total = Utils.findRequiredViewAsType(source, R.id.tv_month_buy_total, "field 'tv_month_buy_total'", TextView.class);
    target.tv_shipping_place = Utils.findRequiredViewAsType(source, R.id.tv_shipping_place, "field 'tv_shipping_place'", TextView.class);
    target.tv_product_desc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tv_product_desc'", TextView.class);
    target.tv_comment_total = Utils.findRequiredViewAsType(source, R.id.tv_comment_total, "field 'tv_comment_total'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.commentView, "field 'commentView'", NotScrollListview.class);
    target.tv_more_comments = Utils.findRequiredViewAsType(source, R.id.tv_more_comments, "field 'tv_more_comments'", TextView.class);
    View view;
    // Fetched as a plain View first because the same instance is needed three ways: cast into the
    // field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.et_product_type, "field 'et_product_type' and method 'onClick'");
    target.et_product_type = Utils.castView(view, R.id.et_product_type, "field 'et_product_type'", TextView.class);
    productTypeView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap calls target.onClick
    // at most once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.et_hint_type = Utils.findRequiredViewAsType(source, R.id.et_hint_type, "field 'et_hint_type'", TextView.class);
    target.tv_short_name = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'tv_short_name'", TextView.class);
    target.frame_comment_percent = Utils.findRequiredViewAsType(source, R.id.frame_comment_percent, "field 'frame_comment_percent'", LinearLayout.class);
    target.product_price_flag = Utils.findRequiredViewAsType(source, R.id.product_price_flag, "field 'product_price_flag'", SimpleDraweeView.class);
    target.freebiesView = Utils.findRequiredViewAsType(source, R.id.freebiesView, "field 'freebiesView'", FreeBiesView.class);
    target.video_comment_banner = Utils.findRequiredViewAsType(source, R.id.video_comment_banner, "field 'video_comment_banner'", VideoCommentView.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'fullScreen'", FrameLayout.class);
    target.product_scroll_view = Utils.findRequiredViewAsType(source, R.id.product_scroll_view, "field 'product_scroll_view'", ScrollView.class);
    target.product_media_id = Utils.findRequiredViewAsType(source, R.id.product_media_id, "field 'product_media_id'", RelativeLayout.class);
    target.product_base_layout = Utils.findRequiredViewAsType(source, R.id.product_base_layout, "field 'product_base_layout'", LinearLayout.class);
    // This view is bound only for its click. onClick must therefore tell the two sources apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.layout_servicenote, "method 'onClick'");
    serviceNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before super.unbind(), so the clearing below does not rely on
    // the inherited field after the superclass teardown.
    ProductBaseInfoFragment target = this.target;
    super.unbind();

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.productBanner = null;
    target.tv_product_name = null;
    target.tv_now_price = null;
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
    target.product_price_flag = null;
    target.freebiesView = null;
    target.video_comment_banner = null;
    target.fullScreen = null;
    target.product_scroll_view = null;
    target.product_media_id = null;
    target.product_base_layout = null;

    // Removing the listeners drops the anonymous classes' references to target. unbind() assumes a
    // single call, since these fields are null afterwards.
    productTypeView.setOnClickListener(null);
    productTypeView = null;
    serviceNoteView.setOnClickListener(null);
    serviceNoteView = null;
  }
}
