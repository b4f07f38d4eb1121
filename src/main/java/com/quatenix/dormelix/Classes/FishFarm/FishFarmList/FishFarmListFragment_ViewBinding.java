/*
 * Binds the fragment's location text view and routes clicks on the fab view to onClickFab through
 * a debouncing listener.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmList;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class FishFarmListFragment_ViewBinding<T extends FishFarmListFragment> extends ProjectBaseFragment_ViewBinding<T> {
  private View fabView;

  public FishFarmListFragment_ViewBinding(final T target, View view) {
    super(target, view);

    target.locationTextview = Utils.findRequiredViewAsType(view, R.id.location_textview, "field 'locationTextview'", TextView.class);
    fabView = Utils.findRequiredView(view, R.id.fab, "method 'onClickFab'");
    fabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickFab(v);
      }
    });
  }

  /**
   * Nulls the text view field, which showLocationHint checks, and detaches the click listener.
   */
  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.locationTextview = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
