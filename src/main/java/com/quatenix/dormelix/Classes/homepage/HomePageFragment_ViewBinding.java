/*
 * Binds the home page fragment's view fields to views in the inflated layout and wires the
 * floating button's click, then undoes all of it on unbind. The constructor finds each required
 * view by id and casts it to the field's type, so a missing or mismatched view fails during
 * binding. The fab view is also kept in this object, so unbind can detach its listener after the
 * fragment's fields are nulled.
 */
package com.quatenix.dormelix.Classes.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.quatenix.common.customview.ImageViewButton;
import com.quatenix.dormelix.Classes.ad.AdBottomView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> extends ProjectBaseFragment_ViewBinding<T> {
  /**
   * Held apart from target.fab so the listener can still be removed after the target's field has
   * been set to null.
   */
  private View fabView;

  public HomePageFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.cityId = Utils.findRequiredViewAsType(source, R.id.city_id, "field 'cityId'", ImageViewButton.class);
    target.header_layout = Utils.findRequiredViewAsType(source, R.id.home_page_header_layout_id, "field 'header_layout'", TextView.class);
    target.ffl_title_bar = Utils.findRequiredViewAsType(source, R.id.ffl_title_bar, "field 'ffl_title_bar'", RelativeLayout.class);
    target.weatherIv = Utils.findRequiredViewAsType(source, R.id.weather_iv, "field 'weatherIv'", SimpleDraweeView.class);
    target.tv_weather_type = Utils.findRequiredViewAsType(source, R.id.tv_weather_type, "field 'tv_weather_type'", TextView.class);
    target.home_page_search_id = Utils.findRequiredViewAsType(source, R.id.home_page_search_id, "field 'home_page_search_id'", TextView.class);
    View view;
    // Found once as a plain View because it serves both the fab field and the showSquarePopWindow
    // click, and the description names both.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'showSquarePopWindow'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", RoundTextView.class);
    fabView = view;
    // Forwards the debounced click to the fragment, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSquarePopWindow(p0);
      }
    });
    target.fishHomeImg = Utils.findRequiredViewAsType(source, R.id.fish_home_img, "field 'fishHomeImg'", SimpleDraweeView.class);
    target.adBottomView = Utils.findRequiredViewAsType(source, R.id.adBottomView, "field 'adBottomView'", AdBottomView.class);
    target.fullScreen = Utils.findRequiredViewAsType(source, R.id.full_screen, "field 'fullScreen'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the fields below are cleared through it whatever
    // super.unbind leaves in this.target.
    HomePageFragment target = (HomePageFragment) this.target;

    super.unbind();

    target.cityId = null;
    target.header_layout = null;
    target.ffl_title_bar = null;
    target.weatherIv = null;
    target.tv_weather_type = null;
    target.home_page_search_id = null;
    target.fab = null;
    target.fishHomeImg = null;
    target.adBottomView = null;
    target.fullScreen = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
