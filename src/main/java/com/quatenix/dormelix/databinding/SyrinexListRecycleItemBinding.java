/*
 * Wraps one list row laid out in syrinex_list_recycle_item. The row is a LinearLayout root with a
 * verify section, a thumbnail, a recommend tag, text views for name, address, description,
 * distance and comment count, and a dashed bottom line. The inflate overloads build the row and
 * call bind, which resolves ten ids in declaration order before constructing the binding. The same
 * bind can wrap a row view inflated elsewhere, as long as that view has every one of the ids.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.DashedLineView;

/**
 * Binds one row of syrinex_list_recycle_item; all ten child views are required, and a row
 * missing any of them throws.
 */
public final class SyrinexListRecycleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llVerify and phoneVerifyText are separate lookups under the root; bind does not check that the
   * text sits inside the verify section.
   */
  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final RoundTextView phoneVerifyText;

  /**
   * Uses the same id, sdr_pond_thumb, as the comment screen's binding; each bind searches only
   * under the root it is given.
   */
  @NonNull
  public final SimpleDraweeView pondThumb;

  @NonNull
  public final ShapeTextView recommendText;

  @NonNull
  public final TextView pondAddr;

  @NonNull
  public final TextView pondDesc;

  @NonNull
  public final TextView pondDistance;

  @NonNull
  public final TextView pondName;

  @NonNull
  public final TextView pondTotalComment;

  /**
   * A DashedLineView from the shared base module, found by the id v_bottom_line.
   */
  @NonNull
  public final DashedLineView bottomLine;

  private SyrinexListRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVerify, @NonNull RoundTextView phoneVerifyText,
      @NonNull SimpleDraweeView pondThumb, @NonNull ShapeTextView recommendText,
      @NonNull TextView pondAddr, @NonNull TextView pondDesc, @NonNull TextView pondDistance,
      @NonNull TextView pondName, @NonNull TextView pondTotalComment,
      @NonNull DashedLineView bottomLine) {
    // Stores references only, with no lookup or check, which is why the constructor is private and
    // reached only through bind.
    this.rootView = rootView;
    this.llVerify = llVerify;
    this.phoneVerifyText = phoneVerifyText;
    this.pondThumb = pondThumb;
    this.recommendText = recommendText;
    this.pondAddr = pondAddr;
    this.pondDesc = pondDesc;
    this.pondDistance = pondDistance;
    this.pondName = pondName;
    this.pondTotalComment = pondTotalComment;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyrinexListRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyrinexListRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the row root is returned. Passing the list container
    // as parent still gives the row layout params of that parent's type.
    View root = inflater.inflate(R.layout.syrinex_list_recycle_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyrinexListRecycleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Ten lookups run in a fixed order. With rtv_phone_verify_text and v_bottom_line both missing,
    // the message names rtv_phone_verify_text, the earlier check.
    missingId: {
      id = R.id.ll_verify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.rtv_phone_verify_text;
      RoundTextView phoneVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyText == null) {
        break missingId;
      }

      id = R.id.sdr_pond_thumb;
      SimpleDraweeView pondThumb = ViewBindings.findChildViewById(rootView, id);
      if (pondThumb == null) {
        break missingId;
      }

      id = R.id.stv_recommend;
      ShapeTextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.tv_pond_addr;
      TextView pondAddr = ViewBindings.findChildViewById(rootView, id);
      if (pondAddr == null) {
        break missingId;
      }

      id = R.id.tv_pond_desc;
      TextView pondDesc = ViewBindings.findChildViewById(rootView, id);
      if (pondDesc == null) {
        break missingId;
      }

      id = R.id.tv_pond_distance;
      TextView pondDistance = ViewBindings.findChildViewById(rootView, id);
      if (pondDistance == null) {
        break missingId;
      }

      id = R.id.tv_pond_name;
      TextView pondName = ViewBindings.findChildViewById(rootView, id);
      if (pondName == null) {
        break missingId;
      }

      id = R.id.tv_pond_total_comment;
      TextView pondTotalComment = ViewBindings.findChildViewById(rootView, id);
      if (pondTotalComment == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      DashedLineView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded; a root of another
      // type throws ClassCastException here.
      return new SyrinexListRecycleItemBinding((LinearLayout) rootView, llVerify,
          phoneVerifyText, pondThumb, recommendText, pondAddr, pondDesc, pondDistance, pondName,
          pondTotalComment, bottomLine);
    }
    // getResourceName maps the failed int id back to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
