/*
 * Binds one row of the pond list. inflate builds fishingpond_list_recycle_item, and bind resolves
 * eleven child views by id, plus the root itself as contentLayout, into final fields. Lookups stop
 * at the first missing id, which a NullPointerException reports by resource name. Only a complete
 * set reaches the private constructor, so a returned binding never has an absent view.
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
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class FishingpondListRecycleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as the root; bind casts rather than searches for it, so
   * getRoot and this field return one object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout llPondType;

  @NonNull
  public final LinearLayout llVerify;

  /**
   * The lookup result is assigned to this type, so a view of another class under sdr_pond_thumb
   * fails with ClassCastException at that assignment.
   */
  @NonNull
  public final SimpleDraweeViewEx sdrPondThumb;

  @NonNull
  public final ShapeTextView stvRecommend;

  @NonNull
  public final TextView tvPondAddr;

  @NonNull
  public final TextView tvPondDesc;

  @NonNull
  public final TextView tvPondDistance;

  @NonNull
  public final TextView tvPondFishs;

  @NonNull
  public final TextView tvPondName;

  @NonNull
  public final TextView tvPondPrice;

  @NonNull
  public final TextView tvPondTotalComment;

  private FishingpondListRecycleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout llPondType,
      @NonNull LinearLayout llVerify, @NonNull SimpleDraweeViewEx sdrPondThumb,
      @NonNull ShapeTextView stvRecommend, @NonNull TextView tvPondAddr,
      @NonNull TextView tvPondDesc, @NonNull TextView tvPondDistance,
      @NonNull TextView tvPondFishs, @NonNull TextView tvPondName, @NonNull TextView tvPondPrice,
      @NonNull TextView tvPondTotalComment) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.llPondType = llPondType;
    this.llVerify = llVerify;
    this.sdrPondThumb = sdrPondThumb;
    this.stvRecommend = stvRecommend;
    this.tvPondAddr = tvPondAddr;
    this.tvPondDesc = tvPondDesc;
    this.tvPondDistance = tvPondDistance;
    this.tvPondFishs = tvPondFishs;
    this.tvPondName = tvPondName;
    this.tvPondPrice = tvPondPrice;
    this.tvPondTotalComment = tvPondTotalComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingpondListRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondListRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is done separately so that bind receives the
    // inflated row root; with attach true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fishingpond_list_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondListRecycleItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path after the block knows which view
    // was missing.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a LinearLayout throws ClassCastException here,
      // before any missing-view check runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Lookups follow the constructor's parameter order. For example, with ll_pond_type present
      // but ll_verify absent, the second check breaks out and the message names ll_verify, never a
      // later id even if those are missing too.
      id = R.id.ll_pond_type;
      LinearLayout llPondType = ViewBindings.findChildViewById(rootView, id);
      if (llPondType == null) {
        break missingId;
      }

      id = R.id.ll_verify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.sdr_pond_thumb;
      SimpleDraweeViewEx sdrPondThumb = ViewBindings.findChildViewById(rootView, id);
      if (sdrPondThumb == null) {
        break missingId;
      }

      id = R.id.stv_recommend;
      ShapeTextView stvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (stvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_pond_addr;
      TextView tvPondAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvPondAddr == null) {
        break missingId;
      }

      id = R.id.tv_pond_desc;
      TextView tvPondDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPondDesc == null) {
        break missingId;
      }

      id = R.id.tv_pond_distance;
      TextView tvPondDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPondDistance == null) {
        break missingId;
      }

      id = R.id.tv_pond_fishs;
      TextView tvPondFishs = ViewBindings.findChildViewById(rootView, id);
      if (tvPondFishs == null) {
        break missingId;
      }

      id = R.id.tv_pond_name;
      TextView tvPondName = ViewBindings.findChildViewById(rootView, id);
      if (tvPondName == null) {
        break missingId;
      }

      id = R.id.tv_pond_price;
      TextView tvPondPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPondPrice == null) {
        break missingId;
      }

      id = R.id.tv_pond_total_comment;
      TextView tvPondTotalComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPondTotalComment == null) {
        break missingId;
      }

      return new FishingpondListRecycleItemBinding((LinearLayout) rootView, contentLayout,
          llPondType, llVerify, sdrPondThumb, stvRecommend, tvPondAddr, tvPondDesc, tvPondDistance,
          tvPondFishs, tvPondName, tvPondPrice, tvPondTotalComment);
    }
    // Only reached through a break, so id is the first absent view. getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
