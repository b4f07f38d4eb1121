/*
 * Binds the order status row inflated from R.layout.mall_item_order_status_layout, exposing its
 * express, payment and action views to the code that fills them. bind checks twenty children in a
 * fixed order. The first missing child ends the labelled block, and its resource name is reported
 * through Failures.throwNullPointer. When all twenty are present, bind casts the root to
 * LinearLayout and builds the binding from eighteen of them. The inflate overloads only inflate
 * the layout, optionally attach it and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class OrderStatusItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.ll_order_news; most fields here keep the camel-case form of their snake_case
   * layout id.
   */
  @NonNull
  public final LinearLayout llOrderNews;

  @NonNull
  public final LinearLayout llOrderSn;

  @NonNull
  public final ImageView orderStateFinish;

  /**
   * Looked up by the camel-case id R.id.productListView, unlike the snake_case ids of the other
   * children.
   */
  @NonNull
  public final RecyclerView productListView;

  @NonNull
  public final RelativeLayout rlBottomActionLayout;

  /**
   * The three RoundTextView fields come from rtv_cancel_order, rtv_refund_order and rtv_to_pay,
   * and bind casts each of them to RoundTextView.
   */
  @NonNull
  public final RoundTextView rtvCancelOrder;

  @NonNull
  public final RoundTextView rtvRefundOrder;

  @NonNull
  public final RoundTextView rtvToPay;

  @NonNull
  public final TextView tvCommentDesc;

  @NonNull
  public final TextView tvOrderExpressNews;

  @NonNull
  public final TextView tvOrderExpressSn;

  @NonNull
  public final TextView tvOrderExpressTime;

  @NonNull
  public final TextView tvPayDiscount;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPaySum;

  @NonNull
  public final TextView tvPayTotalPrice;

  @NonNull
  public final TextView tvPayVipPrice;

  /**
   * A plain View, because bind does not cast the v_express_divider lookup.
   */
  @NonNull
  public final View vExpressDivider;

  /**
   * Takes the root plus eighteen children in the same order bind finds them. ll_o_btn_frame and
   * tv_pay_sum_desc are checked by bind but have no parameter here.
   */
  public OrderStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderNews, @NonNull LinearLayout llOrderSn,
      @NonNull ImageView orderStateFinish, @NonNull RecyclerView productListView,
      @NonNull RelativeLayout rlBottomActionLayout, @NonNull RoundTextView rtvCancelOrder,
      @NonNull RoundTextView rtvRefundOrder, @NonNull RoundTextView rtvToPay,
      @NonNull TextView tvCommentDesc, @NonNull TextView tvOrderExpressNews,
      @NonNull TextView tvOrderExpressSn, @NonNull TextView tvOrderExpressTime,
      @NonNull TextView tvPayDiscount, @NonNull TextView tvPayPrice, @NonNull TextView tvPaySum,
      @NonNull TextView tvPayTotalPrice, @NonNull TextView tvPayVipPrice,
      @NonNull View vExpressDivider) {
    this.rootView = rootView;
    this.llOrderNews = llOrderNews;
    this.llOrderSn = llOrderSn;
    this.orderStateFinish = orderStateFinish;
    this.productListView = productListView;
    this.rlBottomActionLayout = rlBottomActionLayout;
    this.rtvCancelOrder = rtvCancelOrder;
    this.rtvRefundOrder = rtvRefundOrder;
    this.rtvToPay = rtvToPay;
    this.tvCommentDesc = tvCommentDesc;
    this.tvOrderExpressNews = tvOrderExpressNews;
    this.tvOrderExpressSn = tvOrderExpressSn;
    this.tvOrderExpressTime = tvOrderExpressTime;
    this.tvPayDiscount = tvPayDiscount;
    this.tvPayPrice = tvPayPrice;
    this.tvPaySum = tvPaySum;
    this.tvPayTotalPrice = tvPayTotalPrice;
    this.tvPayVipPrice = tvPayVipPrice;
    this.vExpressDivider = vExpressDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters before the view is
    // added by hand. attachToParent true requires a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.mall_item_order_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the first missing child. For
    // example, if all children up to rtv_to_pay are found but tv_comment_desc is not, id ends as
    // R.id.tv_comment_desc.
    missingId: {
      // ll_o_btn_frame is the first required child, and bind stops on it if it is absent, even
      // though the binding keeps no reference to it.
      id = R.id.ll_o_btn_frame;
      LinearLayout llOBtnFrame = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llOBtnFrame == null) {
        break missingId;
      }

      id = R.id.ll_order_news;
      LinearLayout llOrderNews = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llOrderNews == null) {
        break missingId;
      }

      id = R.id.ll_order_sn;
      LinearLayout llOrderSn = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llOrderSn == null) {
        break missingId;
      }

      id = R.id.order_state_finish;
      ImageView orderStateFinish = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (orderStateFinish == null) {
        break missingId;
      }

      id = R.id.productListView;
      RecyclerView productListView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_action_layout;
      RelativeLayout rlBottomActionLayout = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlBottomActionLayout == null) {
        break missingId;
      }

      id = R.id.rtv_cancel_order;
      RoundTextView rtvCancelOrder = (RoundTextView) ViewFinder.findChildViewById(id, rootView);
      if (rtvCancelOrder == null) {
        break missingId;
      }

      id = R.id.rtv_refund_order;
      RoundTextView rtvRefundOrder = (RoundTextView) ViewFinder.findChildViewById(id, rootView);
      if (rtvRefundOrder == null) {
        break missingId;
      }

      id = R.id.rtv_to_pay;
      RoundTextView rtvToPay = (RoundTextView) ViewFinder.findChildViewById(id, rootView);
      if (rtvToPay == null) {
        break missingId;
      }

      id = R.id.tv_comment_desc;
      TextView tvCommentDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCommentDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_express_news;
      TextView tvOrderExpressNews = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvOrderExpressNews == null) {
        break missingId;
      }

      id = R.id.tv_order_express_sn;
      TextView tvOrderExpressSn = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvOrderExpressSn == null) {
        break missingId;
      }

      id = R.id.tv_order_express_time;
      TextView tvOrderExpressTime = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvOrderExpressTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_discount;
      TextView tvPayDiscount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPayDiscount == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_sum;
      TextView tvPaySum = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPaySum == null) {
        break missingId;
      }

      // tv_pay_sum_desc is required like its neighbours but is not passed to the constructor.
      id = R.id.tv_pay_sum_desc;
      TextView tvPaySumDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPaySumDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_total_price;
      TextView tvPayTotalPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPayTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_vip_price;
      TextView tvPayVipPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvPayVipPrice == null) {
        break missingId;
      }

      id = R.id.v_express_divider;
      View vExpressDivider = ViewFinder.findChildViewById(id, rootView);
      if (vExpressDivider == null) {
        break missingId;
      }

      // The root cast runs only after all twenty lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here instead of producing the missing-view report.
      return new OrderStatusItemBinding((LinearLayout) rootView, llOrderNews,
          llOrderSn, orderStateFinish, productListView, rlBottomActionLayout, rtvCancelOrder,
          rtvRefundOrder, rtvToPay, tvCommentDesc, tvOrderExpressNews, tvOrderExpressSn,
          tvOrderExpressTime, tvPayDiscount, tvPayPrice, tvPaySum, tvPayTotalPrice, tvPayVipPrice,
          vExpressDivider);
    }
    // Converts the id left by the break into a resource name, of the form package:id/tv_pay_price,
    // so the report names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
