/*
 * Binds the follow screen's pager and tab strip to the activity's fields, and clears both fields
 * again on unbind.
 */
package com.quatenix.dormelix.Classes.follow;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class UserFollowAct_ViewBinding<T extends UserFollowAct> extends ParentActivity_ViewBinding<T> {
  public UserFollowAct_ViewBinding(T target, View source) {
    super(target, source);

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override public void unbind() {
    // Read before calling super.unbind(), so the two fields below are cleared through this local
    // copy whatever the parent does with this.target.
    T target = this.target;
    super.unbind();

    target.container = null;
    target.tabLayout = null;
  }
}
