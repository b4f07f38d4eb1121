/*
 * Binds the views of one message row inflated from R.layout.mine_message_item, whose root is a
 * ShapeRelativeLayout. The inflate overloads hand the root to bind, which looks up eight children
 * in order. bind stops at the first absent child and reports its resource name through
 * Failures.throwNullPointer. Only when every lookup succeeds does it build the binding from the
 * root and seven of those children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeRelativeLayout;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

import errors.Failures;
import views.ViewFinder;

public final class MineMessageItemBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  /**
   * Kept as a plain View, because bind does not cast the divider_line lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView itemArrow;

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

  public MineMessageItemBinding(@NonNull ShapeRelativeLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView itemArrow, @NonNull TextView msgDate, @NonNull TextView msgDesc,
      @NonNull SimpleDraweeViewEx msgIcon, @NonNull TextView msgTitle, @NonNull TextView tipNum) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.itemArrow = itemArrow;
    this.msgDate = msgDate;
    this.msgDesc = msgDesc;
    this.msgIcon = msgIcon;
    this.msgTitle = msgTitle;
    this.tipNum = tipNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout
    // parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step stores its id before the lookup, so after a break id holds the first missing one.
    // For example, it holds R.id.msg_desc when msg_date is found but msg_desc is not.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewFinder.findChildViewById(id, rootView);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      ImageView itemArrow = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (itemArrow == null) {
        break missingId;
      }

      // item_image_frame must exist for bind to succeed, even though the binding keeps no
      // reference to it.
      id = R.id.item_image_frame;
      RelativeLayout itemImageFrame = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (itemImageFrame == null) {
        break missingId;
      }

      id = R.id.msg_date;
      TextView msgDate = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (msgDate == null) {
        break missingId;
      }

      id = R.id.msg_desc;
      TextView msgDesc = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (msgDesc == null) {
        break missingId;
      }

      id = R.id.msg_icon;
      SimpleDraweeViewEx msgIcon = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
      if (msgIcon == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (msgTitle == null) {
        break missingId;
      }

      // This cast runs before the tip_num lookup, so a root that is not a ShapeRelativeLayout
      // throws ClassCastException even when tip_num is also absent.
      ShapeRelativeLayout rootView2 = (ShapeRelativeLayout) rootView;

      id = R.id.tip_num;
      TextView tipNum = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tipNum == null) {
        break missingId;
      }

      return new MineMessageItemBinding(rootView2, dividerLine, itemArrow,
          msgDate, msgDesc, msgIcon, msgTitle, tipNum);
    }
    // Turns the id left by the break into a full resource name, such as package:id/tip_num, for
    // the report message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
