/*
 * Inflates homepage_v3_feed_img_l2_button_layout and wraps it in a binding that exposes only its
 * ConstraintLayout root. bind first requires seven children to exist with set types: a shape
 * button, two SimpleDraweeViewEx images, a connecting-symbol image, a FeedTitleView, and price and
 * title text views. Control passes from inflate to bind and then to the constructor only after
 * every check passes. The first missing child stops the checks and is reported by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.homepage3.tab.community.view.FeedTitleView;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

import errors.Failures;

public final class HomepageFeedImgL2ButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Only the root is held; the seven checked children are not stored.
   */
  public HomepageFeedImgL2ButtonBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static HomepageFeedImgL2ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageFeedImgL2ButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; the addView below attaches when requested.
    View root = inflater.inflate(R.layout.homepage_v3_feed_img_l2_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageFeedImgL2ButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the error if it is missing
    int id;
    // The seven lookups run in the order written and the first null breaks out; if item_img_2 is
    // missing, id holds R.id.item_img_2 and the four after it are never searched.
    missingId: {
      id = R.id.item_btn;
      ShapeTextView itemBtn = (ShapeTextView) views.ViewFinder.findChildViewById(id, rootView);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.item_img_1;
      // Both image ids must hold SimpleDraweeViewEx views, or the cast throws before any null
      // check.
      SimpleDraweeViewEx itemImg1 = (SimpleDraweeViewEx) views.ViewFinder.findChildViewById(id, rootView);
      if (itemImg1 == null) {
        break missingId;
      }

      id = R.id.item_img_2;
      SimpleDraweeViewEx itemImg2 = (SimpleDraweeViewEx) views.ViewFinder.findChildViewById(id, rootView);
      if (itemImg2 == null) {
        break missingId;
      }

      id = R.id.iv_conn_symbol;
      ImageView ivConnSymbol = (ImageView) views.ViewFinder.findChildViewById(id, rootView);
      if (ivConnSymbol == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The view at title_view must be a FeedTitleView or a subclass for the cast to succeed.
      FeedTitleView titleView = (FeedTitleView) views.ViewFinder.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) views.ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new HomepageFeedImgL2ButtonBinding((ConstraintLayout) rootView);
    }
    // Names the id of the first lookup that returned null.
    Failures.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
