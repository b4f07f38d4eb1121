/*
 * Binds a detail screen layout made of a top bar with image buttons and a title, a refreshable
 * RecyclerView, a buy text and a divider. Both inflate overloads call bind, which finds ten child
 * views in order and keeps every one of them. At the first absent view, bind reports its resource
 * name through Failures.fail. The constructor stores the ConstraintLayout root and the found views
 * in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.quatenix.dormelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import errors.Failures;

public final class SeckillDetailActivityBinding implements ViewBinding {
  /**
   * Root of the screen. The cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  public final ConstraintLayout root;

  public final ImageView backImageView;

  /**
   * The cast in bind requires biv_kefu to be a BGABadgeImageView or a subclass.
   */
  public final BGABadgeImageView bivKefu;

  public final ImageView brTopImageView;

  public final RecyclerView lrvhRecyclerView;

  /**
   * Filled from the view with id mRefreshLayout. The field name differs from the id, so look for
   * mRefreshLayout in the layout.
   */
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as FrameLayout, so the layout's rlTopBarLayout view must be a FrameLayout or a subclass.
   */
  public final FrameLayout rlTopBarLayout;

  public final TextView titleView;

  public final ImageView topRightMoreImageView;

  public final TextView tvBuy;

  /**
   * Held as a plain View, so any view class under v_divider_line satisfies bind.
   */
  public final View vDividerLine;

  /**
   * Arguments follow the field order, and each is stored without a null check.
   */
  public SeckillDetailActivityBinding(ConstraintLayout root,
      ImageView backImageView, BGABadgeImageView bivKefu,
      ImageView brTopImageView, RecyclerView lrvhRecyclerView,
      SmartRefreshLayout refreshLayout, FrameLayout rlTopBarLayout,
      TextView titleView, ImageView topRightMoreImageView,
      TextView tvBuy, View vDividerLine) {
    this.root = root;
    this.backImageView = backImageView;
    this.bivKefu = bivKefu;
    this.brTopImageView = brTopImageView;
    this.lrvhRecyclerView = lrvhRecyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTopBarLayout = rlTopBarLayout;
    this.titleView = titleView;
    this.topRightMoreImageView = topRightMoreImageView;
    this.tvBuy = tvBuy;
    this.vDividerLine = vDividerLine;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static SeckillDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation. addView attaches the root only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static SeckillDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seckill_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeckillDetailActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The ids mix camelCase and snake_case. Each lookup uses the exact id from the layout, so
      // renaming a view on only one side sends bind to the failure path.
      id = R.id.backImageView;
      ImageView backImageView = (ImageView) views.ViewFinder.findChildViewById(R.id.backImageView, rootView);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.biv_kefu;
      BGABadgeImageView bivKefu = (BGABadgeImageView) views.ViewFinder.findChildViewById(R.id.biv_kefu, rootView);
      if (bivKefu == null) {
        break missingId;
      }

      id = R.id.brTopImageView;
      ImageView brTopImageView = (ImageView) views.ViewFinder.findChildViewById(R.id.brTopImageView, rootView);
      if (brTopImageView == null) {
        break missingId;
      }

      id = R.id.lrvhRecyclerView;
      RecyclerView lrvhRecyclerView = (RecyclerView) views.ViewFinder.findChildViewById(R.id.lrvhRecyclerView, rootView);
      if (lrvhRecyclerView == null) {
        break missingId;
      }

      // The id looked up here is mRefreshLayout, while the local variable and the field are both
      // named refreshLayout.
      id = R.id.mRefreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) views.ViewFinder.findChildViewById(R.id.mRefreshLayout, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlTopBarLayout;
      FrameLayout rlTopBarLayout = (FrameLayout) views.ViewFinder.findChildViewById(R.id.rlTopBarLayout, rootView);
      if (rlTopBarLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) views.ViewFinder.findChildViewById(R.id.titleView, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topRightMoreImageView;
      ImageView topRightMoreImageView = (ImageView) views.ViewFinder.findChildViewById(R.id.topRightMoreImageView, rootView);
      if (topRightMoreImageView == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) views.ViewFinder.findChildViewById(R.id.tv_buy, rootView);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.v_divider_line;
      // No cast is needed because the field type is View; only a null result fails.
      View vDividerLine = views.ViewFinder.findChildViewById(R.id.v_divider_line, rootView);
      if (vDividerLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups have found a view. The root cast is the last check.
      return new SeckillDetailActivityBinding((ConstraintLayout) rootView, backImageView, bivKefu,
          brTopImageView, lrvhRecyclerView, refreshLayout, rlTopBarLayout, titleView,
          topRightMoreImageView, tvBuy, vDividerLine);
    }
    // Names the view whose lookup returned null, using the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
