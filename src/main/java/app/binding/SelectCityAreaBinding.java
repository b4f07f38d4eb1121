/*
 * Binds the area list layout: a RelativeLayout root holding one required RecyclerView. bind has a
 * single lookup, so it reports a missing rvAreaList directly instead of using a labeled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;

public final class SelectCityAreaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView areaList;

  public SelectCityAreaBinding(@NonNull RelativeLayout root, @NonNull RecyclerView areaList) {
    this.root = root;
    this.areaList = areaList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SelectCityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false, so attachToParent true
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.selectcity_area_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityAreaBinding bind(@NonNull View rootView) {
    int id = R.id.rvAreaList;
    RecyclerView areaList = (RecyclerView) ViewFinder.findChildView(id, rootView);
    // The message carries the resource name of rvAreaList; null is returned only if Failures.fail
    // comes back.
    if (areaList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      Failures.fail("Missing required view with ID: ".concat(missingId));
      return null;
    }

    // The layout root must be a RelativeLayout or this cast throws.
    return new SelectCityAreaBinding((RelativeLayout) rootView, areaList);
  }
}
