/*
 * Binds one category item row: a LinearLayout root with a divider, a name label and a mark view.
 * bind casts the root first, then resolves the three ids in order. It builds the binding only when
 * all are present and otherwise names the first missing id through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;

public final class FishingMasterCateItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View defaultDivider;

  @NonNull
  public final TextView cateNameText;

  @NonNull
  public final View cateMarkView;

  public FishingMasterCateItemBinding(@NonNull LinearLayout root, @NonNull View defaultDivider,
      @NonNull TextView cateNameText, @NonNull View cateMarkView) {
    this.root = root;
    this.defaultDivider = defaultDivider;
    this.cateNameText = cateNameText;
    this.cateMarkView = cateMarkView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FishingMasterCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingMasterCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and the view is added by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fishing_master_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingMasterCateItemBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root that is not a LinearLayout throws ClassCastException
    // even when every child exists.
    LinearLayout root = (LinearLayout) rootView;
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.default_divider;
      // Kept as a plain View, so any view type under default_divider is accepted without a cast.
      View defaultDivider = ViewFinder.findChildView(id, rootView);
      if (defaultDivider == null) {
        break missingId;
      }

      id = R.id.tv_cate_name;
      TextView cateNameText = (TextView) ViewFinder.findChildView(id, rootView);
      if (cateNameText == null) {
        break missingId;
      }

      id = R.id.v_cate_mark;
      View cateMarkView = ViewFinder.findChildView(id, rootView);
      if (cateMarkView == null) {
        break missingId;
      }

      return new FishingMasterCateItemBinding(root, defaultDivider, cateNameText,
          cateMarkView);
    }
    // Example: with v_cate_mark absent, id still holds R.id.v_cate_mark and its name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
