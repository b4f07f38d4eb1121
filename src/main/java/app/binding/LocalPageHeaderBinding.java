/*
 * Binds local_page_header_view, a ConstraintLayout header with a weather block, a banner, three
 * cards (nearFishFriends, nearIxraRio and localFishPond) and several text labels. inflate loads
 * the layout and hands the root to bind, which looks up twenty-one children in a fixed order and
 * stops at the first missing one. Twenty of them become public final fields passed to the
 * constructor; cl_cards is only checked for presence. A missing view is reported by its resource
 * name through Failures.fail.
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

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.local.view.WeatherView;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;
import com.youth.banner.Banner;
import errors.Failures;
import views.ViewFinder;

public final class LocalPageHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * From ctl_weather_layout; llWeatherEmpty comes from a separate id, ll_weather_empty, and bind
   * requires both to exist.
   */
  @NonNull
  public final ConstraintLayout ctlWeatherLayout;

  @NonNull
  public final LinearLayout llWeatherEmpty;

  /**
   * Banner view from the com.youth.banner library, found by R.id.local_banner; bind only holds it
   * and sets nothing on it.
   */
  @NonNull
  public final Banner localBanner;

  /**
   * Container of the nearFishFriends card; its background, icon and title are held in
   * nearFishFriendsBg, nearFishFriendsIcon and nearFishFriendsTitle.
   */
  @NonNull
  public final ConstraintLayout nearFishFriendsItem;

  /**
   * Container of the nearIxraRio card, paired with nearIxraRioBg, nearIxraRioIcon and
   * nearIxraRioTitle.
   */
  @NonNull
  public final ConstraintLayout nearIxraRioItem;

  @NonNull
  public final LinearLayout announcement;

  @NonNull
  public final SimpleDraweeViewEx localFishPondBg;

  /**
   * Found by id mSdvLocalFishPondItem but typed ConstraintLayout, like the other card containers,
   * not SimpleDraweeViewEx.
   */
  @NonNull
  public final ConstraintLayout localFishPondItem;

  @NonNull
  public final SimpleDraweeViewEx nearFishFriendsBg;

  @NonNull
  public final SimpleDraweeViewEx nearFishFriendsIcon;

  @NonNull
  public final SimpleDraweeViewEx nearIxraRioBg;

  @NonNull
  public final SimpleDraweeViewEx nearIxraRioIcon;

  @NonNull
  public final TextView nearFishFriendsTitle;

  @NonNull
  public final TextView nearIxraRioTitle;

  @NonNull
  public final ConstraintLayout rightTopItem;

  @NonNull
  public final TextView fishPondInfo;

  @NonNull
  public final TextView fishPondName;

  @NonNull
  public final TextView weatherFishDes;

  @NonNull
  public final TextView weatherText;

  /**
   * Custom WeatherView from the app's ui.local.view package, found by R.id.weather_ball_view.
   */
  @NonNull
  public final WeatherView weatherBallView;

  /**
   * Takes the root plus the twenty children in the order bind finds them; the constructor checks
   * nothing, so building an instance directly skips the missing-view checks in bind.
   */
  public LocalPageHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout ctlWeatherLayout, @NonNull LinearLayout llWeatherEmpty,
      @NonNull Banner localBanner, @NonNull ConstraintLayout nearFishFriendsItem,
      @NonNull ConstraintLayout nearIxraRioItem, @NonNull LinearLayout announcement,
      @NonNull SimpleDraweeViewEx localFishPondBg, @NonNull ConstraintLayout localFishPondItem,
      @NonNull SimpleDraweeViewEx nearFishFriendsBg,
      @NonNull SimpleDraweeViewEx nearFishFriendsIcon, @NonNull SimpleDraweeViewEx nearIxraRioBg,
      @NonNull SimpleDraweeViewEx nearIxraRioIcon, @NonNull TextView nearFishFriendsTitle,
      @NonNull TextView nearIxraRioTitle, @NonNull ConstraintLayout rightTopItem,
      @NonNull TextView fishPondInfo, @NonNull TextView fishPondName,
      @NonNull TextView weatherFishDes, @NonNull TextView weatherText,
      @NonNull WeatherView weatherBallView) {
    this.root = root;
    this.ctlWeatherLayout = ctlWeatherLayout;
    this.llWeatherEmpty = llWeatherEmpty;
    this.localBanner = localBanner;
    this.nearFishFriendsItem = nearFishFriendsItem;
    this.nearIxraRioItem = nearIxraRioItem;
    this.announcement = announcement;
    this.localFishPondBg = localFishPondBg;
    this.localFishPondItem = localFishPondItem;
    this.nearFishFriendsBg = nearFishFriendsBg;
    this.nearFishFriendsIcon = nearFishFriendsIcon;
    this.nearIxraRioBg = nearIxraRioBg;
    this.nearIxraRioIcon = nearIxraRioIcon;
    this.nearFishFriendsTitle = nearFishFriendsTitle;
    this.nearIxraRioTitle = nearIxraRioTitle;
    this.rightTopItem = rightTopItem;
    this.fishPondInfo = fishPondInfo;
    this.fishPondName = fishPondName;
    this.weatherFishDes = weatherFishDes;
    this.weatherText = weatherText;
    this.weatherBallView = weatherBallView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LocalPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the header root itself, which bind casts; with
    // true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.local_page_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalPageHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // cl_cards must exist but is not stored, so a layout without it fails here even though no
      // field depends on it.
      id = R.id.cl_cards;
      ConstraintLayout clCards = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (clCards == null) {
        break missingId;
      }

      id = R.id.ctl_weather_layout;
      ConstraintLayout ctlWeatherLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (ctlWeatherLayout == null) {
        break missingId;
      }

      id = R.id.ll_weather_empty;
      LinearLayout llWeatherEmpty = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llWeatherEmpty == null) {
        break missingId;
      }

      id = R.id.local_banner;
      Banner localBanner = (Banner) ViewFinder.findChildViewById(id, rootView);
      if (localBanner == null) {
        break missingId;
      }

      // Field names drop the m prefix and type part of ids, e.g. mClNearIxraRioItem becomes
      // nearIxraRioItem.
      id = R.id.mClNearFishFriendsItem;
      ConstraintLayout nearFishFriendsItem = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (nearFishFriendsItem == null) {
        break missingId;
      }

      id = R.id.mClNearIxraRioItem;
      ConstraintLayout nearIxraRioItem = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (nearIxraRioItem == null) {
        break missingId;
      }

      id = R.id.mLlAnnouncement;
      LinearLayout announcement = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.mSdvLocalFishPondBg;
      SimpleDraweeViewEx localFishPondBg = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
      if (localFishPondBg == null) {
        break missingId;
      }

      // This lookup casts to ConstraintLayout despite the Sdv in the id; if the layout holds
      // another view type here, ClassCastException is thrown.
      id = R.id.mSdvLocalFishPondItem;
      ConstraintLayout localFishPondItem = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (localFishPondItem == null) {
        break missingId;
      }

      id = R.id.mSdvNearFishFriendsBg;
      SimpleDraweeViewEx nearFishFriendsBg = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
      if (nearFishFriendsBg == null) {
        break missingId;
      }

      id = R.id.mSdvNearFishFriendsIcon;
      SimpleDraweeViewEx nearFishFriendsIcon = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
      if (nearFishFriendsIcon == null) {
        break missingId;
      }

      id = R.id.mSdvNearIxraRioBg;
      SimpleDraweeViewEx nearIxraRioBg = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
      if (nearIxraRioBg == null) {
        break missingId;
      }

      id = R.id.mSdvNearIxraRioIcon;
      SimpleDraweeViewEx nearIxraRioIcon = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
      if (nearIxraRioIcon == null) {
        break missingId;
      }

      id = R.id.mTvNearFishFriendsTitle;
      TextView nearFishFriendsTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (nearFishFriendsTitle == null) {
        break missingId;
      }

      id = R.id.mTvNearIxraRioTitle;
      TextView nearIxraRioTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (nearIxraRioTitle == null) {
        break missingId;
      }

      id = R.id.right_top_item;
      ConstraintLayout rightTopItem = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (rightTopItem == null) {
        break missingId;
      }

      // These two fields drop the tv prefix of their ids (tv_fish_pond_info becomes fishPondInfo),
      // as do weatherFishDes and weatherText below.
      id = R.id.tv_fish_pond_info;
      TextView fishPondInfo = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (fishPondInfo == null) {
        break missingId;
      }

      id = R.id.tv_fish_pond_name;
      TextView fishPondName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (fishPondName == null) {
        break missingId;
      }

      id = R.id.tv_weather_fish_des;
      TextView weatherFishDes = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (weatherFishDes == null) {
        break missingId;
      }

      id = R.id.tv_weather_text;
      TextView weatherText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (weatherText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-one ids resolved.
      id = R.id.weather_ball_view;
      WeatherView weatherBallView = (WeatherView) ViewFinder.findChildViewById(id, rootView);
      if (weatherBallView == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly: five ConstraintLayouts, five
      // SimpleDraweeViewEx and six TextViews share types, so a swap would compile yet wire fields
      // to the wrong views.
      return new LocalPageHeaderBinding((ConstraintLayout) rootView, ctlWeatherLayout, llWeatherEmpty,
          localBanner, nearFishFriendsItem, nearIxraRioItem, announcement, localFishPondBg,
          localFishPondItem, nearFishFriendsBg, nearFishFriendsIcon, nearIxraRioBg, nearIxraRioIcon,
          nearFishFriendsTitle, nearIxraRioTitle, rightTopItem, fishPondInfo, fishPondName,
          weatherFishDes, weatherText, weatherBallView);
    }
    // id still holds the failing lookup, e.g. R.id.mLlAnnouncement if that view is absent, and
    // getResourceName turns it into a package:id/mLlAnnouncement string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
