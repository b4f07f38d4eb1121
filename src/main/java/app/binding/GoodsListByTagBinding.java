/*
 * Binds the goods_list_by_tag_activity_layout tree, keeping only its RelativeLayout root and a
 * MallSelTitleBar. bind still requires a RecyclerView and a SmartRefreshLayout to be present. It
 * checks the three ids in a fixed order and reports the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MallSelTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import errors.Failures;

public final class GoodsListByTagBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Filled by casting the bound root, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MallSelTitleBar titleBar;

  public GoodsListByTagBinding(@NonNull RelativeLayout rootView,
      @NonNull MallSelTitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListByTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListByTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root receive parent-built
    // LayoutParams while bind still gets the layout root.
    View root = inflater.inflate(R.layout.goods_list_by_tag_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListByTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list and refresh views are checked first. When several are missing, the error names
      // lrvhRecyclerView before mall_sel_title_bar.
      id = R.id.lrvhRecyclerView;
      RecyclerView lrvhRecyclerView = (RecyclerView) views.ViewFinder.findChildViewById(id, rootView);
      if (lrvhRecyclerView == null) {
        break missingId;
      }

      id = R.id.lrvhRefreshLayout;
      SmartRefreshLayout lrvhRefreshLayout = (SmartRefreshLayout) views.ViewFinder.findChildViewById(id, rootView);
      if (lrvhRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mall_sel_title_bar;
      MallSelTitleBar titleBar = (MallSelTitleBar) views.ViewFinder.findChildViewById(id, rootView);
      if (titleBar == null) {
        break missingId;
      }

      // Of the three views found, only titleBar is handed to the constructor.
      return new GoodsListByTagBinding((RelativeLayout) rootView, titleBar);
    }
    // The message names the id left in id by the last break, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
