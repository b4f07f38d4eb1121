/*
 * Looks up the twelve views CoinActivity uses and assigns each to its matching field, failing with
 * the quoted description if an id is missing from the layout. No click listeners are set here; the
 * activity wires its clicks in onCreate. unbind clears all twelve fields, which is why the
 * activity's progress animation checks pb_level for null.
 */
package com.quatenix.dormelix.Classes.Mine.coin;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.lantavel.view.NoScrollViewPager;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class CoinActivity_ViewBinding<T extends CoinActivity> extends ParentActivity_ViewBinding<T> {
  public CoinActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    // The pager field is named container, but its layout id is viewPager.
    target.container = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'container'", NoScrollViewPager.class);
    target.user_info_back_btn = Utils.findRequiredViewAsType(source, R.id.user_info_back_btn, "field 'user_info_back_btn'", ImageView.class);
    target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", SimpleDraweeView.class);
    target.user_nick_name = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'user_nick_name'", TextView.class);
    target.user_info_level = Utils.findRequiredViewAsType(source, R.id.user_info_level, "field 'user_info_level'", TextView.class);
    target.tv_coin_total = Utils.findRequiredViewAsType(source, R.id.tv_coin_total, "field 'tv_coin_total'", TextView.class);
    target.tv_score_total = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tv_score_total'", TextView.class);
    target.tv_level_start = Utils.findRequiredViewAsType(source, R.id.tv_level_start, "field 'tv_level_start'", TextView.class);
    target.tv_level_end = Utils.findRequiredViewAsType(source, R.id.tv_level_end, "field 'tv_level_end'", TextView.class);
    target.pb_level = Utils.findRequiredViewAsType(source, R.id.pb_level, "field 'pb_level'", ProgressBar.class);
    target.iv_lottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'iv_lottery'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is captured before the parent's unbind so the clearing below does not depend on
    // this.target afterwards.
    T target = this.target;

    super.unbind();

    // Nulling these releases the views from the activity. Code that can still run after unbind,
    // such as a pending animator, must check for null.
    target.tabLayout = null;
    target.container = null;
    target.user_info_back_btn = null;
    target.user_avatar = null;
    target.user_nick_name = null;
    target.user_info_level = null;
    target.tv_coin_total = null;
    target.tv_score_total = null;
    target.tv_level_start = null;
    target.tv_level_end = null;
    target.pb_level = null;
    target.iv_lottery = null;
  }
}
