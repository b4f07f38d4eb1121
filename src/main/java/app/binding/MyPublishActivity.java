/*
 * Binds the my-publish screen layout: a LinearLayout root holding a ViewPager and a
 * MagicIndicator. Either inflate form funnels into bind. bind looks up the pager first and the
 * indicator second, and builds the binding once both are found. The first absent one is named in
 * the failure message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import errors.Failures;
import views.ViewFinder;

/** ViewBinding for {@code mine_mypublish_activity_layout.xml} */
public final class MyPublishActivity implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final MagicIndicator magicIndicator;

  public MyPublishActivity(@NonNull LinearLayout rootView, @NonNull ViewPager container,
      @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPublishActivity inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller is responsible for adding getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPublishActivity inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so attaching happens only through addView below.
    // parent is still used for layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.mine_mypublish_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPublishActivity bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the error path, skipping the constructor
    // call.
    missingId: {
      id = R.id.container;
      ViewPager container = (ViewPager) ViewFinder.findChildView(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewFinder.findChildView(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      return new MyPublishActivity((LinearLayout) rootView, container, magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
