/*
 * Binds the fishingpond_filter_type_layout tree: a recycler view that lists types, plus confirm
 * and reset text views, under a LinearLayout root. inflate creates the tree and bind finds the
 * three children before calling the constructor. Typed fields are returned only when all three are
 * found; otherwise the first missing id is reported by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;

import errors.Failures;

public final class FishingpondFilterTypeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The list view that bind fetches at rv_type.
   */
  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView resetText;

  public FishingpondFilterTypeBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView typeList, @NonNull TextView confirmText,
      @NonNull TextView resetText) {
    this.root = root;
    this.typeList = typeList;
    this.confirmText = confirmText;
    this.resetText = resetText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FishingpondFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: the view gets no parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingpondFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView call below attaches the view only when asked, and only
    // to a parent that was passed in.
    View root = inflater.inflate(R.layout.fishingpond_filter_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingpondFilterTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the error if it is missing
    int id;
    // Lookup order is rv_type, tv_confirm, tv_reset; if tv_confirm is absent, id equals
    // R.id.tv_confirm at the break and tv_reset is not searched.
    missingId: {
      id = R.id.rv_type;
      RecyclerView typeList = (RecyclerView) views.ViewFinder.findChildViewById(id, rootView);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView resetText = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (resetText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FishingpondFilterTypeBinding((LinearLayout) rootView, typeList, confirmText,
          resetText);
    }
    // The resource name in the message identifies which of the three lookups failed.
    Failures.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
