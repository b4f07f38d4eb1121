/*
 * Holds typed references to every child of one user_follow_list_item row: avatar and follow-button
 * drawee views, the gender mark, and text views for name, level and counts. inflate builds the
 * tree without attaching it, optionally adds it to the parent, then calls bind. bind looks up the
 * eight children in a fixed order and casts the root to RelativeLayout. A binding is returned only
 * when all eight are found; otherwise bind throws naming the first missing ID. The root is exposed
 * both through getRoot and as layout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

public final class UserFollowListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final TextView focusNum;

  @NonNull
  public final ImageView genderMark;

  @NonNull
  public final TextView levelImage;

  @NonNull
  public final TextView threadsNum;

  @NonNull
  public final TextView unameLabel;

  @NonNull
  public final SimpleDraweeView userFollowButton;

  /**
   * Refers to the same RelativeLayout as rootView; bind passes one cast object for both.
   */
  @NonNull
  public final RelativeLayout layout;

  private UserFollowListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView avatarImage, @NonNull TextView fansNum, @NonNull TextView focusNum,
      @NonNull ImageView genderMark, @NonNull TextView levelImage, @NonNull TextView threadsNum,
      @NonNull TextView unameLabel, @NonNull SimpleDraweeView userFollowButton,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.fansNum = fansNum;
    this.focusNum = focusNum;
    this.genderMark = genderMark;
    this.levelImage = levelImage;
    this.threadsNum = threadsNum;
    this.unameLabel = unameLabel;
    this.userFollowButton = userFollowButton;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFollowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFollowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's root instead of parent, which bind
    // requires; when attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.user_follow_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFollowListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed.
    // Example: if avatar_image resolves but fans_num_id does not, the block exits at the second
    // check and the message reports fans_num_id; later views are never searched.
    missingId: {
      id = R.id.avatar_image;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.fans_num_id;
      TextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.focus_num_id;
      TextView focusNum = ViewBindings.findChildViewById(rootView, id);
      if (focusNum == null) {
        break missingId;
      }

      id = R.id.iv_gender_mark;
      ImageView genderMark = ViewBindings.findChildViewById(rootView, id);
      if (genderMark == null) {
        break missingId;
      }

      id = R.id.level_image;
      TextView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.threads_num_id;
      TextView threadsNum = ViewBindings.findChildViewById(rootView, id);
      if (threadsNum == null) {
        break missingId;
      }

      id = R.id.uname_label;
      TextView unameLabel = ViewBindings.findChildViewById(rootView, id);
      if (unameLabel == null) {
        break missingId;
      }

      id = R.id.user_follow_btn;
      SimpleDraweeView userFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (userFollowButton == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view exception if the inflated root is
      // not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new UserFollowListItemBinding((RelativeLayout) rootView, avatarImage, fansNum,
          focusNum, genderMark, levelImage, threadsNum, unameLabel, userFollowButton, layout);
    }
    // getResourceName turns the integer ID into its package:type/entry form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
