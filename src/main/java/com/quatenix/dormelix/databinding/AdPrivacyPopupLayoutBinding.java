/*
 * View binding for the ad privacy popup layout, holding typed references to the root
 * ConstraintLayout and five child views, each found once by ID. The inflate overloads create the
 * layout and hand its root to bind, which looks each view up in turn and either builds the binding
 * or throws naming the first ID that was not found, so a caller never receives a binding with a
 * null field.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

public final class AdPrivacyPopupLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flWebContainer;

    @NonNull
    public final LinearLayout llActionLayout;

    @NonNull
    public final ShapeTextView tvDialogCancel;

    @NonNull
    public final ShapeTextView tvDialogConfirm;

    @NonNull
    public final View viewBtnDividerBottom;

    private AdPrivacyPopupLayoutBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull FrameLayout flWebContainer, @NonNull LinearLayout llActionLayout,
                                        @NonNull ShapeTextView tvDialogCancel, @NonNull ShapeTextView tvDialogConfirm,
                                        @NonNull View viewBtnDividerBottom) {
        this.rootView = rootView;
        this.flWebContainer = flWebContainer;
        this.llActionLayout = llActionLayout;
        this.tvDialogCancel = tvDialogCancel;
        this.tvDialogConfirm = tvDialogConfirm;
        this.viewBtnDividerBottom = viewBtnDividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdPrivacyPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout parameters from the XML are not generated against
        // any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and, when asked, adds the root to parent afterwards, so the
     * binding always wraps the inflated layout itself rather than the parent that an attaching
     * inflate returns; attachToParent true with a null parent fails at parent.addView with a
     * NullPointerException.
     */
    @NonNull
    public static AdPrivacyPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_privacy_popup_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdPrivacyPopupLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID currently being checked, so after a break it still names the view that was
        // not found.
        int id;
        // Any failed lookup breaks out of this block and falls through to the throw below; only a
        // full set of views reaches the return.
        missingId: {
            id = R.id.fl_web_container;
            FrameLayout flWebContainer = rootView.findViewById(id);
            if (flWebContainer == null) {
                break missingId;
            }

            id = R.id.ll_action_layout;
            LinearLayout llActionLayout = rootView.findViewById(id);
            if (llActionLayout == null) {
                break missingId;
            }

            id = R.id.tv_dialog_cancel;
            ShapeTextView tvDialogCancel = rootView.findViewById(id);
            if (tvDialogCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_confirm;
            ShapeTextView tvDialogConfirm = rootView.findViewById(id);
            if (tvDialogConfirm == null) {
                break missingId;
            }

            id = R.id.view_btn_divider_bottom;
            View viewBtnDividerBottom = rootView.findViewById(id);
            if (viewBtnDividerBottom == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new AdPrivacyPopupLayoutBinding((ConstraintLayout) rootView, flWebContainer,
                    llActionLayout, tvDialogCancel, tvDialogConfirm, viewBtnDividerBottom);
        }
        // The resource name turns the numeric ID into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
