/*
 * Binds the fishing_pond_search_history_layout tree to typed fields for its search box, history
 * RecyclerView and cancel, complete and delete controls. inflate builds the tree without attaching
 * it, adds it to the parent on request, then hands it to bind. bind looks up ten required children
 * by id through ViewFinder and builds the binding only once all of them are found. Nine become
 * fields, while search_title_layout must exist but is not kept.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class FishingPondSearchHistoryBinding implements ViewBinding {
    /**
     * getRoot returns this view, and bind fills it by casting the passed view to LinearLayout.
     */
    public final LinearLayout rootView;

    public final TextView cancelBtn;

    public final FrameLayout flAppBarLayout;

    public final ImageView ivDelete;

    public final LinearLayout llActionLayout;

    public final RelativeLayout rlHisClearLayout;

    public final RecyclerView rv;

    public final ClearEditText searchFilterEdit;

    public final TextView tvComplete;

    public final TextView tvDeleteAll;

    /**
     * Stores the views exactly as given, with no null checks. bind is the path that ensures each
     * one was found first.
     */
    public FishingPondSearchHistoryBinding(final LinearLayout rootView, final TextView cancelBtn,
            final FrameLayout flAppBarLayout, final ImageView ivDelete, final LinearLayout llActionLayout,
            final RelativeLayout rlHisClearLayout, final RecyclerView rv,
            final ClearEditText searchFilterEdit, final TextView tvComplete, final TextView tvDeleteAll) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.flAppBarLayout = flAppBarLayout;
        this.ivDelete = ivDelete;
        this.llActionLayout = llActionLayout;
        this.rlHisClearLayout = rlHisClearLayout;
        this.rv = rv;
        this.searchFilterEdit = searchFilterEdit;
        this.tvComplete = tvComplete;
        this.tvDeleteAll = tvDeleteAll;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FishingPondSearchHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FishingPondSearchHistoryBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Here parent only supplies layout parameters, and the tree is added to it afterwards when
        // asked. Calling with attachToParent true and a null parent fails with
        // NullPointerException at addView.
        final View root = inflater.inflate(R.layout.fishing_pond_search_history_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FishingPondSearchHistoryBinding bind(@NonNull final View rootView) {
        // Required children are looked up in turn; the first missing one is reported below.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the constructor call, while
        // id still holds the id being searched. For example, if rv is absent, the block exits with
        // id equal to R.id.rv, and the ids after it are not searched.
        missingId: {
            id = R.id.cancel_btn;
            final TextView cancelBtn = (TextView) ViewFinder.findChildViewById(R.id.cancel_btn, rootView);
            if (cancelBtn == null) {
                break missingId;
            }
            id = R.id.fl_app_bar_layout;
            final FrameLayout flAppBarLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.fl_app_bar_layout, rootView);
            if (flAppBarLayout == null) {
                break missingId;
            }
            id = R.id.iv_delete;
            final ImageView ivDelete = (ImageView) ViewFinder.findChildViewById(R.id.iv_delete, rootView);
            if (ivDelete == null) {
                break missingId;
            }
            id = R.id.ll_action_layout;
            final LinearLayout llActionLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_action_layout, rootView);
            if (llActionLayout == null) {
                break missingId;
            }
            id = R.id.rl_his_clear_layout;
            final RelativeLayout rlHisClearLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rl_his_clear_layout, rootView);
            if (rlHisClearLayout == null) {
                break missingId;
            }
            id = R.id.rv;
            final RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(R.id.rv, rootView);
            if (rv == null) {
                break missingId;
            }
            id = R.id.search_filter_edit;
            final ClearEditText searchFilterEdit = (ClearEditText) ViewFinder.findChildViewById(R.id.search_filter_edit, rootView);
            if (searchFilterEdit == null) {
                break missingId;
            }
            // This RelativeLayout is checked for presence only: bind requires it, but no field or
            // constructor argument keeps it.
            id = R.id.search_title_layout;
            final RelativeLayout searchTitleLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.search_title_layout, rootView);
            if (searchTitleLayout == null) {
                break missingId;
            }
            id = R.id.tv_complete;
            final TextView tvComplete = (TextView) ViewFinder.findChildViewById(R.id.tv_complete, rootView);
            if (tvComplete == null) {
                break missingId;
            }
            id = R.id.tv_delete_all;
            final TextView tvDeleteAll = (TextView) ViewFinder.findChildViewById(R.id.tv_delete_all, rootView);
            if (tvDeleteAll == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeed. A root that is not a LinearLayout makes
            // this cast throw ClassCastException.
            return new FishingPondSearchHistoryBinding((LinearLayout) rootView, cancelBtn, flAppBarLayout, ivDelete, llActionLayout, rlHisClearLayout, rv, searchFilterEdit, tvComplete, tvDeleteAll);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // names the missing view rather than a number.
        final String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if Failures.fail returns normally, and the caller then receives null.
        return null;
    }
}
