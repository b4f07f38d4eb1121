/*
 * Holds typed references to the views of the mall_list_filter_comprehensive_popup layout: a
 * MaxHeightRecyclerView list and confirm and reset ShapeTextViews under a LinearLayout root.
 * inflate builds the tree and hands it to bind. bind requires four ids and keeps three of them.
 * The first id that fails to resolve is reported by resource name through
 * Failures.throwNullPointer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MaxHeightRecyclerView;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class MallFilterPopupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaxHeightRecyclerView contentList;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final ShapeTextView resetButton;

    /**
     * Stores the references as given; confirmButton comes before resetButton and both share a
     * type, so swapped arguments would compile unnoticed.
     */
    public MallFilterPopupBinding(
            @NonNull
                    LinearLayout root,
            @NonNull
                    MaxHeightRecyclerView contentList,
            @NonNull
                    ShapeTextView confirmButton,
            @NonNull
                    ShapeTextView resetButton
    ) {
        this.root = root;
        this.contentList = contentList;
        this.confirmButton = confirmButton;
        this.resetButton = resetButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MallFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallFilterPopupBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // Because attach is false, parent, if any, only supplies layout params; the manual addView
        // below throws NullPointerException when attachToParent is true and parent is null.
        android.view.View root = inflater.inflate(R.layout.mall_list_filter_comprehensive_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MallFilterPopupBinding.bind(root);
    }

    @NonNull
    public static MallFilterPopupBinding bind(@NonNull android.view.View rootView) {
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        int id;
        missingId:
        {
            // cl_bottom must exist even though no field keeps it; as the first lookup, it is the
            // id reported whenever it is missing, whatever else is absent.
            id = R.id.cl_bottom;
            ShapeConstraintLayout clBottom = (ShapeConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.rv_content;
            MaxHeightRecyclerView contentList = (MaxHeightRecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (contentList == null) {
                break missingId;
            }

            id = R.id.stv_confirm;
            ShapeTextView confirmButton = (ShapeTextView) ViewFinder.findChildViewById(id, rootView);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.stv_reset;
            ShapeTextView resetButton = (ShapeTextView) ViewFinder.findChildViewById(id, rootView);
            if (resetButton == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; rootView must be a LinearLayout or this
            // cast throws ClassCastException.
            return new MallFilterPopupBinding((LinearLayout) rootView, contentList, confirmButton,
                    resetButton);
        }
        android.content.res.Resources res = rootView.getResources();
        String idName = res.getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: "
                .concat(idName));
        // Reached only if Failures.throwNullPointer returns.
        return null;
    }
}
