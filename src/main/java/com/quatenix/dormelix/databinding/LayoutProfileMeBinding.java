/*
 * Holds typed references to the views of the layout_profile_me layout, whose root is a
 * NestedScrollView, so callers can reach the about, good-at, comments, visitor, level and tip
 * sections without repeated id lookups. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up every required child by id and only then calls the private constructor. If any one of the 27
 * child views is absent, no binding is returned and a NullPointerException names the first id that
 * could not be found.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.quatenix.dormelix.R;

/**
 * All fields are final and set once in the constructor. The binding holds references into one view
 * tree and keeps no other state.
 */
public final class LayoutProfileMeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final ImageView aboutEditArrow;

  @NonNull
  public final ShapeLinearLayout aboutLayer;

  @NonNull
  public final RecyclerView aboutTags;

  @NonNull
  public final TextView aboutTitleDesc;

  @NonNull
  public final ShapeRelativeLayout commentsLayer;

  @NonNull
  public final RecyclerView commentsTags;

  @NonNull
  public final TextView commentsTip;

  @NonNull
  public final TextView commentsTitle;

  @NonNull
  public final TextView currentLevelNum;

  @NonNull
  public final ShapeLinearLayout goodAtLayer;

  @NonNull
  public final ImageView goodatEditArrow;

  @NonNull
  public final RecyclerView goodatTags;

  @NonNull
  public final TextView goodatTitle;

  @NonNull
  public final ImageView imgCloseTip;

  @NonNull
  public final ShapeRelativeLayout levelLayer;

  @NonNull
  public final TextView noGoodatTip;

  @NonNull
  public final TextView profileEditTip;

  @NonNull
  public final TextView profileLevelDesc;

  @NonNull
  public final ProgressBar profileLevelProgress;

  /**
   * Bound to R.id.rl_about_layer_tile_area, so the field name does not match the id. Search by the
   * id when tracing this view in the layout.
   */
  @NonNull
  public final RelativeLayout aboutTitleArea;

  /**
   * Bound to R.id.rl_good_at_layer_title_area, not to an id spelled like the field.
   */
  @NonNull
  public final RelativeLayout goodAtTitleArea;

  @NonNull
  public final TextView targetLevelNum;

  @NonNull
  public final RelativeLayout tipLayer;

  /**
   * Bound to R.id.tv_level_title.
   */
  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final ShapeLinearLayout visitorLayer;

  @NonNull
  public final TextView visitorTitle;

  @NonNull
  public final RecyclerView visitors;

  /**
   * Private, so every instance comes from bind, which has already checked each child argument
   * against null before calling it.
   */
  private LayoutProfileMeBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull ImageView aboutEditArrow, @NonNull ShapeLinearLayout aboutLayer,
      @NonNull RecyclerView aboutTags, @NonNull TextView aboutTitleDesc,
      @NonNull ShapeRelativeLayout commentsLayer, @NonNull RecyclerView commentsTags,
      @NonNull TextView commentsTip, @NonNull TextView commentsTitle,
      @NonNull TextView currentLevelNum, @NonNull ShapeLinearLayout goodAtLayer,
      @NonNull ImageView goodatEditArrow, @NonNull RecyclerView goodatTags,
      @NonNull TextView goodatTitle, @NonNull ImageView imgCloseTip,
      @NonNull ShapeRelativeLayout levelLayer, @NonNull TextView noGoodatTip,
      @NonNull TextView profileEditTip, @NonNull TextView profileLevelDesc,
      @NonNull ProgressBar profileLevelProgress, @NonNull RelativeLayout aboutTitleArea,
      @NonNull RelativeLayout goodAtTitleArea, @NonNull TextView targetLevelNum,
      @NonNull RelativeLayout tipLayer, @NonNull TextView levelTitle,
      @NonNull ShapeLinearLayout visitorLayer, @NonNull TextView visitorTitle,
      @NonNull RecyclerView visitors) {
    this.rootScrollView = rootScrollView;
    this.aboutEditArrow = aboutEditArrow;
    this.aboutLayer = aboutLayer;
    this.aboutTags = aboutTags;
    this.aboutTitleDesc = aboutTitleDesc;
    this.commentsLayer = commentsLayer;
    this.commentsTags = commentsTags;
    this.commentsTip = commentsTip;
    this.commentsTitle = commentsTitle;
    this.currentLevelNum = currentLevelNum;
    this.goodAtLayer = goodAtLayer;
    this.goodatEditArrow = goodatEditArrow;
    this.goodatTags = goodatTags;
    this.goodatTitle = goodatTitle;
    this.imgCloseTip = imgCloseTip;
    this.levelLayer = levelLayer;
    this.noGoodatTip = noGoodatTip;
    this.profileEditTip = profileEditTip;
    this.profileLevelDesc = profileLevelDesc;
    this.profileLevelProgress = profileLevelProgress;
    this.aboutTitleArea = aboutTitleArea;
    this.goodAtTitleArea = goodAtTitleArea;
    this.targetLevelNum = targetLevelNum;
    this.tipLayer = tipLayer;
    this.levelTitle = levelTitle;
    this.visitorLayer = visitorLayer;
    this.visitorTitle = visitorTitle;
    this.visitors = visitors;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static LayoutProfileMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container. Use the
    // three-argument overload when the view will be placed inside a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards. This way bind
    // receives the layout's own root; LayoutInflater would return the parent instead when
    // attaching. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_profile_me, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileMeBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup. After a break, it therefore names the view that
    // was not found.
    int id;
    // Each break leaves this labelled block early and drops to the error path below. The block
    // never falls through normally, because its last statement returns.
    missingId: {
      id = R.id.about_edit_arrow;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // that id. Each later lookup runs only if every earlier one succeeded.
      ImageView aboutEditArrow = ViewBindings.findChildViewById(rootView, id);
      if (aboutEditArrow == null) {
        break missingId;
      }

      id = R.id.about_layer;
      ShapeLinearLayout aboutLayer = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayer == null) {
        break missingId;
      }

      id = R.id.about_tags;
      RecyclerView aboutTags = ViewBindings.findChildViewById(rootView, id);
      if (aboutTags == null) {
        break missingId;
      }

      id = R.id.about_title_desc;
      TextView aboutTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitleDesc == null) {
        break missingId;
      }

      id = R.id.comments_layer;
      ShapeRelativeLayout commentsLayer = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayer == null) {
        break missingId;
      }

      id = R.id.comments_tags;
      RecyclerView commentsTags = ViewBindings.findChildViewById(rootView, id);
      if (commentsTags == null) {
        break missingId;
      }

      id = R.id.comments_tip;
      TextView commentsTip = ViewBindings.findChildViewById(rootView, id);
      if (commentsTip == null) {
        break missingId;
      }

      id = R.id.comments_title;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.current_level_num;
      TextView currentLevelNum = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelNum == null) {
        break missingId;
      }

      id = R.id.good_at_layer;
      ShapeLinearLayout goodAtLayer = ViewBindings.findChildViewById(rootView, id);
      if (goodAtLayer == null) {
        break missingId;
      }

      id = R.id.goodat_edit_arrow;
      ImageView goodatEditArrow = ViewBindings.findChildViewById(rootView, id);
      if (goodatEditArrow == null) {
        break missingId;
      }

      id = R.id.goodat_tags;
      RecyclerView goodatTags = ViewBindings.findChildViewById(rootView, id);
      if (goodatTags == null) {
        break missingId;
      }

      id = R.id.goodat_title;
      TextView goodatTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodatTitle == null) {
        break missingId;
      }

      id = R.id.img_close_tip;
      ImageView imgCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseTip == null) {
        break missingId;
      }

      id = R.id.level_layer;
      ShapeRelativeLayout levelLayer = ViewBindings.findChildViewById(rootView, id);
      if (levelLayer == null) {
        break missingId;
      }

      id = R.id.no_goodat_tip;
      TextView noGoodatTip = ViewBindings.findChildViewById(rootView, id);
      if (noGoodatTip == null) {
        break missingId;
      }

      id = R.id.profile_edit_tip;
      TextView profileEditTip = ViewBindings.findChildViewById(rootView, id);
      if (profileEditTip == null) {
        break missingId;
      }

      id = R.id.profile_level_desc;
      TextView profileLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (profileLevelDesc == null) {
        break missingId;
      }

      id = R.id.profile_level_progress;
      ProgressBar profileLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileLevelProgress == null) {
        break missingId;
      }

      id = R.id.rl_about_layer_tile_area;
      RelativeLayout aboutTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitleArea == null) {
        break missingId;
      }

      id = R.id.rl_good_at_layer_title_area;
      RelativeLayout goodAtTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (goodAtTitleArea == null) {
        break missingId;
      }

      id = R.id.target_level_num;
      TextView targetLevelNum = ViewBindings.findChildViewById(rootView, id);
      if (targetLevelNum == null) {
        break missingId;
      }

      id = R.id.tip_layer;
      RelativeLayout tipLayer = ViewBindings.findChildViewById(rootView, id);
      if (tipLayer == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.visitor_layer;
      ShapeLinearLayout visitorLayer = ViewBindings.findChildViewById(rootView, id);
      if (visitorLayer == null) {
        break missingId;
      }

      id = R.id.visitor_title;
      TextView visitorTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitorTitle == null) {
        break missingId;
      }

      id = R.id.visitors;
      RecyclerView visitors = ViewBindings.findChildViewById(rootView, id);
      if (visitors == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when all 27
      // children were found.
      return new LayoutProfileMeBinding((NestedScrollView) rootView, aboutEditArrow, aboutLayer,
          aboutTags, aboutTitleDesc, commentsLayer, commentsTags, commentsTip, commentsTitle,
          currentLevelNum, goodAtLayer, goodatEditArrow, goodatTags, goodatTitle, imgCloseTip,
          levelLayer, noGoodatTip, profileEditTip, profileLevelDesc, profileLevelProgress,
          aboutTitleArea, goodAtTitleArea, targetLevelNum, tipLayer, levelTitle, visitorLayer,
          visitorTitle, visitors);
    }
    // Converts the numeric id into its full resource name for the message. For example, a missing
    // R.id.visitors is reported by a name ending in id/visitors.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so only code catching that type or a
    // supertype sees it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
