/*
 * Binds a tab item's badge image view and its title text, both found under a LinearLayout root.
 * inflate creates the layout and calls bind. bind requires both views and throws a
 * NullPointerException naming the first id it cannot find.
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

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.quatenix.dormelix.R;

public final class MainTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as the badge library's image view, so a view of a different class under tab_icon makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final BGABadgeImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  private MainTabItemBinding(@NonNull LinearLayout root, @NonNull BGABadgeImageView tabIcon,
      @NonNull TextView tabTitle) {
    this.root = root;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the inflated root rather than parent only because attachToParent is false
    // here. parent must be non-null if addView runs.
    View root = inflater.inflate(R.layout.main_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when a lookup fails.
    int id;
    // With only two lookups, id is R.id.tab_icon or R.id.tab_title when a break happens, naming
    // the one that is missing.
    missingId: {
      id = R.id.tab_icon;
      BGABadgeImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new MainTabItemBinding((LinearLayout) rootView, tabIcon, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
