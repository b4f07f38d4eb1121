/*
 * Binds the snatch tips layout, whose views are inflated directly into a caller-supplied parent
 * rather than under a root of their own. That parent becomes the binding's root. bind finds the
 * arrow, the close image, the content container and the content text beneath it in that order,
 * failing on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

/** ViewBinding for {@code main_tab_snatch_tips_layout.xml} */
public final class SnatchTipsView implements ViewBinding {
  /**
   * Typed as a plain View because it is the parent passed to inflate, not a root taken from the
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeLinearLayout contentLayout;

  @NonNull
  public final TextView content;

  public SnatchTipsView(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull ImageView close, @NonNull ShapeLinearLayout contentLayout,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.close = close;
    this.contentLayout = contentLayout;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Only this parent-taking form exists, since the inflated views are attached to parent and
   * parent becomes the root.
   */
  @NonNull
  public static SnatchTipsView inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      Failures.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated content to parent because parent is non-null,
    // so bind then searches parent itself.
    inflater.inflate(R.layout.main_tab_snatch_tips_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SnatchTipsView bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrow = (ImageView) ViewFinder.findChildView(id, rootView);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = (ImageView) ViewFinder.findChildView(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      ShapeLinearLayout contentLayout = (ShapeLinearLayout) ViewFinder.findChildView(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = (TextView) ViewFinder.findChildView(id, rootView);
      if (content == null) {
        break missingId;
      }

      // rootView is kept as-is, with no cast, so any View containing the four ids can back this
      // binding.
      return new SnatchTipsView(rootView, arrow, close, contentLayout, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
