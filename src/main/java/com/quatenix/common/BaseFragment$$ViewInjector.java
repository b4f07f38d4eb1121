/*
 * Binds and clears the optional multiStateView field of a BaseFragment: inject looks the view up
 * by id in the given source and may leave the field null, and reset sets it back to null.
 */
package com.quatenix.common;

import android.view.View;

import butterknife6.ButterKnife;

import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.R;

// Generated code from Butter Knife. Do not modify!
public class BaseFragment$$ViewInjector<T extends com.quatenix.common.BaseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.multiStateView = finder.<MultiStateView>castView((View) finder.findOptionalView(source, R.id.multiStateView, null), R.id.multiStateView, "field 'multiStateView'");
  }

  @Override public void reset(T target) {
    target.multiStateView = null;
  }
}
