/*
 * Binds MyOrderActivity's tab strip and pager by view id on creation, failing if either view is
 * missing or of another type, and on unbind clears both fields after the parent binding has
 * unbound.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> extends ParentActivity_ViewBinding<T> {
  public MyOrderActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.tabLayout = null;
    target.container = null;
  }
}
