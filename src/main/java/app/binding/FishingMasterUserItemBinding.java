/*
 * Binds the fishing master user item layout: a LinearLayout root with an avatar, name, level,
 * address-time text, and post and follower counts. bind checks twelve child ids in a fixed order
 * and stops at the first one that is missing, reporting its resource name. Eight of the found
 * views, plus the root, go to the constructor. The four container layouts are required to exist
 * but are not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import errors.Failures;
import views.ViewFinder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

public final class FishingMasterUserItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView followerCount;

  @NonNull
  public final SimpleDraweeView sdvAvatar;

  @NonNull
  public final TextView sendPostsNumText;

  /**
   * Filled from the sendposts_num id, while sendPostsNumText comes from send_posts_num_text. The
   * two ids differ in underscores, so renaming either one in the layout needs the matching change
   * in bind.
   */
  @NonNull
  public final TextView sendPostsNum;

  @NonNull
  public final TextView starUserAddrTime;

  /**
   * Typed as RoundTextView, so the star_user_level view in the layout must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final RoundTextView starUserLevel;

  @NonNull
  public final TextView starUserName;

  /**
   * The constructor only stores the views it is given, in field order. It does no checking, so a
   * caller that bypasses bind must pass the right view in each slot.
   */
  public FishingMasterUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fansText, @NonNull TextView followerCount,
      @NonNull SimpleDraweeView sdvAvatar, @NonNull TextView sendPostsNumText,
      @NonNull TextView sendPostsNum, @NonNull TextView starUserAddrTime,
      @NonNull RoundTextView starUserLevel, @NonNull TextView starUserName) {
    this.rootView = rootView;
    this.fansText = fansText;
    this.followerCount = followerCount;
    this.sdvAvatar = sdvAvatar;
    this.sendPostsNumText = sendPostsNumText;
    this.sendPostsNum = sendPostsNum;
    this.starUserAddrTime = starUserAddrTime;
    this.starUserLevel = starUserLevel;
    this.starUserName = starUserName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FishingMasterUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingMasterUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it attaches nothing. Attaching happens only through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fishing_master_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingMasterUserItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the code after the labeled block can name the missing
    // child.
    int id;
    missingId: {
      id = R.id.fans_text;
      TextView fansText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.follow_nums_layout;
      // This lookup is a presence check only; follow_nums_layout, like the other containers, is
      // not stored on the holder.
      LinearLayout followNumsLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (followNumsLayout == null) {
        break missingId;
      }

      id = R.id.follower_count;
      TextView followerCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (followerCount == null) {
        break missingId;
      }

      // The root cast comes between the lookups. A root that is not a LinearLayout throws
      // ClassCastException here, after fans_text, follow_nums_layout and follower_count were found
      // and before the later ids are checked.
      LinearLayout rootFishingMasterUserItem = (LinearLayout) rootView;

      id = R.id.name_level_address;
      LinearLayout nameLevelAddress = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (nameLevelAddress == null) {
        break missingId;
      }

      id = R.id.sdv_avatar;
      SimpleDraweeView sdvAvatar = (SimpleDraweeView) ViewFinder.findChildViewById(id, rootView);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = R.id.send_posts_num_text;
      TextView sendPostsNumText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (sendPostsNumText == null) {
        break missingId;
      }

      id = R.id.sendposts_layout;
      LinearLayout sendpostsLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (sendpostsLayout == null) {
        break missingId;
      }

      id = R.id.sendposts_num;
      TextView sendPostsNum = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (sendPostsNum == null) {
        break missingId;
      }

      id = R.id.star_user_addr_time;
      TextView starUserAddrTime = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (starUserAddrTime == null) {
        break missingId;
      }

      id = R.id.star_user_level;
      // A view with this id but of another class fails this cast with ClassCastException; it does
      // not take the missing-id path.
      RoundTextView starUserLevel = (RoundTextView) ViewFinder.findChildViewById(id, rootView);
      if (starUserLevel == null) {
        break missingId;
      }

      id = R.id.star_user_name;
      TextView starUserName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (starUserName == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      // This is the last lookup. If every other child exists and user_info_layout does not, id
      // still holds user_info_layout from this step, and the message names it.
      ConstraintLayout userInfoLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters, because several of them share
      // the TextView type and a swap would still compile.
      return new FishingMasterUserItemBinding(rootFishingMasterUserItem, fansText, followerCount,
          sdvAvatar, sendPostsNumText, sendPostsNum, starUserAddrTime, starUserLevel, starUserName);
    }
    // getResourceName gives the package-qualified name of the failing id, so the message
    // identifies the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
