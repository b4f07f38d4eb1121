/*
 * Provides typed references to the custom_em_row_sent_order layout, whose LinearLayout root
 * carries seventeen required child views: text views, image views, a button, a progress bar,
 * nested layouts and a divider view. inflate builds the view tree and hands the root to bind, and
 * bind can equally be called on a root inflated by other code. bind walks the ids in a fixed order
 * and keeps each found view in a local. It constructs the binding only after all seventeen are
 * non-null; the first missing id stops the walk and is thrown as a NullPointerException by name.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

/**
 * Every field is final and assigned once in the private constructor, so a binding keeps the same
 * view instances for its whole life.
 */
public final class CustomEmRowSentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so a view of any type with this id passes the lookup.
   */
  @NonNull
  public final View viewDividerSendTop;

  /**
   * Takes the views in the same order bind finds them. Many parameters share the TextView type, so
   * swapping two arguments in the call from bind would still compile and wire the wrong views.
   */
  private CustomEmRowSentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull Button buttonSend,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivPicture,
      @NonNull ImageView ivUserhead, @NonNull LinearLayout llLoading, @NonNull ImageView msgStatus,
      @NonNull ProgressBar pbSending, @NonNull TextView percentage, @NonNull TextView timestamp,
      @NonNull TextView tvAck, @NonNull TextView tvDelivered, @NonNull TextView tvDescription,
      @NonNull TextView tvOrderSn, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull View viewDividerSendTop) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.buttonSend = buttonSend;
    this.contentLayout = contentLayout;
    this.ivPicture = ivPicture;
    this.ivUserhead = ivUserhead;
    this.llLoading = llLoading;
    this.msgStatus = msgStatus;
    this.pbSending = pbSending;
    this.percentage = percentage;
    this.timestamp = timestamp;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
    this.tvDescription = tvDescription;
    this.tvOrderSn = tvOrderSn;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewDividerSendTop = viewDividerSendTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEmRowSentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEmRowSentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded to the inflater; the root is added explicitly below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_em_row_sent_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEmRowSentOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.bubble;
      // findChildViewById is generic, so the cast to RelativeLayout happens at this assignment. A
      // view of a different type with this id throws ClassCastException here rather than producing
      // null.
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      // A missing ProgressBar is treated like every other view here: it ends the walk, leaving id
      // as R.id.pb_sending.
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = ViewBindings.findChildViewById(rootView, id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_send_top;
      View viewDividerSendTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSendTop == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded at this point; the root cast still needs rootView to
      // be a LinearLayout.
      return new CustomEmRowSentOrderBinding((LinearLayout) rootView, bubble, buttonSend,
          contentLayout, ivPicture, ivUserhead, llLoading, msgStatus, pbSending, percentage,
          timestamp, tvAck, tvDelivered, tvDescription, tvOrderSn, tvPrice, tvTitle,
          viewDividerSendTop);
    }
    // For example, if ll_loading is absent, id still equals R.id.ll_loading and the message names
    // that entry, even when later ids such as msg_status are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
