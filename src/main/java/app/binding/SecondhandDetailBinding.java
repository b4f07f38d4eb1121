/*
 * Binds a detail screen with a RelativeLayout root and a bottom bar of reply, call, chat and
 * collection actions. bind checks the required ids in order and reports the first missing one
 * through Failures.fail. detail_bottom_layout and webview_container must also be present, although
 * no field exposes them. contentLayout is the root itself, so it and rootView are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.quatenix.dormelix.R;

import errors.Failures;

public final class SecondhandDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RoundLinearLayout rllReply;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCollection;

  /**
   * Parameter order puts rllReply before contentLayout, unlike the field declarations, and three
   * TextView parameters sit side by side. A direct caller must match this order exactly, since a
   * swap still compiles.
   */
  public SecondhandDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLinearLayout rllReply, @NonNull RelativeLayout contentLayout,
      @NonNull TextView tvCall, @NonNull TextView tvChat, @NonNull TextView tvCollection) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rllReply = rllReply;
    this.tvCall = tvCall;
    this.tvChat = tvChat;
    this.tvCollection = tvCollection;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondhandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondhandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root for bind;
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.secondhand_detail_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondhandDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    missingId: {
      id = R.id.detail_bottom_layout;
      LinearLayout detailBottomLayout = views.ViewFinder.findChildViewById(R.id.detail_bottom_layout, rootView);
      if (detailBottomLayout == null) {
        break missingId;
      }

      id = R.id.rll_reply;
      RoundLinearLayout rllReply = views.ViewFinder.findChildViewById(R.id.rll_reply, rootView);
      if (rllReply == null) {
        break missingId;
      }

      // The root is reused here without an id lookup, so a root that is not a RelativeLayout
      // throws ClassCastException before tv_call is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_call;
      TextView tvCall = views.ViewFinder.findChildViewById(R.id.tv_call, rootView);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = views.ViewFinder.findChildViewById(R.id.tv_chat, rootView);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = views.ViewFinder.findChildViewById(R.id.tv_collection, rootView);
      if (tvCollection == null) {
        break missingId;
      }

      // webview_container is the last id checked, so it is named only when every earlier id
      // resolved.
      id = R.id.webview_container;
      FrameLayout webviewContainer = views.ViewFinder.findChildViewById(R.id.webview_container, rootView);
      if (webviewContainer == null) {
        break missingId;
      }

      return new SecondhandDetailBinding((RelativeLayout) rootView, rllReply, contentLayout,
          tvCall, tvChat, tvCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
