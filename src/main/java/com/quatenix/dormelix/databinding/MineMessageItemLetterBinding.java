/*
 * Binds the mine_message_item_letter layout, a row with the same icon, title, description, date,
 * count and divider views as the plain message row but no arrow, plus a reason text. bind requires
 * all eight children and builds the binding only when every lookup succeeds. Both inflate
 * overloads route through bind, which also serves a tree inflated elsewhere.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class MineMessageItemLetterBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout itemImageFrame;

  @NonNull
  public final TextView msgDate;

  @NonNull
  public final TextView msgDesc;

  @NonNull
  public final SimpleDraweeViewEx msgIcon;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final TextView tipNum;

  @NonNull
  public final TextView tvReasonText;

  /**
   * Every argument arrives already non-null from bind. Unlike the plain message row's constructor,
   * this one does no lookup of its own.
   */
  private MineMessageItemLetterBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull View dividerLine, @NonNull RelativeLayout itemImageFrame, @NonNull TextView msgDate,
      @NonNull TextView msgDesc, @NonNull SimpleDraweeViewEx msgIcon, @NonNull TextView msgTitle,
      @NonNull TextView tipNum, @NonNull TextView tvReasonText) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.itemImageFrame = itemImageFrame;
    this.msgDate = msgDate;
    this.msgDesc = msgDesc;
    this.msgIcon = msgIcon;
    this.msgTitle = msgTitle;
    this.tipNum = tipNum;
    this.tvReasonText = tvReasonText;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMessageItemLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMessageItemLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false here. attachToParent true
    // adds the row below and then needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.mine_message_item_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMessageItemLetterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // Eight lookups run in a fixed order, each overwriting id first, and the first null jumps past
    // the return. For example, a layout lacking only tv_reason_text still does seven successful
    // lookups before the error names tv_reason_text.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.item_image_frame;
      RelativeLayout itemImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemImageFrame == null) {
        break missingId;
      }

      id = R.id.msg_date;
      TextView msgDate = ViewBindings.findChildViewById(rootView, id);
      if (msgDate == null) {
        break missingId;
      }

      id = R.id.msg_desc;
      TextView msgDesc = ViewBindings.findChildViewById(rootView, id);
      if (msgDesc == null) {
        break missingId;
      }

      id = R.id.msg_icon;
      SimpleDraweeViewEx msgIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgIcon == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.tip_num;
      TextView tipNum = ViewBindings.findChildViewById(rootView, id);
      if (tipNum == null) {
        break missingId;
      }

      id = R.id.tv_reason_text;
      TextView tvReasonText = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonText == null) {
        break missingId;
      }

      // The root cast comes last, after all eight children are found, so a root that is not a
      // ShapeRelativeLayout throws ClassCastException here.
      return new MineMessageItemLetterBinding((ShapeRelativeLayout) rootView, dividerLine,
          itemImageFrame, msgDate, msgDesc, msgIcon, msgTitle, tipNum, tvReasonText);
    }
    // id still holds the failed lookup's value because only a break leads here. getResourceName
    // gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
