/*
 * Binds the views of myinfo_activity_update_fishing_info_layout to typed fields: five EditText
 * inputs and eight TextView labels. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or they call bind on a root they already have.
 * bind looks up all thirteen views by id in a fixed order and constructs the binding only when
 * each is present. Otherwise it throws a NullPointerException naming the first missing id. The
 * EditText fields share their ids' names exactly, while the tv_ ids map to camel-case field names.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.dormelix.R;

public final class MyinfoActivityUpdateFishingInfoLayoutBinding implements ViewBinding {
    /**
     * Root view, kept private and returned by getRoot; bind fills it by casting the given root to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.mBestCattyEditText. The five EditText fields carry their ids unchanged as
     * names.
     */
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
     * Bound from R.id.tv_best_catty_suffix. Each tv field comes from the snake-case id made of the
     * same words, e.g. tvFrequencyTitle from tv_frequency_title.
     */
    @NonNull
    public final TextView tvBestCattySuffix;

    @NonNull
    public final TextView tvBestCattyTitle;

    @NonNull
    public final TextView tvBestFishTitle;

    @NonNull
    public final TextView tvExpectFishTitle;

    @NonNull
    public final TextView tvFishingAgeSuffix;

    @NonNull
    public final TextView tvFishingAgeTitle;

    @NonNull
    public final TextView tvFrequencySuffix;

    @NonNull
    public final TextView tvFrequencyTitle;

    /**
     * Private, so bind is the only way to create an instance, and every field is non-null once
     * constructed.
     */
    private MyinfoActivityUpdateFishingInfoLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull EditText mBestCattyEditText, @NonNull EditText mBestFishEditText,
            @NonNull EditText mExpectFishEditText, @NonNull EditText mFishFrequencyEditText,
            @NonNull EditText mFishingAgeEditText, @NonNull TextView tvBestCattySuffix,
            @NonNull TextView tvBestCattyTitle, @NonNull TextView tvBestFishTitle,
            @NonNull TextView tvExpectFishTitle, @NonNull TextView tvFishingAgeSuffix,
            @NonNull TextView tvFishingAgeTitle, @NonNull TextView tvFrequencySuffix,
            @NonNull TextView tvFrequencyTitle) {
        this.rootView = rootView;
        this.mBestCattyEditText = mBestCattyEditText;
        this.mBestFishEditText = mBestFishEditText;
        this.mExpectFishEditText = mExpectFishEditText;
        this.mFishFrequencyEditText = mFishFrequencyEditText;
        this.mFishingAgeEditText = mFishingAgeEditText;
        this.tvBestCattySuffix = tvBestCattySuffix;
        this.tvBestCattyTitle = tvBestCattyTitle;
        this.tvBestFishTitle = tvBestFishTitle;
        this.tvExpectFishTitle = tvExpectFishTitle;
        this.tvFishingAgeSuffix = tvFishingAgeSuffix;
        this.tvFishingAgeTitle = tvFishingAgeTitle;
        this.tvFrequencySuffix = tvFrequencySuffix;
        this.tvFrequencyTitle = tvFrequencyTitle;
    }

    /**
     * Returns the LinearLayout root, narrowing the interface's View return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attachment, leaving the caller to add getRoot to
     * a container.
     */
    @NonNull
    public static MyinfoActivityUpdateFishingInfoLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at parent.addView with a NullPointerException.
     */
    @NonNull
    public static MyinfoActivityUpdateFishingInfoLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters. attachToRoot stays false so the returned
        // view is this layout's root, which bind needs.
        View root = inflater.inflate(R.layout.myinfo_activity_update_fishing_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyinfoActivityUpdateFishingInfoLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The label lets any failed lookup skip straight to the error path, with id already set to
        // the id that was not found.
        missingId: {
            // Lookups run in the fixed order shown; if several views are missing, only the first
            // in this order is reported.
            id = R.id.mBestCattyEditText;
            EditText mBestCattyEditText = ViewBindings.findChildViewById(rootView, id);
            if (mBestCattyEditText == null) {
                break missingId;
            }

            id = R.id.mBestFishEditText;
            EditText mBestFishEditText = ViewBindings.findChildViewById(rootView, id);
            if (mBestFishEditText == null) {
                break missingId;
            }

            id = R.id.mExpectFishEditText;
            EditText mExpectFishEditText = ViewBindings.findChildViewById(rootView, id);
            if (mExpectFishEditText == null) {
                break missingId;
            }

            id = R.id.mFishFrequencyEditText;
            EditText mFishFrequencyEditText = ViewBindings.findChildViewById(rootView, id);
            if (mFishFrequencyEditText == null) {
                break missingId;
            }

            id = R.id.mFishingAgeEditText;
            EditText mFishingAgeEditText = ViewBindings.findChildViewById(rootView, id);
            if (mFishingAgeEditText == null) {
                break missingId;
            }

            id = R.id.tv_best_catty_suffix;
            TextView tvBestCattySuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvBestCattySuffix == null) {
                break missingId;
            }

            id = R.id.tv_best_catty_title;
            TextView tvBestCattyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBestCattyTitle == null) {
                break missingId;
            }

            id = R.id.tv_best_fish_title;
            TextView tvBestFishTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBestFishTitle == null) {
                break missingId;
            }

            id = R.id.tv_expect_fish_title;
            TextView tvExpectFishTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExpectFishTitle == null) {
                break missingId;
            }

            id = R.id.tv_fishing_age_suffix;
            TextView tvFishingAgeSuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvFishingAgeSuffix == null) {
                break missingId;
            }

            id = R.id.tv_fishing_age_title;
            TextView tvFishingAgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFishingAgeTitle == null) {
                break missingId;
            }

            id = R.id.tv_frequency_suffix;
            TextView tvFrequencySuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequencySuffix == null) {
                break missingId;
            }

            id = R.id.tv_frequency_title;
            TextView tvFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequencyTitle == null) {
                break missingId;
            }

            // Requires rootView to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new MyinfoActivityUpdateFishingInfoLayoutBinding((LinearLayout) rootView,
                    mBestCattyEditText, mBestFishEditText, mExpectFishEditText, mFishFrequencyEditText,
                    mFishingAgeEditText, tvBestCattySuffix, tvBestCattyTitle, tvBestFishTitle,
                    tvExpectFishTitle, tvFishingAgeSuffix, tvFishingAgeTitle, tvFrequencySuffix,
                    tvFrequencyTitle);
        }
        // Converts the failing numeric id to its full resource name, of the form
        // package:id/tv_frequency_title, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
