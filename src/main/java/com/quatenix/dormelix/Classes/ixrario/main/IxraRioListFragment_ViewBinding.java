/*
 * Butter Knife binding for IxraRioListFragment that binds locationTextview and wires the fab to
 * onClickFab; unbind clears the field and detaches the click listener.
 */
package com.quatenix.dormelix.Classes.ixrario.main;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class IxraRioListFragment_ViewBinding<T extends IxraRioListFragment> extends ProjectBaseFragment_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View fabView;

  public IxraRioListFragment_ViewBinding(final T fragment, View source) {
    super(fragment, source);

    fragment.locationTextview = Utils.findRequiredViewAsType(source, R.id.location_textview, "field 'locationTextview'", TextView.class);
    fabView = Utils.findRequiredView(source, R.id.fab, "method 'onClickFab'");
    // The debouncing listener filters rapid repeat taps, so a quick double tap calls onClickFab
    // once.
    fabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickFab(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.locationTextview = null;

    // Removing the listener drops the listener's reference to the fragment.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
