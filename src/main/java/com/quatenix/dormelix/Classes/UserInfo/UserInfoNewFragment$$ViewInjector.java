/*
 * Wires three views from the fragment's layout into its public fields and clears them again, after
 * the base injector has handled the inherited ones. inject finds each id as a required view and
 * casts it to the field's type; reset nulls the same three fields so the fragment holds no views
 * after teardown.
 */
package com.quatenix.dormelix.Classes.UserInfo;

import android.view.View;

import butterknife6.ButterKnife;

import com.quatenix.common.ProjectBaseFragment$$ViewInjector;
import com.quatenix.dormelix.R;

public class UserInfoNewFragment$$ViewInjector<T extends UserInfoNewFragment>
        extends ProjectBaseFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The superclass binds the fields declared on the base fragment first.
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'");
        target.viewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.userHeadView, "field 'userHeadView'");
        target.userHeadView = finder.castView(view, R.id.userHeadView, "field 'userHeadView'");
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'indicatorView'");
        target.indicatorView = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'indicatorView'");

    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.viewPager = null;
        target.userHeadView = null;
        target.indicatorView = null;

    }
}
