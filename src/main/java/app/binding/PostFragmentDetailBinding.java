package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.post.view.PostAwardDragView;

import errors.Failures;

/**
 * Binds the post detail screen, including a nested binding for the bottom bar.
 */
public final class PostFragmentDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final DetailBottomLayoutBinding detailBottom;

  @NonNull
  public final PostAwardDragView postAwardDrag;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout webviewContainer;

  public PostFragmentDetailBinding(@NonNull RelativeLayout root,
      @NonNull DetailBottomLayoutBinding detailBottom,
      @NonNull PostAwardDragView postAwardDrag, @NonNull RelativeLayout contentLayout,
      @NonNull FrameLayout webviewContainer) {
    this.root = root;
    this.detailBottom = detailBottom;
    this.postAwardDrag = postAwardDrag;
    this.contentLayout = contentLayout;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PostFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so bind always gets the bare root.
    View root = inflater.inflate(R.layout.post_fragment_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostFragmentDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the error if it is missing
    int id;
    // Checks run in order: bottom bar, award drag view, web view container.
    missingId: {
      id = R.id.detail_bottom_layout;
      View detailBottom = views.ViewFinder.findChildViewById(id, rootView);
      if (detailBottom == null) {
        break missingId;
      }
      // The nested binding runs its own lookups and reports its own missing ids before this one
      // continues.
      DetailBottomLayoutBinding binding_detailBottom = DetailBottomLayoutBinding.bind(detailBottom);

      id = R.id.post_detail_award_drag;
      PostAwardDragView postAwardDrag = (PostAwardDragView) views.ViewFinder.findChildViewById(id, rootView);
      if (postAwardDrag == null) {
        break missingId;
      }

      // The content layout is the root itself, so root and contentLayout are the same view.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.webview_container;
      FrameLayout webviewContainer = (FrameLayout) views.ViewFinder.findChildViewById(id, rootView);
      if (webviewContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since both root and contentLayout are cast from it.
      return new PostFragmentDetailBinding((RelativeLayout) rootView, binding_detailBottom,
          postAwardDrag, contentLayout, webviewContainer);
    }
    // Names the first missing id at this level; missing views inside the bottom bar are reported
    // by its own bind.
    Failures.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
