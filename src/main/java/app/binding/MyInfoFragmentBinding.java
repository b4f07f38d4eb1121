/*
 * Binds the fragment_myinfo layout: a LinearLayout root with two ConstraintLayout sections, an
 * avatar image and five MyInfoItemView rows. The rows cover birthday, gender, home address,
 * signature and user name. bind checks nine child ids in order, stops at the first one that is
 * missing, and exposes eight of them. The avatar arrow image must be present but is not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MyInfoItemView;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class MyInfoFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHintPerfectBirth;

  @NonNull
  public final ConstraintLayout clUpdateAvatarLayout;

  /**
   * Typed as SimpleDraweeViewEx, so the view with id mAvatarSimpleDraweeView must be that class or
   * a subclass; a plain SimpleDraweeView would fail the cast in bind.
   */
  @NonNull
  public final SimpleDraweeViewEx mAvatarSimpleDraweeView;

  /**
   * This field and the four rows after it share the MyInfoItemView type; each is filled from the
   * id of the same name.
   */
  @NonNull
  public final MyInfoItemView mMivItemBirthday;

  @NonNull
  public final MyInfoItemView mMivItemGender;

  @NonNull
  public final MyInfoItemView mMivItemHomeAddr;

  @NonNull
  public final MyInfoItemView mMivItemSignature;

  @NonNull
  public final MyInfoItemView mMivItemUserNameView;

  /**
   * The constructor only assigns the views it receives. The parameter order matches the field
   * order, and all five MyInfoItemView parameters have the same type, so a swapped argument would
   * still compile.
   */
  public MyInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHintPerfectBirth, @NonNull ConstraintLayout clUpdateAvatarLayout,
      @NonNull SimpleDraweeViewEx mAvatarSimpleDraweeView, @NonNull MyInfoItemView mMivItemBirthday,
      @NonNull MyInfoItemView mMivItemGender, @NonNull MyInfoItemView mMivItemHomeAddr,
      @NonNull MyInfoItemView mMivItemSignature, @NonNull MyInfoItemView mMivItemUserNameView) {
    this.rootView = rootView;
    this.clHintPerfectBirth = clHintPerfectBirth;
    this.clUpdateAvatarLayout = clUpdateAvatarLayout;
    this.mAvatarSimpleDraweeView = mAvatarSimpleDraweeView;
    this.mMivItemBirthday = mMivItemBirthday;
    this.mMivItemGender = mMivItemGender;
    this.mMivItemHomeAddr = mMivItemHomeAddr;
    this.mMivItemSignature = mMivItemSignature;
    this.mMivItemUserNameView = mMivItemUserNameView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // fragment_myinfo is inflated unattached. When attachToParent is true the root is added
    // through addView, so a null parent with true fails at that call.
    View root = inflater.inflate(R.layout.fragment_myinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoFragmentBinding bind(@NonNull View rootView) {
    // id always names the lookup under way, which is what lets the code after the block report
    // which child was absent.
    int id;
    missingId: {
      id = R.id.cl_hint_perfect_birth;
      // The two ConstraintLayout sections are looked up first, so a missing cl_hint_perfect_birth
      // is reported even if later rows are also missing.
      ConstraintLayout clHintPerfectBirth =
          (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (clHintPerfectBirth == null) {
        break missingId;
      }

      id = R.id.cl_update_avatar_layout;
      ConstraintLayout clUpdateAvatarLayout =
          (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (clUpdateAvatarLayout == null) {
        break missingId;
      }

      id = R.id.mAvatarRightArrowImage;
      // This lookup only enforces presence; the arrow image gets no field, so callers must find it
      // from the root if they need it.
      ImageView mAvatarRightArrowImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (mAvatarRightArrowImage == null) {
        break missingId;
      }

      id = R.id.mAvatarSimpleDraweeView;
      SimpleDraweeViewEx mAvatarSimpleDraweeView =
          (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
      if (mAvatarSimpleDraweeView == null) {
        break missingId;
      }

      id = R.id.mMivItemBirthday;
      MyInfoItemView mMivItemBirthday = (MyInfoItemView) ViewFinder.findChildViewById(id, rootView);
      if (mMivItemBirthday == null) {
        break missingId;
      }

      id = R.id.mMivItemGender;
      MyInfoItemView mMivItemGender = (MyInfoItemView) ViewFinder.findChildViewById(id, rootView);
      if (mMivItemGender == null) {
        break missingId;
      }

      id = R.id.mMivItemHomeAddr;
      MyInfoItemView mMivItemHomeAddr = (MyInfoItemView) ViewFinder.findChildViewById(id, rootView);
      if (mMivItemHomeAddr == null) {
        break missingId;
      }

      id = R.id.mMivItemSignature;
      MyInfoItemView mMivItemSignature = (MyInfoItemView) ViewFinder.findChildViewById(id, rootView);
      if (mMivItemSignature == null) {
        break missingId;
      }

      id = R.id.mMivItemUserNameView;
      // This is the last check. Reaching past it means all nine children were found.
      MyInfoItemView mMivItemUserNameView =
          (MyInfoItemView) ViewFinder.findChildViewById(id, rootView);
      if (mMivItemUserNameView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only at this point, so a root of another type fails here
      // after all the lookups have succeeded.
      return new MyInfoFragmentBinding((LinearLayout) rootView, clHintPerfectBirth,
          clUpdateAvatarLayout, mAvatarSimpleDraweeView, mMivItemBirthday, mMivItemGender,
          mMivItemHomeAddr, mMivItemSignature, mMivItemUserNameView);
    }
    // Example: if every view except mMivItemSignature exists, id was set to that id just before
    // its null check, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
