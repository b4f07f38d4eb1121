/*
 * Wraps mall_goods_detail_item_related_footer as a view binding with no named children. bind looks
 * nothing up and only wraps the root, so any layout whose top element is a FrameLayout is
 * accepted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import errors.Failures;

public final class RelatedFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public RelatedFooterBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RelatedFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the footer root rather than parent.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_related_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedFooterBinding bind(@NonNull View rootView) {
    // A null rootView is reported to Failures.fail with the text rootView; the null return is
    // reached only if that call returns.
    if (rootView == null) {
      Failures.fail("rootView");
      return null;
    }

    // The cast is the only check on the layout; a non-FrameLayout root throws ClassCastException.
    return new RelatedFooterBinding((FrameLayout) rootView);
  }
}
