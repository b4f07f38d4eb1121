/*
 * Gives typed access to the views of the activity_baidu_map layout, so callers can reach them
 * without their own id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind checks a fixed list of fifteen ids in written order. It either builds a binding
 * holding the root plus ten of those views, or reports the first id that came back null. Every
 * field is final and set once by the constructor, so a binding never changes after bind returns
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.baidu.mapapi.map.MapView;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class BaiduMapBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it receives to FrameLayout, so a layout
   * whose root is another type fails at that cast with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final ShapeLinearLayout closeLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView refreshLocationImage;

  @NonNull
  public final ShapeRelativeLayout searchLayout;

  @NonNull
  public final ShapeTextView confirmText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView modifyText;

  @NonNull
  public final TextView qualificationInfoText;

  @NonNull
  public final ShapeTextView selectText;

  /**
   * Stores the given views unchanged and checks nothing itself, so the non-null checks on these
   * views happen only in bind.
   */
  public BaiduMapBinding(@NonNull FrameLayout rootView, @NonNull View headerView,
      @NonNull ShapeLinearLayout closeLayout, @NonNull MapView mapView,
      @NonNull ImageView refreshLocationImage, @NonNull ShapeRelativeLayout searchLayout,
      @NonNull ShapeTextView confirmText, @NonNull TextView locationText,
      @NonNull TextView modifyText, @NonNull TextView qualificationInfoText,
      @NonNull ShapeTextView selectText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.closeLayout = closeLayout;
    this.mapView = mapView;
    this.refreshLocationImage = refreshLocationImage;
    this.searchLayout = searchLayout;
    this.confirmText = confirmText;
    this.locationText = locationText;
    this.modifyText = modifyText;
    this.qualificationInfoText = qualificationInfoText;
    this.selectText = selectText;
  }

  /**
   * Satisfies ViewBinding by returning the same FrameLayout held in rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent from which to build LayoutParams for
   * the layout's root.
   */
  @NonNull
  public static BaiduMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaiduMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams for the root.
    // With attachToRoot false the call returns the layout root rather than the parent, and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_baidu_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable always holds the id currently being tried, so any break leaves it naming the
   * first view that was not found.
   */
  @NonNull
  public static BaiduMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hView;
      View headerView = views.ViewFinder.findChildViewById(id, rootView);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ll_close;
      ShapeLinearLayout closeLayout = (ShapeLinearLayout) views.ViewFinder.findChildViewById(id, rootView);
      if (closeLayout == null) {
        break missingId;
      }

      // Views without a field in the binding are still required. For example, if ll_top is absent,
      // bind fails here exactly as it would for mapView.
      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) views.ViewFinder.findChildViewById(id, rootView);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.location_des;
      TextView locationDes = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (locationDes == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = (MapView) views.ViewFinder.findChildViewById(id, rootView);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.refresh_location_img;
      ImageView refreshLocationImage = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
      if (refreshLocationImage == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      ShapeRelativeLayout rlRefresh = (ShapeRelativeLayout) views.ViewFinder.findChildViewById(id, rootView);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.rl_search;
      ShapeRelativeLayout searchLayout = (ShapeRelativeLayout) views.ViewFinder.findChildViewById(id, rootView);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView confirmText = (ShapeTextView) views.ViewFinder.findChildViewById(id, rootView);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView modifyText = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (modifyText == null) {
        break missingId;
      }

      id = R.id.tv_qualification_info;
      TextView qualificationInfoText = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (qualificationInfoText == null) {
        break missingId;
      }

      id = R.id.tv_select;
      ShapeTextView selectText = (ShapeTextView) views.ViewFinder.findChildViewById(id, rootView);
      if (selectText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new BaiduMapBinding((FrameLayout) rootView, headerView, closeLayout, mapView,
          refreshLocationImage, searchLayout, confirmText, locationText, modifyText,
          qualificationInfoText, selectText);
    }
    // getResourceName gives the full package:type/entry name. A missing tv_modify therefore
    // produces a message ending in id/tv_modify.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns instead of throwing.
    return null;
  }
}
