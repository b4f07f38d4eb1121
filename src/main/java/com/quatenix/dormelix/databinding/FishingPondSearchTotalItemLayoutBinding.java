/*
 * Gives typed access to the fishing_pond_search_total_item_layout resource, a RelativeLayout root
 * with one required TextView under tv_total. Both inflate overloads end in bind, which either
 * builds the binding from that one lookup or throws naming the id.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class FishingPondSearchTotalItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvTotal;

  private FishingPondSearchTotalItemLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView tvTotal) {
    this.rootLayout = rootLayout;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FishingPondSearchTotalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingPondSearchTotalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done next, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fishing_pond_search_total_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingPondSearchTotalItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with another root type fails with
      // ClassCastException even when tv_total was found.
      return new FishingPondSearchTotalItemLayoutBinding((RelativeLayout) rootView, tvTotal);
    }
    // Only reached when tv_total is absent, so this message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
