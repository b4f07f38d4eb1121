/*
 * Connects RecFriendAct's tab strip and pager fields to the views with ids tabLayout and
 * container. Each view is looked up in source and cast to its field type after the base binding
 * runs. unbind runs the base unbind and then sets both fields to null.
 */
package com.quatenix.dormelix.Classes.discover.recfriend;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class RecFriendAct_ViewBinding<T extends RecFriendAct> extends ParentActivity_ViewBinding<T> {
  public RecFriendAct_ViewBinding(T target, View source) {
    super(target, source);

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tabLayout = null;
    target.container = null;
  }
}
