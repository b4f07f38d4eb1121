/*
 * Wraps the fragment_mine layout tree and binds 29 of its children to final public fields of their
 * concrete types. The root is a FrameLayout. inflate creates the tree and hands it to bind, and
 * bind is also the entry point for a tree that is already inflated. bind looks up each id in a
 * fixed order and stops at the first one that is absent, so a layout missing several views reports
 * only the earliest. The instance holds no state other than these references, all set once in the
 * private constructor.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.quatenix.common.customview.ObservableNestedScrollView;
import com.quatenix.common.customview.OrderStateView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.TargetModelBannerView;
import com.quatenix.dormelix.widget.UserActiveRecordView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind makes this a FrameLayout, so a layout whose top element
   * has another type fails before any instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfoLayout;

  @NonNull
  public final ConstraintLayout crUserActiveRecord;

  /**
   * Only the RecyclerView reference is held here; bind sets no adapter or other configuration on
   * it.
   */
  @NonNull
  public final RecyclerView funCateGridView;

  @NonNull
  public final ImageView ivOrderGo;

  @NonNull
  public final ImageView ivSvipStatusIcon;

  @NonNull
  public final ImageView ivTopNaviSetting;

  @NonNull
  public final ShapeConstraintLayout mineOrder;

  @NonNull
  public final ObservableNestedScrollView nestScrollview;

  /**
   * The five OrderStateView fields share one type, so bind cannot tell them apart. If two ids were
   * swapped in the layout, the fields would swap silently instead of failing.
   */
  @NonNull
  public final OrderStateView osvAfterSaleService;

  @NonNull
  public final OrderStateView osvDaifahuo;

  @NonNull
  public final OrderStateView osvDaifukuan;

  @NonNull
  public final OrderStateView osvDaipingjia;

  @NonNull
  public final OrderStateView osvDaishouhuo;

  @NonNull
  public final ConstraintLayout rlHeaderArea;

  /**
   * Declared as plain View, so any view class at rl_top_navi_bottomline satisfies the lookup, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View rlTopNaviBottomline;

  @NonNull
  public final ConstraintLayout rlTopNaviLayout;

  @NonNull
  public final TargetModelBannerView tmbBottomAdView;

  /**
   * The androidx.appcompat Toolbar; a view at this id from another Toolbar class would fail the
   * typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClick2login;

  @NonNull
  public final RoundTextView tvSign;

  /**
   * uAvatar and uTopNaviAvatar are both SimpleDraweeView, so, as with the order views, only the id
   * separates them.
   */
  @NonNull
  public final SimpleDraweeView uAvatar;

  /**
   * Four fields share the UserActiveRecordView type: uFans, uFollow, uarvCollet and uarvPublish.
   * Their ids alone keep them apart.
   */
  @NonNull
  public final UserActiveRecordView uFans;

  @NonNull
  public final UserActiveRecordView uFollow;

  @NonNull
  public final SimpleDraweeView uTopNaviAvatar;

  @NonNull
  public final TextView uTopNaviTitle;

  @NonNull
  public final UserActiveRecordView uarvCollet;

  @NonNull
  public final UserActiveRecordView uarvPublish;

  @NonNull
  public final TextView userInfoLevel;

  @NonNull
  public final TextView userNickName;

  /**
   * Takes all 29 views plus the root in the same order as the field declarations and the lookups
   * in bind. Adding a view means changing all three places in step.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clUserInfoLayout,
      @NonNull ConstraintLayout crUserActiveRecord, @NonNull RecyclerView funCateGridView,
      @NonNull ImageView ivOrderGo, @NonNull ImageView ivSvipStatusIcon,
      @NonNull ImageView ivTopNaviSetting, @NonNull ShapeConstraintLayout mineOrder,
      @NonNull ObservableNestedScrollView nestScrollview,
      @NonNull OrderStateView osvAfterSaleService, @NonNull OrderStateView osvDaifahuo,
      @NonNull OrderStateView osvDaifukuan, @NonNull OrderStateView osvDaipingjia,
      @NonNull OrderStateView osvDaishouhuo, @NonNull ConstraintLayout rlHeaderArea,
      @NonNull View rlTopNaviBottomline, @NonNull ConstraintLayout rlTopNaviLayout,
      @NonNull TargetModelBannerView tmbBottomAdView, @NonNull Toolbar toolbar,
      @NonNull TextView tvClick2login, @NonNull RoundTextView tvSign,
      @NonNull SimpleDraweeView uAvatar, @NonNull UserActiveRecordView uFans,
      @NonNull UserActiveRecordView uFollow, @NonNull SimpleDraweeView uTopNaviAvatar,
      @NonNull TextView uTopNaviTitle, @NonNull UserActiveRecordView uarvCollet,
      @NonNull UserActiveRecordView uarvPublish, @NonNull TextView userInfoLevel,
      @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.clUserInfoLayout = clUserInfoLayout;
    this.crUserActiveRecord = crUserActiveRecord;
    this.funCateGridView = funCateGridView;
    this.ivOrderGo = ivOrderGo;
    this.ivSvipStatusIcon = ivSvipStatusIcon;
    this.ivTopNaviSetting = ivTopNaviSetting;
    this.mineOrder = mineOrder;
    this.nestScrollview = nestScrollview;
    this.osvAfterSaleService = osvAfterSaleService;
    this.osvDaifahuo = osvDaifahuo;
    this.osvDaifukuan = osvDaifukuan;
    this.osvDaipingjia = osvDaipingjia;
    this.osvDaishouhuo = osvDaishouhuo;
    this.rlHeaderArea = rlHeaderArea;
    this.rlTopNaviBottomline = rlTopNaviBottomline;
    this.rlTopNaviLayout = rlTopNaviLayout;
    this.tmbBottomAdView = tmbBottomAdView;
    this.toolbar = toolbar;
    this.tvClick2login = tvClick2login;
    this.tvSign = tvSign;
    this.uAvatar = uAvatar;
    this.uFans = uFans;
    this.uFollow = uFollow;
    this.uTopNaviAvatar = uTopNaviAvatar;
    this.uTopNaviTitle = uTopNaviTitle;
    this.uarvCollet = uarvCollet;
    this.uarvPublish = uarvPublish;
    this.userInfoLevel = userInfoLevel;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. This suits callers that attach the root themselves, such
    // as returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToParent set to true with a null
    // parent fails at the addView call.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // Example: with the first 16 ids present and tmbBottomAdView absent, control breaks at the
    // seventeenth check with id equal to R.id.tmbBottomAdView. The twelve lookups after it never
    // run.
    missingId: {
      id = R.id.cl_user_info_layout;
      // Each assignment casts the found view to the local's declared type. A view of an unrelated
      // class at this id throws ClassCastException, not the missing-view exception.
      ConstraintLayout clUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.cr_user_active_record;
      ConstraintLayout crUserActiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (crUserActiveRecord == null) {
        break missingId;
      }

      id = R.id.funCateGridView;
      RecyclerView funCateGridView = ViewBindings.findChildViewById(rootView, id);
      if (funCateGridView == null) {
        break missingId;
      }

      id = R.id.iv_order_go;
      ImageView ivOrderGo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderGo == null) {
        break missingId;
      }

      id = R.id.iv_svip_status_icon;
      ImageView ivSvipStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSvipStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_navi_setting;
      ImageView ivTopNaviSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivTopNaviSetting == null) {
        break missingId;
      }

      id = R.id.mine_order;
      ShapeConstraintLayout mineOrder = ViewBindings.findChildViewById(rootView, id);
      if (mineOrder == null) {
        break missingId;
      }

      id = R.id.nest_scrollview;
      ObservableNestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollview == null) {
        break missingId;
      }

      id = R.id.osv_after_sale_service;
      OrderStateView osvAfterSaleService = ViewBindings.findChildViewById(rootView, id);
      if (osvAfterSaleService == null) {
        break missingId;
      }

      id = R.id.osv_daifahuo;
      OrderStateView osvDaifahuo = ViewBindings.findChildViewById(rootView, id);
      if (osvDaifahuo == null) {
        break missingId;
      }

      id = R.id.osv_daifukuan;
      OrderStateView osvDaifukuan = ViewBindings.findChildViewById(rootView, id);
      if (osvDaifukuan == null) {
        break missingId;
      }

      id = R.id.osv_daipingjia;
      OrderStateView osvDaipingjia = ViewBindings.findChildViewById(rootView, id);
      if (osvDaipingjia == null) {
        break missingId;
      }

      id = R.id.osv_daishouhuo;
      OrderStateView osvDaishouhuo = ViewBindings.findChildViewById(rootView, id);
      if (osvDaishouhuo == null) {
        break missingId;
      }

      id = R.id.rl_header_area;
      ConstraintLayout rlHeaderArea = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderArea == null) {
        break missingId;
      }

      id = R.id.rl_top_navi_bottomline;
      // Because the local is View, this is the one lookup in bind that cannot fail on type; it
      // fails only when the id is absent.
      View rlTopNaviBottomline = ViewBindings.findChildViewById(rootView, id);
      if (rlTopNaviBottomline == null) {
        break missingId;
      }

      id = R.id.rl_top_navi_layout;
      ConstraintLayout rlTopNaviLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopNaviLayout == null) {
        break missingId;
      }

      id = R.id.tmbBottomAdView;
      TargetModelBannerView tmbBottomAdView = ViewBindings.findChildViewById(rootView, id);
      if (tmbBottomAdView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_click2login;
      TextView tvClick2login = ViewBindings.findChildViewById(rootView, id);
      if (tvClick2login == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      RoundTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.u_avatar;
      SimpleDraweeView uAvatar = ViewBindings.findChildViewById(rootView, id);
      if (uAvatar == null) {
        break missingId;
      }

      id = R.id.u_fans;
      UserActiveRecordView uFans = ViewBindings.findChildViewById(rootView, id);
      if (uFans == null) {
        break missingId;
      }

      id = R.id.u_follow;
      UserActiveRecordView uFollow = ViewBindings.findChildViewById(rootView, id);
      if (uFollow == null) {
        break missingId;
      }

      id = R.id.u_top_navi_avatar;
      SimpleDraweeView uTopNaviAvatar = ViewBindings.findChildViewById(rootView, id);
      if (uTopNaviAvatar == null) {
        break missingId;
      }

      id = R.id.u_top_navi_title;
      TextView uTopNaviTitle = ViewBindings.findChildViewById(rootView, id);
      if (uTopNaviTitle == null) {
        break missingId;
      }

      id = R.id.uarv_collet;
      UserActiveRecordView uarvCollet = ViewBindings.findChildViewById(rootView, id);
      if (uarvCollet == null) {
        break missingId;
      }

      id = R.id.uarv_publish;
      UserActiveRecordView uarvPublish = ViewBindings.findChildViewById(rootView, id);
      if (uarvPublish == null) {
        break missingId;
      }

      id = R.id.user_info_level;
      TextView userInfoLevel = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLevel == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters exactly. Several neighbours share
      // a type, such as the five OrderStateViews, so a transposition here would still pass the
      // type checks.
      return new FragmentMineBinding((FrameLayout) rootView, clUserInfoLayout, crUserActiveRecord,
          funCateGridView, ivOrderGo, ivSvipStatusIcon, ivTopNaviSetting, mineOrder,
          nestScrollview, osvAfterSaleService, osvDaifahuo, osvDaifukuan, osvDaipingjia,
          osvDaishouhuo, rlHeaderArea, rlTopNaviBottomline, rlTopNaviLayout, tmbBottomAdView,
          toolbar, tvClick2login, tvSign, uAvatar, uFans, uFollow, uTopNaviAvatar, uTopNaviTitle,
          uarvCollet, uarvPublish, userInfoLevel, userNickName);
    }
    // Turns the stored numeric id into its package-qualified resource name, so the error names the
    // exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
