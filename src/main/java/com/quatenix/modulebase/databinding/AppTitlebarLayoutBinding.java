/*
 * Wraps the title bar layout, whose root is a RelativeLayout, and exposes its back, close, title,
 * right text button, two badge icons and two divider views as final fields. Both inflate overloads
 * end in bind, and a caller can also pass an already inflated view to bind directly. bind looks up
 * each listed child by ID and throws on the first one it cannot find, so a returned instance
 * always holds all of them. The instance only keeps references to views in the tree it was bound
 * to.
 */
package com.quatenix.modulebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.quatenix.modulebase.R;

public final class AppTitlebarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView rightBtnText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BGABadgeImageView badgeRight1;

  @NonNull
  public final BGABadgeImageView badgeRight2;

  @NonNull
  public final ImageView close;

  /**
   * This is the same object as root, because bind assigns rootView to both, so content and
   * getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView title;

  @NonNull
  public final View bottomDividerLine;

  @NonNull
  public final View line;

  private AppTitlebarLayoutBinding(@NonNull RelativeLayout root, @NonNull TextView rightBtnText,
      @NonNull ImageView back, @NonNull BGABadgeImageView badgeRight1,
      @NonNull BGABadgeImageView badgeRight2, @NonNull ImageView close,
      @NonNull RelativeLayout content, @NonNull TextView title, @NonNull View bottomDividerLine,
      @NonNull View line) {
    this.root = root;
    this.rightBtnText = rightBtnText;
    this.back = back;
    this.badgeRight1 = badgeRight1;
    this.badgeRight2 = badgeRight2;
    this.close = close;
    this.content = content;
    this.title = title;
    this.bottomDividerLine = bottomDividerLine;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the root gets no layout params from a container
    // and is not attached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_titlebar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitlebarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search. A null result breaks out of this block to
    // the throw, so the error names the first missing view in this order, and later views are not
    // checked.
    missingId: {
      id = R.id.right_btn_text;
      TextView rightBtnText = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnText == null) {
        break missingId;
      }

      id = R.id.tb_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tb_badgeimageview_r1;
      BGABadgeImageView badgeRight1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeRight1 == null) {
        break missingId;
      }

      id = R.id.tb_badgeimageview_r2;
      BGABadgeImageView badgeRight2 = ViewBindings.findChildViewById(rootView, id);
      if (badgeRight2 == null) {
        break missingId;
      }

      id = R.id.tb_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup is done here: content is the root itself, and the cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.tb_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tb_view_bottom_divider_line;
      View bottomDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new AppTitlebarLayoutBinding((RelativeLayout) rootView, rightBtnText, back,
          badgeRight1, badgeRight2, close, content, title, bottomDividerLine, line);
    }
    // id still holds the ID that failed, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
