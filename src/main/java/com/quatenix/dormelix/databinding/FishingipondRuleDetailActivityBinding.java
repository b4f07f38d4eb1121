/*
 * Gives typed access to the fishingipond_rule_detail_activity resource, a ScrollView root holding
 * one required TextView under tv_rule_detail. Both inflate overloads end in bind, which either
 * returns the binding or throws naming that id.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class FishingipondRuleDetailActivityBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final TextView tvRuleDetail;

  private FishingipondRuleDetailActivityBinding(@NonNull ScrollView rootScrollView,
      @NonNull TextView tvRuleDetail) {
    this.rootScrollView = rootScrollView;
    this.tvRuleDetail = tvRuleDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FishingipondRuleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishingipondRuleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false; a non-null parent only supplies layout params, and attaching is
    // done by hand next.
    View root = inflater.inflate(R.layout.fishingipond_rule_detail_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishingipondRuleDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_rule_detail;
      TextView tvRuleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDetail == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the root is another type, even though
      // tv_rule_detail was found.
      return new FishingipondRuleDetailActivityBinding((ScrollView) rootView, tvRuleDetail);
    }
    // Only reached when tv_rule_detail is absent, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
