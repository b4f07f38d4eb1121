/*
 * Binds the post_fragment_detail_layout hierarchy: a RelativeLayout root holding a nested
 * bottom-interaction binding, a PostAwardDragView and a FrameLayout container. inflate inflates
 * the layout and passes its root to bind, and bind can also be called directly on an existing
 * root. bind resolves the children in declaration order, wraps the bottom layout in its own
 * binding, and throws on the first id it cannot find.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.post.view.PostAwardDragView;

public final class PostFragmentDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included bottom layout, not the bare view; that layout's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutArticleBottomInteractBinding detailBottomLayout;

  @NonNull
  public final PostAwardDragView postDetailAwardDrag;

  /**
   * Refers to the same object as rootView: bind assigns the cast root here instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout detailLayoutFouce;

  @NonNull
  public final FrameLayout webviewContainer;

  private PostFragmentDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutArticleBottomInteractBinding detailBottomLayout,
      @NonNull PostAwardDragView postDetailAwardDrag, @NonNull RelativeLayout detailLayoutFouce,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.detailBottomLayout = detailBottomLayout;
    this.postDetailAwardDrag = postDetailAwardDrag;
    this.detailLayoutFouce = detailLayoutFouce;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostFragmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostFragmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. With attachToParent true the caller must pass a
    // non-null parent, because the view is added explicitly on the next step.
    View root = inflater.inflate(R.layout.post_fragment_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostFragmentDetailLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.detail_bottom_layout;
      View detailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomLayout == null) {
        break missingId;
      }
      // The view is wrapped only after the null check, so the nested bind never receives null.
      LayoutArticleBottomInteractBinding binding_detailBottomLayout = LayoutArticleBottomInteractBinding.bind(detailBottomLayout);

      id = R.id.post_detail_award_drag;
      PostAwardDragView postDetailAwardDrag = ViewBindings.findChildViewById(rootView, id);
      if (postDetailAwardDrag == null) {
        break missingId;
      }

      // There is no lookup and no missing-id branch here, because the root itself fills this
      // field. A root of the wrong type shows up as ClassCastException, not as the missing-view
      // exception.
      RelativeLayout detailLayoutFouce = (RelativeLayout) rootView;

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new PostFragmentDetailLayoutBinding((RelativeLayout) rootView,
          binding_detailBottomLayout, postDetailAwardDrag, detailLayoutFouce, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
