/*
 * Gives typed access to the groupon_buylist_fragment_layout layout, a LinearLayout root with one
 * required TextView. Both inflate methods end in bind, which returns a binding only when that
 * TextView is found below the root and otherwise throws a NullPointerException naming its id.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class GrouponBuylistFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHintLable;

  private GrouponBuylistFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHintLable) {
    this.rootView = rootView;
    this.tvHintLable = tvHintLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrouponBuylistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouponBuylistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groupon_buylist_fragment_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrouponBuylistFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break here can only mean tv_hint_lable is missing; id already holds it for the message.
      id = R.id.tv_hint_lable;
      TextView tvHintLable = ViewBindings.findChildViewById(rootView, id);
      if (tvHintLable == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new GrouponBuylistFragmentLayoutBinding((LinearLayout) rootView, tvHintLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
