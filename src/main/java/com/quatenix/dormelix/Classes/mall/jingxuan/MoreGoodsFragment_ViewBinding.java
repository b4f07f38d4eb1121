/*
 * Binds the more-goods fragment's sliding tab strip and its view pager from the layout, so the
 * tabs can be wired to the pager. Both references are cleared on unbind.
 */
package com.quatenix.dormelix.Classes.mall.jingxuan;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class MoreGoodsFragment_ViewBinding<T extends MoreGoodsFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public MoreGoodsFragment_ViewBinding(T target, View source) {
        super(target, source);
        // The find is required, so a layout without this id fails at bind time rather than leaving
        // the field null.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MoreGoodsFragment target = (MoreGoodsFragment) this.target;
        super.unbind();
        // Both are nulled after the base unbind so the views can be released along with the
        // fragment's view.
        target.tabLayout = null;
        target.container = null;
    }
}
