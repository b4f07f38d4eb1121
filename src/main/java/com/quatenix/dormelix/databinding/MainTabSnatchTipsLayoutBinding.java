/*
 * Binds a tips layout whose views are inflated straight into a caller-supplied parent, so that
 * parent serves as the binding root. The single inflate overload attaches the layout to parent and
 * then binds parent. bind finds four required views under it in order and throws a
 * NullPointerException naming the first missing id. Unlike the bindings with a typed root, this
 * one keeps the root as a plain View with no cast.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;

public final class MainTabSnatchTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ShapeLinearLayout contentLayout;

  @NonNull
  public final TextView content;

  private MainTabSnatchTipsLayoutBinding(@NonNull View root, @NonNull ImageView arrowIcon,
      @NonNull ImageView closeIcon, @NonNull ShapeLinearLayout contentLayout,
      @NonNull TextView content) {
    this.root = root;
    this.arrowIcon = arrowIcon;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainTabSnatchTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with the message parent before inflation; the
    // annotation alone enforces nothing at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind is then given parent
    // and searches its descendants, which now include those views.
    inflater.inflate(R.layout.main_tab_snatch_tips_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MainTabSnatchTipsLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when a lookup fails.
    int id;
    // id tracks the current lookup, so the failure path below names the first of the four views
    // that was not found.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      ShapeLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No cast is needed here because the root field is typed View.
      return new MainTabSnatchTipsLayoutBinding(rootView, arrowIcon, closeIcon, contentLayout,
          content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
