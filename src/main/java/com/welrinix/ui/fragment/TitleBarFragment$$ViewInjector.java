/*
 * Binds TitleBarFragment's header views after the superclass binding. Each id is looked up as
 * optional, so a missing view leaves its field null rather than failing. The three right-side
 * controls also get debouncing click listeners that call the target's onRight1Click, onRight2Click
 * and onRightTextClick, while the back button is bound without a listener. reset clears every
 * field set here after resetting the superclass fields.
 */
package com.welrinix.ui.fragment;

import android.view.View;

import butterknife6.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quatenix.common.BaseFragment$$ViewInjector;
import com.quatenix.dormelix.R;

// Generated code from Butter Knife. Do not modify!
public class TitleBarFragment$$ViewInjector<T extends TitleBarFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.normal_headerL, null);
    // The quoted description only appears in the error raised when the found view has the wrong
    // type.
    target.normalHeader = finder.castView(view, R.id.normal_headerL, "field 'normalHeader'");
    view = finder.findOptionalView(source, R.id.back_btn_img, null);
    target.backButton = finder.castView(view, R.id.back_btn_img, "field 'back_btn'");
    view = finder.findOptionalView(source, R.id.right_btn_1, null);
    target.rightButton1 = finder.castView(view, R.id.right_btn_1, "field 'right_btn_1'");
    // A listener is attached only when the view exists, so a layout without this button gets no
    // click handling.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onRight1Click(v);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.right_btn_2, null);
    target.rightButton2 = finder.castView(view, R.id.right_btn_2, "field 'right_btn_2'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onRight2Click(v);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.right_btn_text, null);
    target.rightText = finder.castView(view, R.id.right_btn_text, "field 'right_btn_text'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onRightTextClick(v);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.normal_header_title, null);
    target.titleText = finder.castView(view, R.id.normal_header_title, "field 'title_text'");
    view = finder.findOptionalView(source, R.id.refresh_indicator, null);
    target.refreshIndicator = finder.castView(view, R.id.refresh_indicator, "field 'indicator'");
    view = finder.findOptionalView(source, R.id.multiStateView, null);
    // The multiStateView id lands in the field multiStateView2.
    target.multiStateView2 = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Nulling each field leaves the fragment holding no stale view references after reset.
    target.normalHeader = null;
    target.backButton = null;
    target.rightButton1 = null;
    target.rightButton2 = null;
    target.rightText = null;
    target.titleText = null;
    target.refreshIndicator = null;
    target.multiStateView2 = null;
  }
}
