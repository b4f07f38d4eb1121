/*
 * Binds the map fragment layout: a RelativeLayout root with a Baidu map SDK MapView and a
 * qualification info TextView. Inflation leads to bind. bind resolves bmapView, then
 * tv_qualification_info, and builds the binding when both exist; otherwise it reports the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

/** ViewBinding for {@code syrinex_list_map_fragment.xml} */
public final class SyriNexMapFragment implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView qualificationInfo;

  public SyriNexMapFragment(@NonNull RelativeLayout rootView, @NonNull MapView mapView,
      @NonNull TextView qualificationInfo) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.qualificationInfo = qualificationInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SyriNexMapFragment inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyriNexMapFragment inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, never by the inflater, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.syrinex_list_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyriNexMapFragment bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The map view is looked up first, so a layout missing both children reports id/bmapView.
      id = R.id.bmapView;
      MapView mapView = (MapView) ViewFinder.findChildView(id, rootView);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_qualification_info;
      TextView qualificationInfo = (TextView) ViewFinder.findChildView(id, rootView);
      if (qualificationInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SyriNexMapFragment((RelativeLayout) rootView, mapView, qualificationInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
