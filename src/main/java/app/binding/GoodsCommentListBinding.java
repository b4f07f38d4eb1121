/*
 * Binds the layout R.layout.goods_comment_list_activity, whose LinearLayout root must contain the
 * one RecyclerView that bind requires. inflate builds the view tree and passes its root to bind.
 * bind fails with the missing id's resource name when the list is absent, and otherwise wraps the
 * root and the list in an immutable binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class GoodsCommentListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvCommentClassify;

  public GoodsCommentListBinding(LinearLayout rootView,
      RecyclerView rvCommentClassify) {
    this.rootView = rootView;
    this.rvCommentClassify = rvCommentClassify;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. Attaching happens afterward
    // only on request, and a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_comment_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCommentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    missingId: {
      id = R.id.rv_comment_classify;
      RecyclerView rvCommentClassify = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (rvCommentClassify == null) {
        break missingId;
      }

      // The root cast follows the only lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when the list was found.
      return new GoodsCommentListBinding((LinearLayout) rootView, rvCommentClassify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
