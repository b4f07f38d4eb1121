/*
 * Binds the FishFarmMapFragment views on top of the parent map binding. The required map_back_btn
 * view gets a Butterknife DebouncingOnClickListener that calls target.mapBackClick. The view is
 * kept in a field so unbind can clear its listener after the parent unbinds.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmMap;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.Classes.map.ParentFishMapFragment_ViewBinding;
import com.quatenix.dormelix.R;

public class FishFarmMapFragment_ViewBinding<T extends FishFarmMapFragment> extends ParentFishMapFragment_ViewBinding<T> {
  private View mapBackBtnView;

  public FishFarmMapFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.map_back_btn, "method 'mapBackClick'");
    mapBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.mapBackClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
    mapBackBtnView.setOnClickListener(null);
    mapBackBtnView = null;
  }
}
