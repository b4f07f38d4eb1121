/*
 * Binds the layout R.layout.homepage_v3_feed_img_c1_ad_layout, a ConstraintLayout holding an image
 * view and a FeedTitleView. inflate creates the tree detached, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up item_img_1 and then title_view, and builds the
 * binding only when both exist. Otherwise it reports the first missing id by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.homepage3.tab.community.view.FeedTitleView;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class HomepageFeedImgAdBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Fresco image view; no image source is set here, so the caller loads the image after binding.
   */
  public final SimpleDraweeView itemImg1;

  public final FeedTitleView titleView;

  public HomepageFeedImgAdBinding(ConstraintLayout rootView,
      SimpleDraweeView itemImg1, FeedTitleView titleView) {
    this.rootView = rootView;
    this.itemImg1 = itemImg1;
    this.titleView = titleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageFeedImgAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageFeedImgAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homepage_v3_feed_img_c1_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageFeedImgAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // If item_img_1 is missing, the block is left before title_view is checked, so the message
    // names item_img_1 even when both are absent.
    missingId: {
      id = R.id.item_img_1;
      SimpleDraweeView itemImg1 = (SimpleDraweeView) ViewFinder.findChildViewById(id, rootView);
      if (itemImg1 == null) {
        break missingId;
      }

      id = R.id.title_view;
      FeedTitleView titleView = (FeedTitleView) ViewFinder.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      return new HomepageFeedImgAdBinding((ConstraintLayout) rootView, itemImg1, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
