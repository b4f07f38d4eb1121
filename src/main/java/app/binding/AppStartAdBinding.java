/*
 * Gives typed access to the app start ad layout: a RelativeLayout root, a duration TextView, an
 * image view and a SplashAdActionView. Both inflate overloads build the view tree and pass it to
 * bind. bind confirms that each of the three children is present before it builds the holder, so a
 * returned instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import errors.Failures;
import views.ViewFinder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.SplashAdActionView;
import com.quatenix.dormelix.R;

public final class AppStartAdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adDuration;

  @NonNull
  public final SimpleDraweeView adImageView;

  @NonNull
  public final SplashAdActionView btnAdDetail;

  public AppStartAdBinding(@NonNull RelativeLayout rootView, @NonNull TextView adDuration,
      @NonNull SimpleDraweeView adImageView, @NonNull SplashAdActionView btnAdDetail) {
    this.rootView = rootView;
    this.adDuration = adDuration;
    this.adImageView = adImageView;
    this.btnAdDetail = btnAdDetail;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppStartAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppStartAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the root, so a given parent only supplies layout
    // params here. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_start_ad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppStartAdBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a break out of the labeled block leaves it holding
    // the id of the child that was not found.
    int id;
    missingId: {
      id = R.id.ad_duration;
      TextView adDuration = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (adDuration == null) {
        break missingId;
      }

      id = R.id.ad_image_view;
      SimpleDraweeView adImageView = (SimpleDraweeView) ViewFinder.findChildViewById(id, rootView);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.btn_ad_detail;
      SplashAdActionView btnAdDetail =
          (SplashAdActionView) ViewFinder.findChildViewById(id, rootView);
      if (btnAdDetail == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new AppStartAdBinding((RelativeLayout) rootView, adDuration, adImageView, btnAdDetail);
    }
    // Example: if ad_image_view is absent, id was set to it just before that lookup, the null
    // check breaks out, and getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
