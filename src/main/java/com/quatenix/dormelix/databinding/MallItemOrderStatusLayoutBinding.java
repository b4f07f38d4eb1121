/*
 * Inflates mall_item_order_status_layout and resolves twenty child views into final fields: layout
 * containers, a RecyclerView, three RoundTextView buttons, ten TextViews, an ImageView and a
 * divider View. Unlike the other bindings here, no field aliases the root, so every public field
 * comes from a findChildViewById lookup and the root is reached only through getRoot. The inflate
 * overloads build the tree and hand it to bind, which checks the ids in a fixed order and throws
 * on the first missing one, naming it by its resource name. The root must be a LinearLayout, which
 * is checked by the cast when the binding is built.
 */
package com.quatenix.dormelix.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

public final class MallItemOrderStatusLayoutBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOBtnFrame;

  @NonNull
  public final LinearLayout llOrderNews;

  @NonNull
  public final LinearLayout llOrderSn;

  @NonNull
  public final ImageView orderStateFinish;

  /**
   * bind assigns whatever view carries this id, so a view that is not a RecyclerView fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final RecyclerView productListView;

  @NonNull
  public final RelativeLayout rlBottomActionLayout;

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
  public final TextView tvPaySumDesc;

  @NonNull
  public final TextView tvPayTotalPrice;

  @NonNull
  public final TextView tvPayVipPrice;

  /**
   * Plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vExpressDivider;

  /**
   * Private, so the only way to get an instance is through bind, which supplies twenty non-null
   * child views and the root.
   */
  private MallItemOrderStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOBtnFrame, @NonNull LinearLayout llOrderNews,
      @NonNull LinearLayout llOrderSn, @NonNull ImageView orderStateFinish,
      @NonNull RecyclerView productListView, @NonNull RelativeLayout rlBottomActionLayout,
      @NonNull RoundTextView rtvCancelOrder, @NonNull RoundTextView rtvRefundOrder,
      @NonNull RoundTextView rtvToPay, @NonNull TextView tvCommentDesc,
      @NonNull TextView tvOrderExpressNews, @NonNull TextView tvOrderExpressSn,
      @NonNull TextView tvOrderExpressTime, @NonNull TextView tvPayDiscount,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPaySum, @NonNull TextView tvPaySumDesc,
      @NonNull TextView tvPayTotalPrice, @NonNull TextView tvPayVipPrice,
      @NonNull View vExpressDivider) {
    this.rootView = rootView;
    this.llOBtnFrame = llOBtnFrame;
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
    this.tvPaySumDesc = tvPaySumDesc;
    this.tvPayTotalPrice = tvPayTotalPrice;
    this.tvPayVipPrice = tvPayVipPrice;
    this.vExpressDivider = vExpressDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static MallItemOrderStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent only informs the root's layout params.
   */
  @NonNull
  public static MallItemOrderStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_item_order_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root stays attached to parent.
    return bind(root);
  }

  /**
   * All lookups run before the root cast in the return, so when a child is missing the
   * NullPointerException is thrown even if the root is not a LinearLayout.
   */
  @NonNull
  public static MallItemOrderStatusLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Only the final return leaves this block normally, so the code after it always sees id set to
    // the lookup that failed.
    missingId: {
      // With no root alias in this layout, lookups begin directly with the first child id.
      id = R.id.ll_o_btn_frame;
      LinearLayout llOBtnFrame = ViewBindings.findChildViewById(rootView, id);
      if (llOBtnFrame == null) {
        break missingId;
      }

      id = R.id.ll_order_news;
      LinearLayout llOrderNews = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNews == null) {
        break missingId;
      }

      id = R.id.ll_order_sn;
      LinearLayout llOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSn == null) {
        break missingId;
      }

      // Example: if order_state_finish is absent, the three LinearLayout lookups before it
      // succeed, id stays R.id.order_state_finish, and the break jumps to the error carrying that
      // name.
      id = R.id.order_state_finish;
      ImageView orderStateFinish = ViewBindings.findChildViewById(rootView, id);
      if (orderStateFinish == null) {
        break missingId;
      }

      id = R.id.productListView;
      RecyclerView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_action_layout;
      RelativeLayout rlBottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomActionLayout == null) {
        break missingId;
      }

      // The three RoundTextView lookups run in cancel, refund, pay order, and the first one absent
      // is the one reported.
      id = R.id.rtv_cancel_order;
      RoundTextView rtvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (rtvCancelOrder == null) {
        break missingId;
      }

      id = R.id.rtv_refund_order;
      RoundTextView rtvRefundOrder = ViewBindings.findChildViewById(rootView, id);
      if (rtvRefundOrder == null) {
        break missingId;
      }

      id = R.id.rtv_to_pay;
      RoundTextView rtvToPay = ViewBindings.findChildViewById(rootView, id);
      if (rtvToPay == null) {
        break missingId;
      }

      id = R.id.tv_comment_desc;
      TextView tvCommentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_express_news;
      TextView tvOrderExpressNews = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderExpressNews == null) {
        break missingId;
      }

      id = R.id.tv_order_express_sn;
      TextView tvOrderExpressSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderExpressSn == null) {
        break missingId;
      }

      id = R.id.tv_order_express_time;
      TextView tvOrderExpressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderExpressTime == null) {
        break missingId;
      }

      // The pay-related TextViews are found in the order discount, price, sum, sum description,
      // total price and vip price, and that order decides which id is reported when several are
      // missing.
      id = R.id.tv_pay_discount;
      TextView tvPayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDiscount == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_sum;
      TextView tvPaySum = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySum == null) {
        break missingId;
      }

      id = R.id.tv_pay_sum_desc;
      TextView tvPaySumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySumDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_total_price;
      TextView tvPayTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_vip_price;
      TextView tvPayVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayVipPrice == null) {
        break missingId;
      }

      // Last lookup: only when this one succeeds does control reach the return.
      id = R.id.v_express_divider;
      View vExpressDivider = ViewBindings.findChildViewById(rootView, id);
      if (vExpressDivider == null) {
        break missingId;
      }

      // The only cast of the root in this method happens here, after every child was found.
      return new MallItemOrderStatusLayoutBinding((LinearLayout) rootView, llOBtnFrame,
          llOrderNews, llOrderSn, orderStateFinish, productListView, rlBottomActionLayout,
          rtvCancelOrder, rtvRefundOrder, rtvToPay, tvCommentDesc, tvOrderExpressNews,
          tvOrderExpressSn, tvOrderExpressTime, tvPayDiscount, tvPayPrice, tvPaySum, tvPaySumDesc,
          tvPayTotalPrice, tvPayVipPrice, vExpressDivider);
    }
    // getResourceName converts the failed id into its package:type/entry form for the message,
    // using the resources of the root view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes to the caller of bind or inflate, and no binding is returned for an
    // incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
