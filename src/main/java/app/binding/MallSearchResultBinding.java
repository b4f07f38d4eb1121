/*
 * Binds the activity_mall_search_result layout, a LinearLayout root that holds a search title bar
 * and a tab strip. inflate inflates the layout without attaching it, adds it to the parent when
 * asked, and passes it to bind. bind requires six children in a fixed order but keeps only four of
 * them. search_title_layout and title_bottom_divider must be present, yet neither gets a field.
 * The first absent child's resource name goes to Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.tablayout.CommonTabLayout;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class MallSearchResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ClearEditText searchEdit;

    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final CommonTabLayout tabLayout;

    /**
     * searchFilterEdit is stored as searchEdit and searchTitleContainer as searchContainer. The
     * other arguments keep their names.
     */
    public MallSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
            @NonNull ClearEditText searchFilterEdit, @NonNull FrameLayout searchTitleContainer,
            @NonNull CommonTabLayout tabLayout) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.searchEdit = searchFilterEdit;
        this.searchContainer = searchTitleContainer;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MallSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because it is dereferenced for
        // addView.
        View root = inflater.inflate(R.layout.activity_mall_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallSearchResultBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block keeps the id of the first missing one.
        int id;
        missingId: {
            id = R.id.cancel_btn;
            TextView cancelButton = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.search_filter_edit;
            ClearEditText searchFilterEdit = (ClearEditText) ViewFinder.findChildViewById(id, rootView);
            if (searchFilterEdit == null) {
                break missingId;
            }

            id = R.id.search_title_container;
            FrameLayout searchTitleContainer = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (searchTitleContainer == null) {
                break missingId;
            }

            // Looked up only to confirm it exists. The local is not passed to the constructor, so
            // a layout without search_title_layout fails to bind even though no field uses it.
            id = R.id.search_title_layout;
            RelativeLayout searchTitleLayout = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (searchTitleLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            CommonTabLayout tabLayout = (CommonTabLayout) ViewFinder.findChildViewById(id, rootView);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_bottom_divider;
            // The divider is cast to TextView, so the view with this id must be a TextView or a
            // subclass. Otherwise the cast throws instead of the missing-view path running.
            TextView titleBottomDivider = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (titleBottomDivider == null) {
                break missingId;
            }

            return new MallSearchResultBinding((LinearLayout) rootView, cancelButton, searchFilterEdit,
                    searchTitleContainer, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
