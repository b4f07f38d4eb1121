/*
 * Connects RecFragment's banner, indicator and content-container fields to views in its layout.
 * The constructor lets the base binding run first, then looks up each id in source and casts it to
 * the field's type. unbind runs the base unbind and then clears the three fields to null.
 */
package com.quatenix.dormelix.Classes.discover.recfriend;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.flyco.pageindicator.indicator.RoundCornerIndicaor;
import com.quatenix.common.customview.SimpleImageBanner;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class RecFragment_ViewBinding<T extends RecFragment> extends ProjectBaseFragment_ViewBinding<T> {
  public RecFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType uses the quoted field description in its error when an id is missing
    // or the view is of another class.
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.imageBanner, "field 'imageBanner'", SimpleImageBanner.class);
    target.indicator_banner = Utils.findRequiredViewAsType(source, R.id.indicator_banner, "field 'indicator_banner'", RoundCornerIndicaor.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.imageBanner = null;
    target.indicator_banner = null;
    target.layout_content = null;
  }
}
