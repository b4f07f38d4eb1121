/*
 * Binds the mine_mypublish_activity_layout screen: a LinearLayout root with a ViewPager under id
 * container and a MagicIndicator under id magic_indicator. Inflating goes through bind, which
 * finds the pager first and the indicator second and throws on the first one absent, so a returned
 * binding holds both. Nothing here connects the indicator to the pager or gives the pager an
 * adapter.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MineMypublishActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final MagicIndicator magicIndicator;

  private MineMypublishActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager container, @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMypublishActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMypublishActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only supplies layout params for the root.
    // attachToParent true adds the root below, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.mine_mypublish_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMypublishActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // If container is missing, magic_indicator is never checked and the error names container even
    // when both are absent.
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a root other than LinearLayout
      // throws ClassCastException here.
      return new MineMypublishActivityLayoutBinding((LinearLayout) rootView, container,
          magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
