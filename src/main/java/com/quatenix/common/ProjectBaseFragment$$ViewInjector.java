/*
 * Binds the header views of a ProjectBaseFragment after the superclass injector has bound its own,
 * and wires their click handlers. The three left-side controls all call goBack, while the two
 * right image buttons and the right text pass the clicked view to their own handlers. Every lookup
 * is optional, so a layout without one of these ids leaves that field null and attaches no
 * listener to it. reset clears the same fields after the superclass reset, so the fragment keeps
 * no view references once the views are released.
 */
package com.quatenix.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife6.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quatenix.dormelix.R;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

@SuppressWarnings("ALL")
public class ProjectBaseFragment$$ViewInjector<T extends ProjectBaseFragment> extends BaseFragment$$ViewInjector<T> {
  /**
   * Calls super first so the inherited bindings exist before these. One local view is reused for
   * every lookup, so each listener has to be attached right after its own lookup, before the
   * variable is overwritten.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.normal_headerL, null);
    target.normalHeader = finder.castView(view, R.id.normal_headerL, "field 'normalHeader'");
    view = finder.findOptionalView(source, R.id.back_btn_img, null);
    target.backButton = finder.castView(view, R.id.back_btn_img, "field 'back_btn'");
    // The listener is set only when the id exists in the layout. DebouncingOnClickListener ignores
    // further clicks that arrive before the first one has been handled, so a double tap triggers
    // goBack once.
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.goBack();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.title_back_close_img, null);
    target.backCloseButton = finder.castView(view, R.id.title_back_close_img, "field 'back_close_btn'");
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.goBack();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.title_left_btn_text, null);
    target.titleLeftButtonText = finder.castView(view, R.id.title_left_btn_text, "field 'title_left_btn_text'");
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.goBack();
          }
        });
    }
    // The right-side controls pass the clicked view on, so one overriding handler can tell which
    // control fired.
    view = finder.findOptionalView(source, R.id.right_btn_1, null);
    target.rightButtonOne = finder.castView(view, R.id.right_btn_1, "field 'right_btn_1'");
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onRightButtonOneClick(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.right_btn_2, null);
    target.rightButtonTwo = finder.castView(view, R.id.right_btn_2, "field 'right_btn_2'");
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onRightButtonTwoClick(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.right_btn_text, null);
    target.rightButtonText = finder.castView(view, R.id.right_btn_text, "field 'right_btn_text'");
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onRightTextClick(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.normal_header_title, null);
    target.titleText = finder.castView(view, R.id.normal_header_title, "field 'title_text'");
    view = finder.findOptionalView(source, R.id.refresh_indicator, null);
    target.refreshIndicator = finder.castView(view, R.id.refresh_indicator, "field 'indicator'");
  }

  /**
   * Nulls exactly the fields that inject sets, including ones whose views were never found.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.normalHeader = null;
    target.backButton = null;
    target.backCloseButton = null;
    target.titleLeftButtonText = null;
    target.rightButtonOne = null;
    target.rightButtonTwo = null;
    target.rightButtonText = null;
    target.titleText = null;
    target.refreshIndicator = null;
  }
}
