/*
 * Binds the homepage_v3_community_main_layout layout: a FrameLayout container, a MagicIndicator
 * and a divider view, all under a ConstraintLayout root. The inflate methods inflate the layout
 * and delegate to bind. bind resolves the three views in order and either builds an instance
 * holding all of them or throws with the name of the first missing id.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomepageV3CommunityMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container reference is held; nothing in this class adds children to it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Typed as a plain View, so a view of any class under R.id.v_indicator_divider passes the
   * lookup.
   */
  @NonNull
  public final View vIndicatorDivider;

  private HomepageV3CommunityMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull MagicIndicator magicIndicator,
      @NonNull View vIndicatorDivider) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.magicIndicator = magicIndicator;
    this.vIndicatorDivider = vIndicatorDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageV3CommunityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageV3CommunityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params, then attaches the root by hand when asked;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.homepage_v3_community_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageV3CommunityMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.v_indicator_divider;
      View vIndicatorDivider = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new HomepageV3CommunityMainLayoutBinding((ConstraintLayout) rootView,
          fragmentContainer, magicIndicator, vIndicatorDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
