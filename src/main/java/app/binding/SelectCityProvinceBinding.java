/*
 * Binds the province page of a city picker: a LinearLayout root with a FrameLayout bar, a province
 * RecyclerView, a search field and a cancel-search text. bind checks five ids in order and stops
 * at the first one that is missing. It keeps four of them; searchLayout is required but only
 * checked for presence.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.selectcity.view.LocationClearEditText;

public final class SelectCityProvinceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so bind's cast of app_bar_layout fails with ClassCastException if the
   * layout uses another class for that id.
   */
  @NonNull
  public final FrameLayout appBarLayout;

  @NonNull
  public final RecyclerView rvProvince;

  /**
   * This field is a LocationClearEditText, so the searchEdit view in the layout must be that class
   * for the cast in bind to succeed.
   */
  @NonNull
  public final LocationClearEditText searchEdit;

  @NonNull
  public final TextView tvCancelSearch;

  /**
   * The constructor stores its arguments as given. The order is root, bar, list, search field,
   * cancel text.
   */
  public SelectCityProvinceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appBarLayout, @NonNull RecyclerView rvProvince,
      @NonNull LocationClearEditText searchEdit, @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvProvince = rvProvince;
    this.searchEdit = searchEdit;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.selectcity_province_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityProvinceBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the code after the block can name whichever child was
    // absent.
    int id;
    missingId: {
      // app_bar_layout is checked first, so its absence is reported ahead of any missing search
      // views.
      id = R.id.app_bar_layout;
      FrameLayout appBarLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rvProvince;
      RecyclerView rvProvince = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      LocationClearEditText searchEdit =
          (LocationClearEditText) ViewFinder.findChildViewById(id, rootView);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // searchLayout is only checked for presence. Callers reach it through the root, not through
      // a field.
      ConstraintLayout searchLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvCancelSearch;
      TextView tvCancelSearch = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a wrongly typed root fails only once
      // all five children are confirmed.
      return new SelectCityProvinceBinding((LinearLayout) rootView, appBarLayout, rvProvince,
          searchEdit, tvCancelSearch);
    }
    // Example: with tvCancelSearch missing, the four earlier checks pass, id holds tvCancelSearch,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
