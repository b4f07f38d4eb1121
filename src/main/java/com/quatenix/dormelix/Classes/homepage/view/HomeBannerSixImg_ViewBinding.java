/*
 * Binds the three child views of HomeBannerSixImg by id and clears them again on unbind.
 */
package com.quatenix.dormelix.Classes.homepage.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

public class HomeBannerSixImg_ViewBinding<T extends HomeBannerSixImg> implements Unbinder {
  protected T target;

  public HomeBannerSixImg_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: Butter Knife throws if any of these ids is missing from the inflated
    // layout or has another type.
    target.imgRecAdImg1 = Utils.findRequiredViewAsType(source, R.id.home_banner_siximg_bottom, "field 'imgRecAdImg1'", HomeBannerSixMuti.class);
    target.home_banner_siximg_bg = Utils.findRequiredViewAsType(source, R.id.home_banner_siximg_bg, "field 'home_banner_siximg_bg'", SimpleDraweeView.class);
    target.home_banner_siximg_top = Utils.findRequiredViewAsType(source, R.id.home_banner_siximg_top, "field 'home_banner_siximg_top'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target marks the binding as spent, so a second unbind call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgRecAdImg1 = null;
    target.home_banner_siximg_bg = null;
    target.home_banner_siximg_top = null;

    this.target = null;
  }
}
