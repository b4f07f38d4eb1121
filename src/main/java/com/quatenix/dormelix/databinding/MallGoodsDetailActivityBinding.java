/*
 * Connects the views of the mall_goods_detail_activity layout to typed final fields, so callers
 * reach them without their own lookups. Either inflate overload builds the view tree and then
 * calls bind. bind checks every required id in a fixed order and builds the binding only when all
 * are found. The first missing view ends the check and raises a NullPointerException naming that
 * resource. The root must be a RelativeLayout, and the constructor is private, so bind is the only
 * way to get an instance.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.common.customview.rv.CustomVRecyclerView;
import com.quatenix.dormelix.Classes.mall.goods.widget.GoodsAwardDragView;
import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MallGoodsDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView brTopImageView;

  @NonNull
  public final FrameLayout flCommentContainer;

  @NonNull
  public final GoodsAwardDragView goodsAwardDragView;

  /**
   * Holds what MallGoodsDetailShopcartLayoutBinding.bind returned for the view with id
   * goods_detail_bottom_action, not that view itself.
   */
  @NonNull
  public final MallBottomShopcartLayoutBinding bottomShopcartBinding;

  @NonNull
  public final CustomVRecyclerView goodsRecyclerView;

  @NonNull
  public final FrameLayout rlTopBarLayout;

  @NonNull
  public final MagicIndicator tabSegment;

  @NonNull
  public final ImageView topRightMoreImageView;

  @NonNull
  public final ImageView topRightShareImageView;

  private MallGoodsDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImageView, @NonNull ImageView brTopImageView,
      @NonNull FrameLayout flCommentContainer, @NonNull GoodsAwardDragView goodsAwardDragView,
      @NonNull MallBottomShopcartLayoutBinding bottomShopcartBinding,
      @NonNull CustomVRecyclerView goodsRecyclerView, @NonNull FrameLayout rlTopBarLayout,
      @NonNull MagicIndicator tabSegment, @NonNull ImageView topRightMoreImageView,
      @NonNull ImageView topRightShareImageView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.brTopImageView = brTopImageView;
    this.flCommentContainer = flCommentContainer;
    this.goodsAwardDragView = goodsAwardDragView;
    this.bottomShopcartBinding = bottomShopcartBinding;
    this.goodsRecyclerView = goodsRecyclerView;
    this.rlTopBarLayout = rlTopBarLayout;
    this.tabSegment = tabSegment;
    this.topRightMoreImageView = topRightMoreImageView;
    this.topRightShareImageView = topRightShareImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params that fit that parent;
   * the false flag stops the inflater from attaching it. If attachToParent is true, parent must
   * not be null, because addView is called on it, and this happens before bind runs.
   */
  @NonNull
  public static MallGoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ten child views by id and builds the binding only if every one is present.
   */
  @NonNull
  public static MallGoodsDetailActivityBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    // Example: if backImageView is found but brTopImageView is not, id has just been set to
    // R.id.brTopImageView, the break leaves this block, and the message names that resource; the
    // later ids are never looked up.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.brTopImageView;
      ImageView brTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (brTopImageView == null) {
        break missingId;
      }

      id = R.id.fl_comment_container;
      FrameLayout flCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCommentContainer == null) {
        break missingId;
      }

      // Some field names differ from their ids: goods_detail_award_drag fills goodsAwardDragView
      // here, and goods_detail_bottom_action below fills bottomShopcartBinding.
      id = R.id.goods_detail_award_drag;
      GoodsAwardDragView goodsAwardDragView = ViewBindings.findChildViewById(rootView, id);
      if (goodsAwardDragView == null) {
        break missingId;
      }

      id = R.id.goods_detail_bottom_action;
      View bottomShopcart = ViewBindings.findChildViewById(rootView, id);
      if (bottomShopcart == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      MallBottomShopcartLayoutBinding bottomShopcartBinding = MallBottomShopcartLayoutBinding.bind(bottomShopcart);

      id = R.id.goodsRecyclerView;
      CustomVRecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlTopBarLayout;
      FrameLayout rlTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBarLayout == null) {
        break missingId;
      }

      id = R.id.tabSegment;
      MagicIndicator tabSegment = ViewBindings.findChildViewById(rootView, id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.topRightMoreImageView;
      ImageView topRightMoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (topRightMoreImageView == null) {
        break missingId;
      }

      id = R.id.topRightShareImageView;
      ImageView topRightShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (topRightShareImageView == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here,
      // even though all ten lookups succeeded.
      return new MallGoodsDetailActivityBinding((RelativeLayout) rootView, backImageView,
          brTopImageView, flCommentContainer, goodsAwardDragView, bottomShopcartBinding,
          goodsRecyclerView, rlTopBarLayout, tabSegment, topRightMoreImageView,
          topRightShareImageView);
    }
    // Only a break from the labelled block reaches this line. getResourceName turns the int id
    // into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
