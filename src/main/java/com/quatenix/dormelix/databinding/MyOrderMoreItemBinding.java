/*
 * Binds my_order_more_item, a LinearLayout row with a SimpleDraweeView icon and a TextView label.
 * bind looks up iv_menu_icon and then tv_menu_name, exposes them as menuIcon and menuName, and
 * throws with the id of the first one not found. The inflate overloads only inflate and forward to
 * bind.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

public final class MyOrderMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from id iv_menu_icon; the field name does not match the id, so changes to the layout
   * must keep that id.
   */
  @NonNull
  public final SimpleDraweeView menuIcon;

  /**
   * Comes from id tv_menu_name and is looked up only after the icon is found.
   */
  @NonNull
  public final TextView menuName;

  private MyOrderMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView menuIcon, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attach is false. attachToParent true adds
    // the row below and needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.my_order_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderMoreItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_menu_icon;
      SimpleDraweeView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root other than LinearLayout throws
      // ClassCastException here.
      return new MyOrderMoreItemBinding((LinearLayout) rootView, menuIcon, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
