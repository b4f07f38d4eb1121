/*
 * Binds the share popup layout: a LinearLayout root with a nested LinearLayout, two RecyclerViews,
 * a SimpleDraweeViewEx, an RTextView, a TextView, a plain View and a FontSizeChange view. Callers
 * inflate it or pass an existing root to bind. bind looks up eight child IDs in a fixed order and
 * casts the root after the first, then builds the binding through the private constructor. The
 * first ID not found ends bind with a NullPointerException that names it.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatenix.common.customview.font.FontSizeChange;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;
import com.ruffian.library.widget.RTextView;

public final class SharePopupSlideFromBottomLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout fontSizeLayout;

    /**
     * Never looked up by ID: bind assigns the cast root to it, so popupLayout and rootLayout are
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout popupLayout;

    @NonNull
    public final RTextView cancelButton;

    @NonNull
    public final RecyclerView customRecycler;

    @NonNull
    public final RecyclerView shareRecycler;

    @NonNull
    public final SimpleDraweeViewEx qrcodeImage;

    @NonNull
    public final TextView shareTitleView;

    /**
     * Typed as plain View, so any view class placed under v_cancel_top_divider satisfies bind.
     */
    @NonNull
    public final View topDividerView;

    /**
     * bind assigns the found view to this type, so the view under view_fontsize_change must be a
     * FontSizeChange or a subclass, or the assignment throws a ClassCastException.
     */
    @NonNull
    public final FontSizeChange fontSizeChangeView;

    private SharePopupSlideFromBottomLayoutBinding(@NonNull LinearLayout rootLayout,
                                @NonNull LinearLayout fontSizeLayout, @NonNull LinearLayout popupLayout,
                                @NonNull RTextView cancelButton, @NonNull RecyclerView customRecycler,
                                @NonNull RecyclerView shareRecycler, @NonNull SimpleDraweeViewEx qrcodeImage,
                                @NonNull TextView shareTitleView, @NonNull View topDividerView,
                                @NonNull FontSizeChange fontSizeChangeView) {
        this.rootLayout = rootLayout;
        this.fontSizeLayout = fontSizeLayout;
        this.popupLayout = popupLayout;
        this.cancelButton = cancelButton;
        this.customRecycler = customRecycler;
        this.shareRecycler = shareRecycler;
        this.qrcodeImage = qrcodeImage;
        this.shareTitleView = shareTitleView;
        this.topDividerView = topDividerView;
        this.fontSizeChangeView = fontSizeChangeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SharePopupSlideFromBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharePopupSlideFromBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself, so bind always gets the layout root; with
        // attachToParent true the manual addView needs a non-null parent.
        View root = inflater.inflate(R.layout.share_popup_slide_from_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharePopupSlideFromBottomLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each break leaves id at the ID just tried. For example, if rv_share is missing,
        // ll_font_size, rtv_cancel and rv_custom are found, the break fires with id equal to
        // R.id.rv_share, and the message names rv_share.
        missingId: {
            id = R.id.ll_font_size;
            LinearLayout fontSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fontSizeLayout == null) {
                break missingId;
            }

            // This cast runs after the ll_font_size lookup but before the rest. A missing
            // ll_font_size is reported without the cast ever running, while a root that is not a
            // LinearLayout passes that first lookup and then fails here with a ClassCastException.
            LinearLayout popupLayout = (LinearLayout) rootView;

            id = R.id.rtv_cancel;
            RTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.rv_custom;
            RecyclerView customRecycler = ViewBindings.findChildViewById(rootView, id);
            if (customRecycler == null) {
                break missingId;
            }

            id = R.id.rv_share;
            RecyclerView shareRecycler = ViewBindings.findChildViewById(rootView, id);
            if (shareRecycler == null) {
                break missingId;
            }

            id = R.id.sdr_share_qrcode;
            SimpleDraweeViewEx qrcodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrcodeImage == null) {
                break missingId;
            }

            id = R.id.tv_share_title;
            TextView shareTitleView = ViewBindings.findChildViewById(rootView, id);
            if (shareTitleView == null) {
                break missingId;
            }

            id = R.id.v_cancel_top_divider;
            View topDividerView = ViewBindings.findChildViewById(rootView, id);
            if (topDividerView == null) {
                break missingId;
            }

            id = R.id.view_fontsize_change;
            FontSizeChange fontSizeChangeView = ViewBindings.findChildViewById(rootView, id);
            if (fontSizeChangeView == null) {
                break missingId;
            }

            return new SharePopupSlideFromBottomLayoutBinding((LinearLayout) rootView, fontSizeLayout,
                    popupLayout, cancelButton, customRecycler, shareRecycler, qrcodeImage, shareTitleView,
                    topDividerView, fontSizeChangeView);
        }
        // The numeric ID is resolved to its package-qualified resource name only on this failure
        // path, to make the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
