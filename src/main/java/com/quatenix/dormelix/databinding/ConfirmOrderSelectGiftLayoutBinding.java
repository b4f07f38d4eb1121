/*
 * Binds the confirm_order_select_gift_layout resource, whose RelativeLayout root holds a
 * RecyclerView, a SmartRefreshLayout and a RoundTextView. inflate builds the view tree and passes
 * its root to bind; bind can also be given a root that other code inflated. The three ids are
 * looked up in a fixed order. The first one not found ends the lookup with a NullPointerException
 * naming that id.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ConfirmOrderSelectGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView lrvhRecyclerView;

  @NonNull
  public final SmartRefreshLayout lrvhRefreshLayout;

  @NonNull
  public final RoundTextView tvUnselectGift;

  private ConfirmOrderSelectGiftLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView lrvhRecyclerView, @NonNull SmartRefreshLayout lrvhRefreshLayout,
      @NonNull RoundTextView tvUnselectGift) {
    this.rootView = rootView;
    this.lrvhRecyclerView = lrvhRecyclerView;
    this.lrvhRefreshLayout = lrvhRefreshLayout;
    this.tvUnselectGift = tvUnselectGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmOrderSelectGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so the returned
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmOrderSelectGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the flag is acted on by addView below. A null parent
    // with attachToParent true therefore fails at that call.
    View root = inflater.inflate(R.layout.confirm_order_select_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmOrderSelectGiftLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.lrvhRecyclerView;
      RecyclerView lrvhRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lrvhRecyclerView == null) {
        break missingId;
      }

      id = R.id.lrvhRefreshLayout;
      SmartRefreshLayout lrvhRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (lrvhRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_unselect_gift;
      RoundTextView tvUnselectGift = ViewBindings.findChildViewById(rootView, id);
      if (tvUnselectGift == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; rootView itself must be a
      // RelativeLayout or the cast throws.
      return new ConfirmOrderSelectGiftLayoutBinding((RelativeLayout) rootView, lrvhRecyclerView,
          lrvhRefreshLayout, tvUnselectGift);
    }
    // id still holds the value of the failed lookup. For example, it is R.id.lrvhRefreshLayout if
    // the recycler view was found but the refresh layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
