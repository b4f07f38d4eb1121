/*
 * Looks up the tab strip and pager by id in the inflated view and assigns them to the coupons
 * activity's fields, then sets those fields back to null on unbind; ButterKnife's required lookup
 * fails at bind time if either view is missing or has another type.
 */
package com.quatenix.dormelix.Classes.Mine.coupons;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class CouponsActivity_ViewBinding<T extends CouponsActivity> extends ParentActivity_ViewBinding<T> {
    public CouponsActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CouponsActivity target = (CouponsActivity) this.target;
        super.unbind();
        target.tabLayout = null;
        target.container = null;
    }
}
