/*
 * Binds two CustomFabView children, fab and top, under the RelativeLayout root of
 * plaza_harvest_fragment_v2. Inflation ends in bind, which requires both views and throws naming
 * whichever is missing first.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.Classes.lure.view.CustomFabView;
import com.quatenix.dormelix.R;

public final class PlazaHarvestFragmentV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFabView fab;

  @NonNull
  public final CustomFabView top;

  private PlazaHarvestFragmentV2Binding(@NonNull RelativeLayout rootView, @NonNull CustomFabView fab,
      @NonNull CustomFabView top) {
    this.rootView = rootView;
    this.fab = fab;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlazaHarvestFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlazaHarvestFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params here, and the view is added by hand when requested; a null
    // parent with attachToParent true fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.plaza_harvest_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlazaHarvestFragmentV2Binding bind(@NonNull View rootView) {
    int id;
    // fab is searched before top, so if both are missing the exception names fab. id always holds
    // the ID of the lookup that just failed.
    missingId: {
      id = R.id.fab;
      CustomFabView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.top;
      CustomFabView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new PlazaHarvestFragmentV2Binding((RelativeLayout) rootView, fab, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
