/*
 * Binds the mine_message_item layout, a row with a ShapeRelativeLayout root holding an icon,
 * title, description, date, count, arrow and divider. bind checks eight child ids in a fixed order
 * and throws on the first one absent. It also exposes the root itself as itemLayout. The
 * constructor does one further lookup of its own, for emptyDescView, which bind does not check.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class MineMessageItemBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView itemArrow;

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

  /**
   * This is the same object as rootView and getRoot(). bind takes it from the cast root instead of
   * looking it up, so it can never be the view reported missing.
   */
  @NonNull
  public final ShapeRelativeLayout itemLayout;

  @NonNull
  public final TextView tipNum;

  /**
   * Filled by a plain findViewById in the constructor instead of by bind, so no missing-view error
   * guards it. It holds whatever that lookup returns, which is null when the row has no
   * empty_desc_view.
   */
  @NonNull
  public final TextView emptyDescView;

  private MineMessageItemBinding(@NonNull ShapeRelativeLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView itemArrow, @NonNull RelativeLayout itemImageFrame,
      @NonNull TextView msgDate, @NonNull TextView msgDesc, @NonNull SimpleDraweeViewEx msgIcon,
      @NonNull TextView msgTitle, @NonNull ShapeRelativeLayout itemLayout,
      @NonNull TextView tipNum) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.itemArrow = itemArrow;
    this.itemImageFrame = itemImageFrame;
    this.msgDate = msgDate;
    this.msgDesc = msgDesc;
    this.msgIcon = msgIcon;
    this.msgTitle = msgTitle;
    this.itemLayout = itemLayout;
    this.tipNum = tipNum;
    this.emptyDescView = rootView.findViewById(R.id.empty_desc_view);
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the row layout params from the parent without
    // adding it. attachToParent true then adds the row below and requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // Checks run in declaration order, so the message names only the first absent id. For example,
    // with both msg_date and tip_num missing, the exception reports msg_date and tip_num is never
    // looked up.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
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

      // There is no lookup and no change to id here. The cast runs before tip_num is checked, so a
      // root of another type throws ClassCastException at this point instead of reporting a
      // missing view.
      ShapeRelativeLayout itemLayout = (ShapeRelativeLayout) rootView;

      id = R.id.tip_num;
      TextView tipNum = ViewBindings.findChildViewById(rootView, id);
      if (tipNum == null) {
        break missingId;
      }

      return new MineMessageItemBinding((ShapeRelativeLayout) rootView, dividerLine, itemArrow,
          itemImageFrame, msgDate, msgDesc, msgIcon, msgTitle, itemLayout, tipNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
