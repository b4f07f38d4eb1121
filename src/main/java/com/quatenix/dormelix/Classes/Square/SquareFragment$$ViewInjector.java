/*
 * Binds SquareFragment's cityId and weatherIv fields to their views once the parent injector has
 * bound the inherited ones, and clears both fields again on reset.
 */
package com.quatenix.dormelix.Classes.Square;

import android.view.View;

import butterknife6.ButterKnife;

import com.quatenix.common.ProjectBaseFragment$$ViewInjector;
import com.quatenix.dormelix.R;

public class SquareFragment$$ViewInjector<T extends SquareFragment> extends ProjectBaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each lookup uses a required-view call, and the quoted field name labels the view if the
    // lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.city_id, "field 'cityId'");
    target.cityId = finder.castView(view, R.id.city_id, "field 'cityId'");
    view = finder.findRequiredView(source, R.id.weather_iv, "field 'weatherIv'");
    target.weatherIv = finder.castView(view, R.id.weather_iv, "field 'weatherIv'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.cityId = null;
    target.weatherIv = null;
  }
}
