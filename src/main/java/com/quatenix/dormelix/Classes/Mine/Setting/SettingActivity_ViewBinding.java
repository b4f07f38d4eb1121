/*
 * Connects SettingActivity's view fields and click handlers to the views under a given root, and
 * later detaches them. The constructor looks up each id in source, casts and stores the twelve
 * views the activity keeps as fields, and puts a DebouncingOnClickListener on ten clickable views.
 * Nine of those listeners forward the tapped view to target.onClick, and the header title calls
 * target.onThirdClick instead. The binding keeps its own references to the ten clickable views
 * because unbind needs them to remove the listeners after it has cleared the target's fields.
 */
package com.quatenix.dormelix.Classes.Mine.Setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends ParentActivity_ViewBinding<T> {
  /**
   * These references exist only so unbind can remove click listeners. The last five have no
   * matching field on the activity and are bound just for their clicks.
   */
  private View backBtnView;
  private View normalHeaderTitleView;
  private View clearCacheLayoutView;
  private View checkUpdateLayoutView;
  private View protocalLayoutView;
  private View recommendFriendView;
  private View scanQrcodeView;
  private View qrcodeView;
  private View supportFishView;
  private View thanksView;

  public SettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // A single local is reused for each lookup, and each result is copied into its own field
    // before the next lookup.
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every id
    // listed here must be present in the activity's layout.
    view = Utils.findRequiredView(source, R.id.back_btn_img, "field 'backBtnImg' and method 'onClick'");
    target.backBtnImg = Utils.castView(view, R.id.back_btn_img, "field 'backBtnImg'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops quick repeat taps before the activity's handler runs, so
    // onClick receives the view itself and can dispatch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_header_title, "field 'normalHeaderTitle' and method 'onThirdClick'");
    target.normalHeaderTitle = Utils.castView(view, R.id.normal_header_title, "field 'normalHeaderTitle'", TextView.class);
    normalHeaderTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onThirdClick takes no argument, so the tapped view is
        // discarded.
        target.onThirdClick();
      }
    });
    // Views that need no click handler are found and cast in a single call, and no reference is
    // kept for unbind.
    target.rightBtn1 = Utils.findRequiredViewAsType(source, R.id.right_btn_1, "field 'rightBtn1'", ImageView.class);
    target.textBig = Utils.findRequiredViewAsType(source, R.id.text_big, "field 'textBig'", TextView.class);
    target.textMiddle = Utils.findRequiredViewAsType(source, R.id.text_middle, "field 'textMiddle'", TextView.class);
    target.textSmall = Utils.findRequiredViewAsType(source, R.id.text_small, "field 'textSmall'", TextView.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_cache_layout, "field 'clearCacheLayout' and method 'onClick'");
    target.clearCacheLayout = Utils.castView(view, R.id.clear_cache_layout, "field 'clearCacheLayout'", RelativeLayout.class);
    clearCacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.currentVersion = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'currentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_update_layout, "field 'checkUpdateLayout' and method 'onClick'");
    target.checkUpdateLayout = Utils.castView(view, R.id.check_update_layout, "field 'checkUpdateLayout'", RelativeLayout.class);
    checkUpdateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocal_layout, "field 'protocalLayout' and method 'onClick'");
    target.protocalLayout = Utils.castView(view, R.id.protocal_layout, "field 'protocalLayout'", RelativeLayout.class);
    protocalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch is only bound as a field. No listener is attached here, so any toggle handling
    // has to be done by the activity.
    target.is_hight_defini_switch = Utils.findRequiredViewAsType(source, R.id.is_hight_defini_switch, "field 'is_hight_defini_switch'", Switch.class);
    // The description names only the method, so this view is not stored on the activity. Its
    // single reference is the one kept for unbind.
    view = Utils.findRequiredView(source, R.id.mine_recomment_friend, "method 'onClick'");
    recommendFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_scan_qrcode, "method 'onClick'");
    scanQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_qrcode, "method 'onClick'");
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.support_fish_id, "method 'onClick'");
    supportFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thanks_id, "method 'onClick'");
    thanksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured into a local before the parent's unbind runs, so the field clearing
    // below does not rely on this.target afterwards.
    T target = this.target;

    super.unbind();

    target.backBtnImg = null;
    target.normalHeaderTitle = null;
    target.rightBtn1 = null;
    target.textBig = null;
    target.textMiddle = null;
    target.textSmall = null;
    target.cacheSize = null;
    target.clearCacheLayout = null;
    target.currentVersion = null;
    target.checkUpdateLayout = null;
    target.protocalLayout = null;
    target.is_hight_defini_switch = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity. unbind must run at most once, because a second call would dereference the nulled
    // view references.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    normalHeaderTitleView.setOnClickListener(null);
    normalHeaderTitleView = null;
    clearCacheLayoutView.setOnClickListener(null);
    clearCacheLayoutView = null;
    checkUpdateLayoutView.setOnClickListener(null);
    checkUpdateLayoutView = null;
    protocalLayoutView.setOnClickListener(null);
    protocalLayoutView = null;
    recommendFriendView.setOnClickListener(null);
    recommendFriendView = null;
    scanQrcodeView.setOnClickListener(null);
    scanQrcodeView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    supportFishView.setOnClickListener(null);
    supportFishView = null;
    thanksView.setOnClickListener(null);
    thanksView = null;
  }
}
