/*
 * Binds fishing_master_user_item: a LinearLayout root plus twelve children found by ID, among them
 * a SimpleDraweeView, a RoundTextView, a ConstraintLayout, three LinearLayouts and six TextViews.
 * contentLayout is not looked up; it is the root cast to LinearLayout, so it and getRoot refer to
 * the same view. bind either returns a holder with all fields set or throws a NullPointerException
 * naming the first missing ID in lookup order.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

public final class FishingMasterUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final LinearLayout followNumsLayout;

  @NonNull
  public final TextView followerCount;

  /**
   * Same object as rootView, set from the cast in bind rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout nameLevelAddress;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView sendPostsNumText;

  /**
   * Filled from R.id.sendposts_layout; the ID spelling differs from the field name, so search the
   * layout for sendposts_layout, not send_posts_layout.
   */
  @NonNull
  public final LinearLayout sendPostsLayout;

  /**
   * Filled from R.id.sendposts_num, while sendPostsNumText comes from send_posts_num_text; the two
   * are distinct views despite their similar names.
   */
  @NonNull
  public final TextView sendPostsNum;

  @NonNull
  public final TextView starUserAddrTime;

  @NonNull
  public final RoundTextView starUserLevel;

  @NonNull
  public final TextView starUserName;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  private FishingMasterUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fansText, @NonNull LinearLayout followNumsLayout,
      @NonNull TextView followerCount, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout nameLevelAddress, @NonNull SimpleDraweeView sdvAvatar,
      @NonNull TextView sendPostsNumText, @NonNull LinearLayout sendPostsLayout,
      @NonNull TextView sendPostsNum, @NonNull TextView starUserAddrTime,
      @NonNull RoundTextView starUserLevel, @NonNull TextView starUserName,
      @NonNull ConstraintLayout userInfoLayout) {
    this.rootView = rootView;
    this.fansText = fansText;
    this.followNumsLayout = followNumsLayout;
    this.followerCount = followerCount;
    this.contentLayout = contentLayout;
    this.nameLevelAddress = nameLevelAddress;
    this.sdvAvatar = sdvAvatar;
    this.sendPostsNumText = sendPostsNumText;
    this.sendPostsLayout = sendPostsLayout;
    this.sendPostsNum = sendPostsNum;
    this.starUserAddrTime = starUserAddrTime;
    this.starUserLevel = starUserLevel;
    this.starUserName = starUserName;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingMasterUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams for it, while attach false keeps the
   * returned view the item root; with attachToParent true, parent must be non-null because addView
   * is called on it directly.
   */
  @NonNull
  public static FishingMasterUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fishing_master_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingMasterUserItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that a break leaves it on the ID that failed; the
    // message then names that one, e.g. sdv_avatar if that view is absent and every earlier one
    // exists.
    int id;
    missingId: {
      id = R.id.fans_text;
      TextView fansText = ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.follow_nums_layout;
      LinearLayout followNumsLayout = ViewBindings.findChildViewById(rootView, id);
      if (followNumsLayout == null) {
        break missingId;
      }

      id = R.id.follower_count;
      TextView followerCount = ViewBindings.findChildViewById(rootView, id);
      if (followerCount == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.follower_count, but no break can happen before it
      // is reassigned; a root that is not a LinearLayout throws ClassCastException at this cast,
      // after the first three lookups have succeeded.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.name_level_address;
      LinearLayout nameLevelAddress = ViewBindings.findChildViewById(rootView, id);
      if (nameLevelAddress == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.send_posts_num_text;
      TextView sendPostsNumText = ViewBindings.findChildViewById(rootView, id);
      if (sendPostsNumText == null) {
        break missingId;
      }

      id = R.id.sendposts_layout;
      LinearLayout sendPostsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendPostsLayout == null) {
        break missingId;
      }

      id = R.id.sendposts_num;
      TextView sendPostsNum = ViewBindings.findChildViewById(rootView, id);
      if (sendPostsNum == null) {
        break missingId;
      }

      id = R.id.star_user_addr_time;
      TextView starUserAddrTime = ViewBindings.findChildViewById(rootView, id);
      if (starUserAddrTime == null) {
        break missingId;
      }

      id = R.id.star_user_level;
      RoundTextView starUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (starUserLevel == null) {
        break missingId;
      }

      id = R.id.star_user_name;
      TextView starUserName = ViewBindings.findChildViewById(rootView, id);
      if (starUserName == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field, giving the same reference as
      // contentLayout.
      return new FishingMasterUserItemBinding((LinearLayout) rootView, fansText, followNumsLayout,
          followerCount, contentLayout, nameLevelAddress, sdvAvatar, sendPostsNumText,
          sendPostsLayout, sendPostsNum, starUserAddrTime, starUserLevel, starUserName,
          userInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
