/*
 * Binds one item of the SyriNex list. The item is a LinearLayout root with a verify section, a
 * thumbnail, a recommend label and five text fields for address, description, distance, name and
 * total comments. bind looks up ten children in a fixed order, from ll_verify to v_bottom_line,
 * and stops at the first one missing so its id can be reported. Eight of them become fields; the
 * phone verify text and the dashed bottom line must be present but are not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.DashedLineView;

import errors.Failures;
import views.ViewFinder;

/** ViewBinding for {@code syrinex_list_recycle_item.xml} */
public final class SyriNexRecycleItem implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout verifyLayout;

  @NonNull
  public final SimpleDraweeView thumb;

  @NonNull
  public final ShapeTextView recommend;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView totalComment;

  /**
   * Parameters follow the order in which bind collects the stored views, so the constructor call
   * there lines up field by field.
   */
  public SyriNexRecycleItem(@NonNull LinearLayout rootView,
      @NonNull LinearLayout verifyLayout, @NonNull SimpleDraweeView thumb,
      @NonNull ShapeTextView recommend, @NonNull TextView address, @NonNull TextView desc,
      @NonNull TextView distance, @NonNull TextView name, @NonNull TextView totalComment) {
    this.rootView = rootView;
    this.verifyLayout = verifyLayout;
    this.thumb = thumb;
    this.recommend = recommend;
    this.address = address;
    this.desc = desc;
    this.distance = distance;
    this.name = name;
    this.totalComment = totalComment;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SyriNexRecycleItem inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyriNexRecycleItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching in the inflater gives the root layout params from
    // parent. Attaching, if asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.syrinex_list_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyriNexRecycleItem bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before its null check, so a break leaves id at the first absent
      // view. If only tv_pond_name were missing, the message would end with id/tv_pond_name.
      id = R.id.ll_verify;
      LinearLayout verifyLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (verifyLayout == null) {
        break missingId;
      }

      // Required to be present, yet not passed to the constructor.
      id = R.id.rtv_phone_verify_text;
      RoundTextView phoneVerifyText = (RoundTextView) ViewFinder.findChildView(id, rootView);
      if (phoneVerifyText == null) {
        break missingId;
      }

      id = R.id.sdr_pond_thumb;
      SimpleDraweeView thumb = (SimpleDraweeView) ViewFinder.findChildView(id, rootView);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.stv_recommend;
      ShapeTextView recommend = (ShapeTextView) ViewFinder.findChildView(id, rootView);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.tv_pond_addr;
      TextView address = (TextView) ViewFinder.findChildView(id, rootView);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_pond_desc;
      TextView desc = (TextView) ViewFinder.findChildView(id, rootView);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_pond_distance;
      TextView distance = (TextView) ViewFinder.findChildView(id, rootView);
      if (distance == null) {
        break missingId;
      }

      id = R.id.tv_pond_name;
      TextView name = (TextView) ViewFinder.findChildView(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_pond_total_comment;
      TextView totalComment = (TextView) ViewFinder.findChildView(id, rootView);
      if (totalComment == null) {
        break missingId;
      }

      // Checked last; the binding holds no field for it, but its absence still fails bind.
      id = R.id.v_bottom_line;
      DashedLineView bottomLine = (DashedLineView) ViewFinder.findChildView(id, rootView);
      if (bottomLine == null) {
        break missingId;
      }

      // The LinearLayout cast ties the binding to the layout's root type; the eight found views
      // follow in constructor order.
      return new SyriNexRecycleItem((LinearLayout) rootView, verifyLayout, thumb, recommend,
          address, desc, distance, name, totalComment);
    }
    // getResourceName resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
