/*
 * Binds the settings screen, a ScrollView whose children include custom item views, rows, a switch
 * and styled text views, to twenty-two public fields. The inflate overloads build the view tree
 * from the layout and route it through bind. bind resolves each child by resource id, exits at the
 * first missing one to throw a NullPointerException naming it, and otherwise builds the immutable
 * binding. Callers set the root from getRoot and then use the fields directly.
 */
package com.quatenix.dormelix.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MyInfoItemView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root type is ScrollView, so getRoot returns that type and bind requires the given view to
   * be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from the id miv_account_security, not from an id matching this field's name.
   */
  @NonNull
  public final MyInfoItemView accountSecurityItem;

  @NonNull
  public final MyInfoItemView addrManagerItem;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final RelativeLayout checkUpdateLayout;

  @NonNull
  public final RelativeLayout clearCacheLayout;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final Switch isHightDefiniSwitch;

  @NonNull
  public final RelativeLayout mineInfoSet;

  @NonNull
  public final RelativeLayout mineQrcode;

  /**
   * Filled from the id mine_recomment_friend, whose spelling differs from this field's.
   */
  @NonNull
  public final RelativeLayout mineRecomentFriend;

  @NonNull
  public final RelativeLayout mineScanQrcode;

  @NonNull
  public final SuperTextView protocalLayout;

  @NonNull
  public final RoundTextView rtvSettingLogout;

  @NonNull
  public final SuperTextView stvInviteuser;

  @NonNull
  public final SuperTextView stvNearAngler;

  @NonNull
  public final SuperTextView stvPrivacyPolicy;

  @NonNull
  public final SuperTextView stvReadingTaskArticle;

  @NonNull
  public final SuperTextView stvReadingTaskGoods;

  @NonNull
  public final RelativeLayout supportFishId;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout thanksId;

  /**
   * Parameters follow the field order, which differs from the order bind looks the views up;
   * several share a type, such as the RelativeLayout ones, so a swapped argument would still
   * compile and silently bind the wrong view.
   */
  private ActivitySettingBinding(@NonNull ScrollView rootView,
      @NonNull MyInfoItemView accountSecurityItem, @NonNull MyInfoItemView addrManagerItem,
      @NonNull TextView cacheSize, @NonNull RelativeLayout checkUpdateLayout,
      @NonNull RelativeLayout clearCacheLayout, @NonNull TextView currentVersion,
      @NonNull RelativeLayout helpLayout, @NonNull Switch isHightDefiniSwitch,
      @NonNull RelativeLayout mineInfoSet, @NonNull RelativeLayout mineQrcode,
      @NonNull RelativeLayout mineRecomentFriend, @NonNull RelativeLayout mineScanQrcode,
      @NonNull SuperTextView protocalLayout, @NonNull RoundTextView rtvSettingLogout,
      @NonNull SuperTextView stvInviteuser, @NonNull SuperTextView stvNearAngler,
      @NonNull SuperTextView stvPrivacyPolicy, @NonNull SuperTextView stvReadingTaskArticle,
      @NonNull SuperTextView stvReadingTaskGoods, @NonNull RelativeLayout supportFishId,
      @NonNull TextView textView2, @NonNull RelativeLayout thanksId) {
    this.rootView = rootView;
    this.accountSecurityItem = accountSecurityItem;
    this.addrManagerItem = addrManagerItem;
    this.cacheSize = cacheSize;
    this.checkUpdateLayout = checkUpdateLayout;
    this.clearCacheLayout = clearCacheLayout;
    this.currentVersion = currentVersion;
    this.helpLayout = helpLayout;
    this.isHightDefiniSwitch = isHightDefiniSwitch;
    this.mineInfoSet = mineInfoSet;
    this.mineQrcode = mineQrcode;
    this.mineRecomentFriend = mineRecomentFriend;
    this.mineScanQrcode = mineScanQrcode;
    this.protocalLayout = protocalLayout;
    this.rtvSettingLogout = rtvSettingLogout;
    this.stvInviteuser = stvInviteuser;
    this.stvNearAngler = stvNearAngler;
    this.stvPrivacyPolicy = stvPrivacyPolicy;
    this.stvReadingTaskArticle = stvReadingTaskArticle;
    this.stvReadingTaskGoods = stvReadingTaskGoods;
    this.supportFishId = supportFishId;
    this.textView2 = textView2;
    this.thanksId = thanksId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the tree is added to parent below instead,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the most recently tried id so the code after the labelled block can name the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in resource name order, not field order, so when several views are absent only
      // the first in this order is reported; for example if both cache_size and thanks_id are
      // missing, the error names cache_size.
      id = R.id.cache_size;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.check_update_layout;
      RelativeLayout checkUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateLayout == null) {
        break missingId;
      }

      id = R.id.clear_cache_layout;
      RelativeLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.current_version;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.help_layout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.is_hight_defini_switch;
      Switch isHightDefiniSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isHightDefiniSwitch == null) {
        break missingId;
      }

      id = R.id.mine_info_set;
      RelativeLayout mineInfoSet = ViewBindings.findChildViewById(rootView, id);
      if (mineInfoSet == null) {
        break missingId;
      }

      id = R.id.mine_qrcode;
      RelativeLayout mineQrcode = ViewBindings.findChildViewById(rootView, id);
      if (mineQrcode == null) {
        break missingId;
      }

      id = R.id.mine_recomment_friend;
      RelativeLayout mineRecomentFriend = ViewBindings.findChildViewById(rootView, id);
      if (mineRecomentFriend == null) {
        break missingId;
      }

      id = R.id.mine_scan_qrcode;
      RelativeLayout mineScanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (mineScanQrcode == null) {
        break missingId;
      }

      // The two MyInfoItemView lookups come after the mine_ rows because of that ordering,
      // although their fields are declared first.
      id = R.id.miv_account_security;
      MyInfoItemView accountSecurityItem = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityItem == null) {
        break missingId;
      }

      id = R.id.miv_addr_manager;
      MyInfoItemView addrManagerItem = ViewBindings.findChildViewById(rootView, id);
      if (addrManagerItem == null) {
        break missingId;
      }

      id = R.id.protocal_layout;
      SuperTextView protocalLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocalLayout == null) {
        break missingId;
      }

      id = R.id.rtv_setting_logout;
      RoundTextView rtvSettingLogout = ViewBindings.findChildViewById(rootView, id);
      if (rtvSettingLogout == null) {
        break missingId;
      }

      id = R.id.stv_inviteuser;
      SuperTextView stvInviteuser = ViewBindings.findChildViewById(rootView, id);
      if (stvInviteuser == null) {
        break missingId;
      }

      id = R.id.stv_near_angler;
      SuperTextView stvNearAngler = ViewBindings.findChildViewById(rootView, id);
      if (stvNearAngler == null) {
        break missingId;
      }

      id = R.id.stv_privacy_policy;
      SuperTextView stvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (stvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.stv_reading_task_article;
      SuperTextView stvReadingTaskArticle = ViewBindings.findChildViewById(rootView, id);
      if (stvReadingTaskArticle == null) {
        break missingId;
      }

      id = R.id.stv_reading_task_goods;
      SuperTextView stvReadingTaskGoods = ViewBindings.findChildViewById(rootView, id);
      if (stvReadingTaskGoods == null) {
        break missingId;
      }

      id = R.id.support_fish_id;
      RelativeLayout supportFishId = ViewBindings.findChildViewById(rootView, id);
      if (supportFishId == null) {
        break missingId;
      }

      // The id textView2 is in camel case and sorts after support_fish_id, so it is searched
      // second to last.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.thanks_id;
      RelativeLayout thanksId = ViewBindings.findChildViewById(rootView, id);
      if (thanksId == null) {
        break missingId;
      }

      // Reached only once all twenty-two lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new ActivitySettingBinding((ScrollView) rootView, accountSecurityItem, addrManagerItem,
          cacheSize, checkUpdateLayout, clearCacheLayout, currentVersion, helpLayout,
          isHightDefiniSwitch, mineInfoSet, mineQrcode, mineRecomentFriend, mineScanQrcode,
          protocalLayout, rtvSettingLogout, stvInviteuser, stvNearAngler, stvPrivacyPolicy,
          stvReadingTaskArticle, stvReadingTaskGoods, supportFishId, textView2, thanksId);
    }
    // getResourceName maps the numeric id back to its name, so the message identifies the view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException instead of producing a partial binding, so no
    // field of a returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
