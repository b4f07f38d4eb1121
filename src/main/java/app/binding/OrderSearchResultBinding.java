/*
 * Binds a search-results screen: a header with a back icon, keyword field and search label above a
 * paging area that has its own nested binding. bind resolves the required ids in order. It finds
 * the paging area as a plain View and wraps it through PullToRefreshBinding2.bind before checking
 * the remaining ids. The first missing id is reported by resource name through Failures.fail;
 * otherwise the binding is built on the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;
import com.xw.repo.XEditText;

import errors.Failures;

public final class OrderSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final XEditText etKeyword;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivBack;

  /**
   * Binding object for the paging_layout child, built by PullToRefreshBinding2.bind rather than
   * held as a plain view reference.
   */
  @NonNull
  public final PullToRefreshBinding2 pagingLayout;

  @NonNull
  public final TextView tvSearch;

  public OrderSearchResultBinding(@NonNull LinearLayout rootView, @NonNull XEditText etKeyword,
      @NonNull FrameLayout flHeader, @NonNull ImageView ivBack,
      @NonNull PullToRefreshBinding2 pagingLayout, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.flHeader = flHeader;
    this.ivBack = ivBack;
    this.pagingLayout = pagingLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; passing true
    // would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.my_order_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSearchResultBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    // When et_keyword and tv_search are both absent, only et_keyword is named.
    missingId: {
      id = R.id.et_keyword;
      XEditText etKeyword = views.ViewFinder.findChildViewById(R.id.et_keyword, rootView);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = views.ViewFinder.findChildViewById(R.id.fl_header, rootView);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = views.ViewFinder.findChildViewById(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      // ll_search_layout and rl_appbar_content_layout must exist for binding to succeed, although
      // no field exposes either.
      id = R.id.ll_search_layout;
      ShapeLinearLayout llSearchLayout = views.ViewFinder.findChildViewById(R.id.ll_search_layout, rootView);
      if (llSearchLayout == null) {
        break missingId;
      }

      id = R.id.paging_layout;
      View pagingLayout = views.ViewFinder.findChildViewById(R.id.paging_layout, rootView);
      if (pagingLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, and before rl_appbar_content_layout and tv_search
      // are looked up.
      PullToRefreshBinding2 binding_pagingLayout = PullToRefreshBinding2.bind(pagingLayout);

      id = R.id.rl_appbar_content_layout;
      RelativeLayout rlAppbarContentLayout = views.ViewFinder.findChildViewById(R.id.rl_appbar_content_layout, rootView);
      if (rlAppbarContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = views.ViewFinder.findChildViewById(R.id.tv_search, rootView);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new OrderSearchResultBinding((LinearLayout) rootView, etKeyword, flHeader, ivBack,
          binding_pagingLayout, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
