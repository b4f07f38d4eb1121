/*
 * Binds a layout rooted at a LinearLayout that holds a ViewPager under id container and a
 * CommonTabLayout under id tabLayout. bind requires both and hands them to the constructor, or
 * else reports the first one missing through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import errors.Failures;
import com.flyco.tablayout.CommonTabLayout;
import com.quatenix.dormelix.R;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class MineCouponsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The ViewPager found under id container.
   */
  @NonNull
  public final ViewPager container;

  /**
   * The CommonTabLayout found under id tabLayout.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  public MineCouponsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager container,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets it provide layout params.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCouponsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // Checked before tabLayout, so if both are absent the failure names container.
      ViewPager container = (ViewPager) ViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = (CommonTabLayout) ViewFinder.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast after both lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MineCouponsBinding((LinearLayout) rootView, container, tabLayout);
    }
    // Example: with container present and tabLayout absent, id holds R.id.tabLayout and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
