/*
 * Binds the homepage_v3_feed_collection_layout layout, exposing a RoundTextView and a TextView.
 * Unlike the other bindings here, the layout is inflated straight into a required parent, and that
 * parent becomes the root.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;

public final class HomepageV3FeedCollectionLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds the caller's parent container rather than a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundTextView cancelCollect;

  @NonNull
  public final TextView collectTime;

  private HomepageV3FeedCollectionLayoutBinding(@NonNull View rootView,
      @NonNull RoundTextView cancelCollect, @NonNull TextView collectTime) {
    this.rootView = rootView;
    this.cancelCollect = cancelCollect;
    this.collectTime = collectTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageV3FeedCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to it; the
    // return value is not used.
    inflater.inflate(R.layout.homepage_v3_feed_collection_layout, parent);
    // bind runs on the parent, so getRoot returns the parent and the lookups search everything
    // under it.
    return bind(parent);
  }

  @NonNull
  public static HomepageV3FeedCollectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_collect;
      RoundTextView cancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (cancelCollect == null) {
        break missingId;
      }

      id = R.id.collect_time;
      TextView collectTime = ViewBindings.findChildViewById(rootView, id);
      if (collectTime == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a plain View.
      return new HomepageV3FeedCollectionLayoutBinding(rootView, cancelCollect, collectTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
