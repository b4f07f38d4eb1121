/*
 * Extends the ProjectActivity injector by wiring the optional header buttons of a
 * BaseParentFragmentActivity to its package-private dispatch methods and to back_click. Each view
 * is looked up by id and skipped when absent, and every listener is a DebouncingOnClickListener.
 * reset only delegates, since this level stores no fields.
 */
package com.quatenix.common;

import android.view.View;

import butterknife6.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quatenix.dormelix.R;

// Generated code from Butter Knife. Do not modify!
public class BaseParentFragmentActivity$$ViewInjector<T extends com.quatenix.common.BaseParentFragmentActivity> extends ProjectActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the ProjectActivity fields, including these same back and right-button views, before
    // their click listeners are set here.
    super.inject(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.right_btn_1, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            // Goes through dispatchRightButton1 to the overridable handleRightButton1.
            target.dispatchRightButton1(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.right_btn_2, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.dispatchRightButton2(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.right_btn_text, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.dispatchRightButtonText(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.back_btn_img, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.back_click(p0);
          }
        });
    }
  }

  @Override public void reset(T target) {
    super.reset(target);

  }
}
