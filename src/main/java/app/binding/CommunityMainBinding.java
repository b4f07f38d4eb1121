/*
 * Binds homepage_v3_community_main_layout, a ConstraintLayout holding a fragment container, a
 * MagicIndicator tab strip and a divider view. inflate loads the layout and passes the root to
 * bind, which looks up all three children by id and fails with the resource name of the first one
 * absent. The container is only checked for presence; the indicator and divider become public
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import net.lucode.hackware.magicindicator.MagicIndicator;
import errors.Failures;
import views.ViewFinder;

public final class CommunityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * From R.id.magic_indicator, a view from the net.lucode.hackware MagicIndicator library; bind
   * only finds it, and any navigator or page wiring is set on it by the caller.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View vIndicatorDivider;

  public CommunityMainBinding(@NonNull ConstraintLayout root,
      @NonNull MagicIndicator magicIndicator, @NonNull View vIndicatorDivider) {
    this.root = root;
    this.magicIndicator = magicIndicator;
    this.vIndicatorDivider = vIndicatorDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static CommunityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root rather than parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.homepage_v3_community_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // fragment_container must exist but is not stored, so a layout without it fails here even
      // though no field holds it.
      id = R.id.fragment_container;
      FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewFinder.findChildViewById(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.v_indicator_divider;
      // No cast is applied, so the divider may be any View subclass in the layout.
      View vIndicatorDivider = ViewFinder.findChildViewById(id, rootView);
      if (vIndicatorDivider == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a different root element type throws ClassCastException.
      return new CommunityMainBinding((ConstraintLayout) rootView, magicIndicator,
          vIndicatorDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
