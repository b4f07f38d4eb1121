/*
 * Binds MyCollectAct's pager and tab layout fields to their views by id, failing with the field
 * name if either view is missing or has the wrong type. On unbind it clears both fields after the
 * parent binding is released.
 */
package com.quatenix.dormelix.Classes.Mine.collect;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity_ViewBinding;

public class MyCollectAct_ViewBinding<T extends MyCollectAct> extends ParentActivity_ViewBinding<T> {
    public MyCollectAct_ViewBinding(T act, View view) {
        super(act, view);
        act.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", ViewPager.class);
        act.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.container = null;
        target.tabLayout = null;
    }
}
