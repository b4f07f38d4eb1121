/*
 * Wraps the album pager layout so callers reach its root and five child views through fields. Both
 * inflate overloads end in bind, which looks up every required id in a fixed order and builds the
 * binding only when all are found. Otherwise it reports the first missing id through
 * Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;

public final class AlbumViewPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ViewPagerFixed pager;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvPhotoIndex;

  public AlbumViewPagerBinding(@NonNull RelativeLayout root, @NonNull ImageButton btnClose,
      @NonNull ImageButton ibtnBack, @NonNull ViewPagerFixed pager,
      @NonNull RelativeLayout topBar, @NonNull TextView tvPhotoIndex) {
    this.root = root;
    this.btnClose = btnClose;
    this.ibtnBack = ibtnBack;
    this.pager = pager;
    this.topBar = topBar;
    this.tvPhotoIndex = tvPhotoIndex;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AlbumViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while attaching stays
    // manual, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fishfarms_album_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: with pager absent, id stays R.id.pager, top_bar and tv_photo_index are never looked
    // up, and the message names the pager id.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = (ImageButton) ViewFinder.findChildView(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      ImageButton ibtnBack = (ImageButton) ViewFinder.findChildView(id, rootView);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPagerFixed pager = (ViewPagerFixed) ViewFinder.findChildView(id, rootView);
      if (pager == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = (RelativeLayout) ViewFinder.findChildView(id, rootView);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_photo_index;
      TextView tvPhotoIndex = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvPhotoIndex == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise this cast throws
      // ClassCastException.
      return new AlbumViewPagerBinding((RelativeLayout) rootView, btnClose, ibtnBack, pager, topBar,
          tvPhotoIndex);
    }
    // getResourceName returns a package:type/entry string, such as one ending in id/pager. The
    // null return below runs only if Failures.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
