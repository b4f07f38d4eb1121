/*
 * Binds the mine_feedback layout by inflating it, or by taking a tree inflated elsewhere, then
 * finding four required child views by id and keeping them as final fields beside the FrameLayout
 * root. Both inflate overloads end in bind, so every binding built here has passed the same
 * lookups. A failed lookup throws instead of returning a partly filled binding.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class MineFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout detailCommentLayout;

  @NonNull
  public final EditText skillReplyEdit;

  @NonNull
  public final Button skillReplyText;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way to build one; it stores the views without checking them and
   * relies on bind having found each.
   */
  private MineFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout detailCommentLayout, @NonNull EditText skillReplyEdit,
      @NonNull Button skillReplyText, @NonNull WebView webview) {
    this.rootView = rootView;
    this.detailCommentLayout = detailCommentLayout;
    this.skillReplyEdit = skillReplyEdit;
    this.skillReplyText = skillReplyText;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens in the next step. So attachToParent true needs a non-null parent, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.mine_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.detail_comment_layout;
      RelativeLayout detailCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailCommentLayout == null) {
        break missingId;
      }

      id = R.id.skill_reply_edit;
      EditText skillReplyEdit = ViewBindings.findChildViewById(rootView, id);
      if (skillReplyEdit == null) {
        break missingId;
      }

      id = R.id.skill_reply_text;
      Button skillReplyText = ViewBindings.findChildViewById(rootView, id);
      if (skillReplyText == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // FrameLayout throws ClassCastException here rather than the missing-view error.
      return new MineFeedbackBinding((FrameLayout) rootView, detailCommentLayout, skillReplyEdit,
          skillReplyText, webview);
    }
    // This line is reached only through a break, so id holds the first id whose lookup failed.
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
