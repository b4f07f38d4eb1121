/*
 * Gives typed access to the views of the settings screen layout. Callers either inflate the layout
 * with one of the inflate overloads or pass an already inflated tree to bind. Both paths end in
 * bind, which looks up each required child view in a fixed order. It stops at the first absent
 * view and reports that view's resource name through Failures.fail. When every lookup succeeds,
 * the found views go to the constructor, which stores them in final fields, so a binding keeps the
 * same views for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MyInfoItemView;

import errors.Failures;

/**
 * Each field is final and set exactly once by the constructor, normally from the views bind found
 * under one root.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the layout. bind obtains it by casting the view it was given, so that view must be
   * a ScrollView.
   */
  public final ScrollView root;

  public final TextView cacheSize;

  public final RelativeLayout checkUpdateLayout;

  public final RelativeLayout clearCacheLayout;

  public final TextView currentVersion;

  public final Switch isHightDefiniSwitch;

  public final RelativeLayout mineInfoSet;

  public final RelativeLayout mineQrcode;

  public final RelativeLayout mineRecommentFriend;

  public final RelativeLayout mineScanQrcode;

  /**
   * The cast in bind requires the view with id miv_account_security to be a MyInfoItemView or a
   * subclass; any other class makes the cast throw instead of reaching the missing-view report.
   */
  public final MyInfoItemView mivAccountSecurity;

  public final MyInfoItemView mivAddrManager;

  public final SuperTextView protocalLayout;

  public final RoundTextView rtvSettingLogout;

  public final SuperTextView stvInviteuser;

  public final SuperTextView stvLocationFailTips;

  public final SuperTextView stvNearAngler;

  public final SuperTextView stvPrivacyPolicy;

  public final RelativeLayout supportFishId;

  public final RelativeLayout thanksId;

  /**
   * Takes the views in field order. bind only passes views it has checked for null, but a direct
   * caller gets no such check here.
   */
  public ActivitySettingBinding(ScrollView root, TextView cacheSize,
      RelativeLayout checkUpdateLayout, RelativeLayout clearCacheLayout,
      TextView currentVersion, Switch isHightDefiniSwitch,
      RelativeLayout mineInfoSet, RelativeLayout mineQrcode,
      RelativeLayout mineRecommentFriend, RelativeLayout mineScanQrcode,
      MyInfoItemView mivAccountSecurity, MyInfoItemView mivAddrManager,
      SuperTextView protocalLayout, RoundTextView rtvSettingLogout,
      SuperTextView stvInviteuser, SuperTextView stvLocationFailTips,
      SuperTextView stvNearAngler, SuperTextView stvPrivacyPolicy,
      RelativeLayout supportFishId, RelativeLayout thanksId) {
    this.root = root;
    this.cacheSize = cacheSize;
    this.checkUpdateLayout = checkUpdateLayout;
    this.clearCacheLayout = clearCacheLayout;
    this.currentVersion = currentVersion;
    this.isHightDefiniSwitch = isHightDefiniSwitch;
    this.mineInfoSet = mineInfoSet;
    this.mineQrcode = mineQrcode;
    this.mineRecommentFriend = mineRecommentFriend;
    this.mineScanQrcode = mineScanQrcode;
    this.mivAccountSecurity = mivAccountSecurity;
    this.mivAddrManager = mivAddrManager;
    this.protocalLayout = protocalLayout;
    this.rtvSettingLogout = rtvSettingLogout;
    this.stvInviteuser = stvInviteuser;
    this.stvLocationFailTips = stvLocationFailTips;
    this.stvNearAngler = stvNearAngler;
    this.stvPrivacyPolicy = stvPrivacyPolicy;
    this.supportFishId = supportFishId;
    this.thanksId = thanksId;
  }

  /**
   * Returns the view that was handed to bind, not any parent it was attached to.
   */
  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the inflated root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only so the root gets layout parameters that suit it.
   * Attaching is done separately with addView, and only when attachToParent is true, so the parent
   * must be non-null in that case.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind gives freshly inflated trees the same checks as trees bound directly.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a ScrollView. A different root type
   * passes every child check and then fails at the cast in the final return.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every missing view breaks out of this labeled block to the failure code below it. The block
    // ends in a return, so execution reaches that failure code only through a break.
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the id of the view that
      // was absent. For example, if cache_size and check_update_layout are found but
      // clear_cache_layout is not, id holds R.id.clear_cache_layout when the break is taken.
      id = R.id.cache_size;
      TextView cacheSize = (TextView) views.ViewFinder.findChildViewById(R.id.cache_size, rootView);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.check_update_layout;
      RelativeLayout checkUpdateLayout = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.check_update_layout, rootView);
      if (checkUpdateLayout == null) {
        break missingId;
      }

      id = R.id.clear_cache_layout;
      RelativeLayout clearCacheLayout = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.clear_cache_layout, rootView);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.current_version;
      TextView currentVersion = (TextView) views.ViewFinder.findChildViewById(R.id.current_version, rootView);
      if (currentVersion == null) {
        break missingId;
      }

      // help_layout must be present for bind to succeed, but only its presence is checked; it is
      // not passed to the constructor.
      id = R.id.help_layout;
      RelativeLayout helpLayout = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.help_layout, rootView);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.is_hight_defini_switch;
      Switch isHightDefiniSwitch = (Switch) views.ViewFinder.findChildViewById(R.id.is_hight_defini_switch, rootView);
      if (isHightDefiniSwitch == null) {
        break missingId;
      }

      id = R.id.mine_info_set;
      RelativeLayout mineInfoSet = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.mine_info_set, rootView);
      if (mineInfoSet == null) {
        break missingId;
      }

      id = R.id.mine_qrcode;
      RelativeLayout mineQrcode = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.mine_qrcode, rootView);
      if (mineQrcode == null) {
        break missingId;
      }

      id = R.id.mine_recomment_friend;
      RelativeLayout mineRecommentFriend = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.mine_recomment_friend, rootView);
      if (mineRecommentFriend == null) {
        break missingId;
      }

      id = R.id.mine_scan_qrcode;
      RelativeLayout mineScanQrcode = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.mine_scan_qrcode, rootView);
      if (mineScanQrcode == null) {
        break missingId;
      }

      id = R.id.miv_account_security;
      MyInfoItemView mivAccountSecurity = (MyInfoItemView) views.ViewFinder.findChildViewById(R.id.miv_account_security, rootView);
      if (mivAccountSecurity == null) {
        break missingId;
      }

      id = R.id.miv_addr_manager;
      MyInfoItemView mivAddrManager = (MyInfoItemView) views.ViewFinder.findChildViewById(R.id.miv_addr_manager, rootView);
      if (mivAddrManager == null) {
        break missingId;
      }

      id = R.id.protocal_layout;
      SuperTextView protocalLayout = (SuperTextView) views.ViewFinder.findChildViewById(R.id.protocal_layout, rootView);
      if (protocalLayout == null) {
        break missingId;
      }

      id = R.id.rtv_setting_logout;
      RoundTextView rtvSettingLogout = (RoundTextView) views.ViewFinder.findChildViewById(R.id.rtv_setting_logout, rootView);
      if (rtvSettingLogout == null) {
        break missingId;
      }

      id = R.id.stv_inviteuser;
      SuperTextView stvInviteuser = (SuperTextView) views.ViewFinder.findChildViewById(R.id.stv_inviteuser, rootView);
      if (stvInviteuser == null) {
        break missingId;
      }

      id = R.id.stv_location_fail_tips;
      SuperTextView stvLocationFailTips = (SuperTextView) views.ViewFinder.findChildViewById(R.id.stv_location_fail_tips, rootView);
      if (stvLocationFailTips == null) {
        break missingId;
      }

      id = R.id.stv_near_angler;
      SuperTextView stvNearAngler = (SuperTextView) views.ViewFinder.findChildViewById(R.id.stv_near_angler, rootView);
      if (stvNearAngler == null) {
        break missingId;
      }

      id = R.id.stv_privacy_policy;
      SuperTextView stvPrivacyPolicy = (SuperTextView) views.ViewFinder.findChildViewById(R.id.stv_privacy_policy, rootView);
      if (stvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.support_fish_id;
      RelativeLayout supportFishId = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.support_fish_id, rootView);
      if (supportFishId == null) {
        break missingId;
      }

      // As with help_layout, textView2 only has to exist; removing it from the layout makes bind
      // fail.
      id = R.id.textView2;
      TextView textView2 = (TextView) views.ViewFinder.findChildViewById(R.id.textView2, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.thanks_id;
      RelativeLayout thanksId = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.thanks_id, rootView);
      if (thanksId == null) {
        break missingId;
      }

      // Reached only when every lookup above has found a view. rootView is cast after the children
      // are checked, so a wrong root type is detected last.
      return new ActivitySettingBinding((ScrollView) rootView, cacheSize, checkUpdateLayout,
          clearCacheLayout, currentVersion, isHightDefiniSwitch, mineInfoSet, mineQrcode,
          mineRecommentFriend, mineScanQrcode, mivAccountSecurity, mivAddrManager, protocalLayout,
          rtvSettingLogout, stvInviteuser, stvLocationFailTips, stvNearAngler, stvPrivacyPolicy,
          supportFishId, thanksId);
    }
    // getResourceName turns the numeric id into its full name, of the form package:type/entry, so
    // the message names the view rather than a number. It throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    // null comes back only if Failures.fail returns normally.
    return null;
  }
}
