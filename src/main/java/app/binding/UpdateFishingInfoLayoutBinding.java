/*
 * Binds a fishing info edit form: a LinearLayout root with five EditText fields,
 * mBestCattyEditText through mFishingAgeEditText. inflate inflates
 * myinfo_activity_update_fishing_info_layout and passes the root to bind. bind looks up the five
 * edit texts and then eight title and suffix TextViews, in order. All thirteen must exist for the
 * binding to be built, though only the root and the edit texts are kept; the first missing ID is
 * reported by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class UpdateFishingInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText mBestCattyEditText;

  @NonNull
  public final EditText mBestFishEditText;

  @NonNull
  public final EditText mExpectFishEditText;

  @NonNull
  public final EditText mFishFrequencyEditText;

  @NonNull
  public final EditText mFishingAgeEditText;

  /**
   * bind passes the edit texts in this parameter order; the title and suffix text views are not
   * parameters.
   */
  public UpdateFishingInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mBestCattyEditText, @NonNull EditText mBestFishEditText,
      @NonNull EditText mExpectFishEditText, @NonNull EditText mFishFrequencyEditText,
      @NonNull EditText mFishingAgeEditText) {
    this.rootView = rootView;
    this.mBestCattyEditText = mBestCattyEditText;
    this.mBestFishEditText = mBestFishEditText;
    this.mExpectFishEditText = mExpectFishEditText;
    this.mFishFrequencyEditText = mFishFrequencyEditText;
    this.mFishingAgeEditText = mFishingAgeEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateFishingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateFishingInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params; the root is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.myinfo_activity_update_fishing_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateFishingInfoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // The edit texts are checked before the text views, so if an edit text and a title are both
    // missing, the edit text's ID is reported.
    missingId: {
      id = R.id.mBestCattyEditText;
      EditText mBestCattyEditText = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (mBestCattyEditText == null) {
        break missingId;
      }

      id = R.id.mBestFishEditText;
      EditText mBestFishEditText = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (mBestFishEditText == null) {
        break missingId;
      }

      id = R.id.mExpectFishEditText;
      EditText mExpectFishEditText = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (mExpectFishEditText == null) {
        break missingId;
      }

      id = R.id.mFishFrequencyEditText;
      EditText mFishFrequencyEditText = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (mFishFrequencyEditText == null) {
        break missingId;
      }

      id = R.id.mFishingAgeEditText;
      EditText mFishingAgeEditText = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (mFishingAgeEditText == null) {
        break missingId;
      }

      // From here on the lookups are presence checks only: none of these eight text views reaches
      // the constructor, yet a missing one still stops bind.
      id = R.id.tv_best_catty_suffix;
      TextView tvBestCattySuffix = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvBestCattySuffix == null) {
        break missingId;
      }

      id = R.id.tv_best_catty_title;
      TextView tvBestCattyTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvBestCattyTitle == null) {
        break missingId;
      }

      id = R.id.tv_best_fish_title;
      TextView tvBestFishTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvBestFishTitle == null) {
        break missingId;
      }

      id = R.id.tv_expect_fish_title;
      TextView tvExpectFishTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvExpectFishTitle == null) {
        break missingId;
      }

      id = R.id.tv_fishing_age_suffix;
      TextView tvFishingAgeSuffix = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFishingAgeSuffix == null) {
        break missingId;
      }

      id = R.id.tv_fishing_age_title;
      TextView tvFishingAgeTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFishingAgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_frequency_suffix;
      TextView tvFrequencySuffix = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFrequencySuffix == null) {
        break missingId;
      }

      id = R.id.tv_frequency_title;
      TextView tvFrequencyTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvFrequencyTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new UpdateFishingInfoLayoutBinding((LinearLayout) rootView, mBestCattyEditText,
          mBestFishEditText, mExpectFishEditText, mFishFrequencyEditText, mFishingAgeEditText);
    }
    // For example, with only tv_frequency_title absent, all twelve earlier lookups pass and id
    // still holds tv_frequency_title when its name is looked up here.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
