/*
 * Binds the private letter screen layout, which holds a rounded reply container, a comment hint
 * text and a frame named for a web view. inflate creates the tree and calls bind, which looks up
 * the three child views in order and throws naming the first one not found; otherwise it wraps
 * them with the LinearLayout root.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.dormelix.R;

public final class ActivityPrivateLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout rllReply;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final FrameLayout webViewLayout;

  /**
   * Reached only from bind, once all three lookups are non-null.
   */
  private ActivityPrivateLetterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout rllReply, @NonNull TextView tvCommentHint,
      @NonNull FrameLayout webViewLayout) {
    this.rootView = rootView;
    this.rllReply = rllReply;
    this.tvCommentHint = tvCommentHint;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching happens on the next lines when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_private_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateLetterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rll_reply;
      RoundLinearLayout rllReply = ViewBindings.findChildViewById(rootView, id);
      if (rllReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_hint;
      TextView tvCommentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentHint == null) {
        break missingId;
      }

      // This id is webViewLayout in camel case, matching the field name directly, unlike the
      // snake_case ids above.
      id = R.id.webViewLayout;
      FrameLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      return new ActivityPrivateLetterBinding((LinearLayout) rootView, rllReply, tvCommentHint,
          webViewLayout);
    }
    // After a break, id still holds the failing lookup's id, so the exception names exactly that
    // view; views later in the order are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
