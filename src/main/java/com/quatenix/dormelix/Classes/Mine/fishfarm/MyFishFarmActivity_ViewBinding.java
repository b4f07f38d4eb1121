/*
 * Binds the fish farm activity's pager and tab strip by id from the inflated view and sets them
 * back to null on unbind; a missing view, or one of the wrong type, makes ButterKnife's required
 * lookup fail while binding, before the activity uses them.
 */
package com.quatenix.dormelix.Classes.Mine.fishfarm;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class MyFishFarmActivity_ViewBinding<T extends MyFishFarmActivity> extends ParentActivity_ViewBinding<T> {
    public MyFishFarmActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        MyFishFarmActivity target = (MyFishFarmActivity) this.target;
        super.unbind();
        target.container = null;
        target.tabLayout = null;
    }
}
