/*
 * Wraps the mall goods detail layout so callers get typed references to its back and top images,
 * award drag view, bottom shopcart binding, goods list, top bar, tab indicator and the more and
 * share icons. Either inflate overload inflates mall_goods_detail_activity and passes the root to
 * bind. bind looks up each required child by ID in a fixed order, casts it, and builds the
 * binding. The first missing ID ends the search and is reported by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.common.customview.rv.CustomVRecyclerView;
import com.quatenix.dormelix.Classes.mall.goods.widget.GoodsAwardDragView;
import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import errors.Failures;
import views.ViewFinder;

public final class GoodsDetailActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBrTop;

  @NonNull
  public final GoodsAwardDragView awardDragView;

  /**
   * Holds the binding of an included layout rather than a raw view, so that layout's children are
   * reached through this object.
   */
  @NonNull
  public final MallBottomShopcartBinding bottomAction;

  @NonNull
  public final CustomVRecyclerView goodsRecyclerView;

  @NonNull
  public final FrameLayout topBarLayout;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView shareImage;

  /**
   * Parameter names follow the layout IDs while the fields use shorter names, e.g. tabSegment is
   * stored in tabIndicator and rlTopBarLayout in topBarLayout; bind passes arguments in this
   * parameter order.
   */
  public GoodsDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImageView, @NonNull ImageView brTopImageView,
      @NonNull GoodsAwardDragView goodsDetailAwardDrag,
      @NonNull MallBottomShopcartBinding goodsDetailBottomAction,
      @NonNull CustomVRecyclerView goodsRecyclerView, @NonNull FrameLayout rlTopBarLayout,
      @NonNull MagicIndicator tabSegment, @NonNull ImageView topRightMoreImageView,
      @NonNull ImageView topRightShareImageView) {
    this.rootView = rootView;
    this.ivBack = backImageView;
    this.ivBrTop = brTopImageView;
    this.awardDragView = goodsDetailAwardDrag;
    this.bottomAction = goodsDetailBottomAction;
    this.goodsRecyclerView = goodsRecyclerView;
    this.topBarLayout = rlTopBarLayout;
    this.tabIndicator = tabSegment;
    this.moreImage = topRightMoreImageView;
    this.shareImage = topRightShareImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root gets layout params from it, but with attach set to
    // false; the root is added to the parent only when attachToParent is true, and bind runs on
    // the root either way.
    View root = inflater.inflate(R.layout.mall_goods_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so a break leaves id
    // holding the first ID not found; e.g. with backImageView present and brTopImageView absent,
    // the break after the second lookup reports brTopImageView.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.brTopImageView;
      ImageView brTopImageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (brTopImageView == null) {
        break missingId;
      }

      // Checked only for presence: no field keeps this container, yet bind still stops here if it
      // is absent.
      id = R.id.fl_comment_container;
      FrameLayout flCommentContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (flCommentContainer == null) {
        break missingId;
      }

      id = R.id.goods_detail_award_drag;
      GoodsAwardDragView goodsDetailAwardDrag =
          (GoodsAwardDragView) ViewFinder.findChildViewById(id, rootView);
      if (goodsDetailAwardDrag == null) {
        break missingId;
      }

      id = R.id.goods_detail_bottom_action;
      View goodsDetailBottomAction = ViewFinder.findChildViewById(id, rootView);
      if (goodsDetailBottomAction == null) {
        break missingId;
      }
      // The bottom action view is found as a plain View and then wrapped by
      // MallBottomShopcartBinding.bind.
      MallBottomShopcartBinding binding_goodsDetailBottomAction = MallBottomShopcartBinding.bind(goodsDetailBottomAction);

      id = R.id.goodsRecyclerView;
      CustomVRecyclerView goodsRecyclerView =
          (CustomVRecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlTopBarLayout;
      FrameLayout rlTopBarLayout = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (rlTopBarLayout == null) {
        break missingId;
      }

      id = R.id.tabSegment;
      MagicIndicator tabSegment = (MagicIndicator) ViewFinder.findChildViewById(id, rootView);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.topRightMoreImageView;
      ImageView topRightMoreImageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (topRightMoreImageView == null) {
        break missingId;
      }

      id = R.id.topRightShareImageView;
      ImageView topRightShareImageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (topRightShareImageView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a RelativeLayout or this cast
      // fails.
      return new GoodsDetailActivityBinding((RelativeLayout) rootView, backImageView,
          brTopImageView, goodsDetailAwardDrag, binding_goodsDetailBottomAction, goodsRecyclerView,
          rlTopBarLayout, tabSegment, topRightMoreImageView, topRightShareImageView);
    }
    // Converts the numeric ID left in id to its resource name for the message passed to
    // Failures.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
