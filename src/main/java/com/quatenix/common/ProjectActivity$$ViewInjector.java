/*
 * Adds the ProjectActivity header views to the ParentActivity injection: the header layout, back
 * button, two image buttons, a text button, the title and a refresh indicator. Every lookup is
 * optional, so any of these fields is null when the layout lacks its id. reset nulls the same
 * fields after the parent's reset.
 */
package com.quatenix.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife6.ButterKnife;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity$$ViewInjector;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

// Generated code from Butter Knife. Do not modify!
public class ProjectActivity$$ViewInjector<T extends com.quatenix.common.ProjectActivity> extends ParentActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    // The quoted names only label the field in cast error messages and do not match the actual
    // field names.
    target.headerLayout = finder.<RelativeLayout>castView((View) finder.findOptionalView(source, R.id.normal_headerL, null), R.id.normal_headerL, "field 'normalHeader'");
    target.backButton = finder.<ImageView>castView((View) finder.findOptionalView(source, R.id.back_btn_img, null), R.id.back_btn_img, "field 'back_btn'");
    target.rightButton1 = finder.<ImageView>castView((View) finder.findOptionalView(source, R.id.right_btn_1, null), R.id.right_btn_1, "field 'right_btn_1'");
    target.rightButton2 = finder.<ImageView>castView((View) finder.findOptionalView(source, R.id.right_btn_2, null), R.id.right_btn_2, "field 'right_btn_2'");
    target.rightButtonText = finder.<TextView>castView((View) finder.findOptionalView(source, R.id.right_btn_text, null), R.id.right_btn_text, "field 'right_btn_text'");
    target.titleText = finder.<TextView>castView((View) finder.findOptionalView(source, R.id.normal_header_title, null), R.id.normal_header_title, "field 'title_text'");
    target.refreshIndicator = finder.<HARefreshIndicator>castView((View) finder.findOptionalView(source, R.id.refresh_indicator, null), R.id.refresh_indicator, "field 'indicator'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Called from ProjectActivity.onDestroy, so the activity stops holding these views once
    // destroyed.
    target.headerLayout = null;
    target.backButton = null;
    target.rightButton1 = null;
    target.rightButton2 = null;
    target.rightButtonText = null;
    target.titleText = null;
    target.refreshIndicator = null;
  }
}
