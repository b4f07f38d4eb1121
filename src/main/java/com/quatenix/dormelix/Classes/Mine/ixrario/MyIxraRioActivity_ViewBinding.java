/*
 * Binds the activity's view pager (id container) and tab layout from the inflated source view;
 * each lookup fails if its view is missing or has the wrong type. On unbind, both fields are
 * cleared after the parent binding has released its own views.
 */
package com.quatenix.dormelix.Classes.Mine.ixrario;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class MyIxraRioActivity_ViewBinding<T extends MyIxraRioActivity> extends ParentActivity_ViewBinding<T> {
  public MyIxraRioActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() because the parent's unbind may clear this.target.
    T target = this.target;

    super.unbind();

    target.viewPager = null;
    target.tabLayout = null;
  }
}
