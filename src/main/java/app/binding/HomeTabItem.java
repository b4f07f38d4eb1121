/*
 * Binds the home tab item layout, keeping only its ConstraintLayout root. bind still requires the
 * text baseline guideline, the tab flag image and the tab title, checking them in that order. A
 * layout lacking any of them fails at bind time even though the binding exposes none of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

/** ViewBinding for {@code homepage_v3_tab_item_layout.xml} */
public final class HomeTabItem implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomeTabItem(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabItem inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root; use the three-argument form when
    // they are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabItem inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.homepage_v3_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabItem bind(@NonNull View rootView) {
    // Holds the id of the view being checked; the message after the block is built from whichever
    // id caused the break.
    int id;
    missingId: {
      id = R.id.gl_text_baseline;
      Guideline glTextBaseline = (Guideline) ViewFinder.findChildView(id, rootView);
      if (glTextBaseline == null) {
        break missingId;
      }

      id = R.id.tab_flag;
      ImageView tabFlag = (ImageView) ViewFinder.findChildView(id, rootView);
      if (tabFlag == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = (TextView) ViewFinder.findChildView(id, rootView);
      if (tabTitle == null) {
        break missingId;
      }

      return new HomeTabItem((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // The return follows Failures.throwNullPointer because the method must return a value on every
    // path the compiler sees.
    return null;
  }
}
