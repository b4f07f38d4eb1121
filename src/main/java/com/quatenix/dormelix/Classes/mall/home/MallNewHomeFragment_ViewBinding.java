/*
 * Binds MallNewHomeFragment's three @BindView fields, tabLayout, container and title_notice_id, to
 * views found by id in the source view, after the base binding has done its own work.
 * findRequiredViewAsType throws with the quoted field name when a view is missing or has the wrong
 * type. unbind clears the same three fields.
 */
package com.quatenix.dormelix.Classes.mall.home;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class MallNewHomeFragment_ViewBinding<T extends MallNewHomeFragment> extends ProjectBaseFragment_ViewBinding<T>
{

	public MallNewHomeFragment_ViewBinding(T target, View source)
	{
		super( target, source );
		target.tabLayout = Utils.findRequiredViewAsType( source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class );
		target.container = Utils.findRequiredViewAsType( source, R.id.container, "field 'container'", ViewPager.class );
		target.title_notice_id = Utils.findRequiredViewAsType( source, R.id.title_notice_id, "field 'title_notice_id'", TextView.class );
	}

	@Override
	public void unbind()
	{
		// The target is captured first so its fields can still be cleared after super.unbind runs.
		T target = this.target;

		super.unbind();

		target.tabLayout = null;
		target.container = null;
		target.title_notice_id = null;

	}
}
