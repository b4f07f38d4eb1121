/*
 * Binds a search screen layout that holds a keyword field, header views, text actions, a clearable
 * area and a RecyclerView. Both inflate overloads route through bind, which checks twelve child
 * views in a fixed order and reports the first absent one through Failures.fail. Ten of those
 * views, plus the ConstraintLayout root, are stored in final fields by the constructor.
 * ll_search_layout and rl_appbar_content_layout must be present, but the binding does not keep
 * them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;
import com.xw.repo.XEditText;

import errors.Failures;

/**
 * @Description: 搜索主页面
 */
public final class MyOrderSearchHistoryBinding implements ViewBinding {
  /**
   * Top view of the screen. bind casts rootView to ConstraintLayout, so the layout must start with
   * one.
   */
  public final ConstraintLayout root;

  /**
   * bind's cast requires et_keyword to be an XEditText or a subclass of it.
   */
  public final XEditText etKeyword;

  public final FrameLayout flHeader;

  public final ImageView ivBack;

  public final ImageView ivDelete;

  /**
   * Typed as a plain LinearLayout, so the view with id ll_action_layout may be any LinearLayout
   * subclass.
   */
  public final LinearLayout llActionLayout;

  public final RelativeLayout rlHisClearLayout;

  /**
   * Bound from the view whose id is also rv.
   */
  public final RecyclerView rv;

  public final TextView tvComplete;

  public final TextView tvDeleteAll;

  public final TextView tvSearch;

  /**
   * Arguments follow the field order. bind supplies only non-null views; direct callers get no
   * check here.
   */
  public MyOrderSearchHistoryBinding(ConstraintLayout root, XEditText etKeyword,
      FrameLayout flHeader, ImageView ivBack, ImageView ivDelete,
      LinearLayout llActionLayout, RelativeLayout rlHisClearLayout,
      RecyclerView rv, TextView tvComplete, TextView tvDeleteAll,
      TextView tvSearch) {
    this.root = root;
    this.etKeyword = etKeyword;
    this.flHeader = flHeader;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llActionLayout = llActionLayout;
    this.rlHisClearLayout = rlHisClearLayout;
    this.rv = rv;
    this.tvComplete = tvComplete;
    this.tvDeleteAll = tvDeleteAll;
    this.tvSearch = tvSearch;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static MyOrderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters to the inflater. The root is attached through addView
   * only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static MyOrderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_order_search_history_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderSearchHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.et_keyword;
      // A missing et_keyword ends the search at once and later views are not examined, so each
      // call reports at most one missing id.
      XEditText etKeyword = (XEditText) views.ViewFinder.findChildViewById(R.id.et_keyword, rootView);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = (FrameLayout) views.ViewFinder.findChildViewById(R.id.fl_header, rootView);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) views.ViewFinder.findChildViewById(R.id.iv_back, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) views.ViewFinder.findChildViewById(R.id.iv_delete, rootView);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_action_layout;
      LinearLayout llActionLayout = (LinearLayout) views.ViewFinder.findChildViewById(R.id.ll_action_layout, rootView);
      if (llActionLayout == null) {
        break missingId;
      }

      // ll_search_layout and the following rl_appbar_content_layout are checked for presence only.
      // Removing either from the layout makes bind fail, even though neither reaches the
      // constructor.
      id = R.id.ll_search_layout;
      ShapeLinearLayout llSearchLayout = (ShapeLinearLayout) views.ViewFinder.findChildViewById(R.id.ll_search_layout, rootView);
      if (llSearchLayout == null) {
        break missingId;
      }

      id = R.id.rl_appbar_content_layout;
      RelativeLayout rlAppbarContentLayout = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.rl_appbar_content_layout, rootView);
      if (rlAppbarContentLayout == null) {
        break missingId;
      }

      id = R.id.rl_his_clear_layout;
      RelativeLayout rlHisClearLayout = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.rl_his_clear_layout, rootView);
      if (rlHisClearLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) views.ViewFinder.findChildViewById(R.id.rv, rootView);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = (TextView) views.ViewFinder.findChildViewById(R.id.tv_complete, rootView);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = (TextView) views.ViewFinder.findChildViewById(R.id.tv_delete_all, rootView);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) views.ViewFinder.findChildViewById(R.id.tv_search, rootView);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView is cast last, so a wrong root type shows up only after every child has been
      // found.
      return new MyOrderSearchHistoryBinding((ConstraintLayout) rootView, etKeyword, flHeader,
          ivBack, ivDelete, llActionLayout, rlHisClearLayout, rv, tvComplete, tvDeleteAll,
          tvSearch);
    }
    // Turns the id of the absent view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
