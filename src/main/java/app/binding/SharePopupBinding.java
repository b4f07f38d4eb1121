/*
 * Binds the share_popup_slide_from_bottom_layout tree: a title, a SimpleDraweeViewEx for the QR
 * code, two RecyclerViews for share and custom entries, a font size row with a FontSizeChange
 * control, a divider and an RTextView cancel button. bind looks up eight children in order and
 * reports the first one absent by resource name. Otherwise it passes all eight plus the root to
 * the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.common.customview.font.FontSizeChange;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;
import com.ruffian.library.widget.RTextView;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class SharePopupBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout llFontSize;

    public final RTextView rtvCancel;

    public final RecyclerView rvCustom;

    public final RecyclerView rvShare;

    public final SimpleDraweeViewEx sdrShareQrcode;

    public final TextView tvShareTitle;

    /**
     * Typed as a plain View because bind looks it up without a cast. Any view type carrying this
     * id satisfies it.
     */
    public final View vCancelTopDivider;

    public final FontSizeChange viewFontsizeChange;

    /**
     * Stores the views as given with no null checks, so a binding built here directly may hold
     * nulls that bind would have rejected.
     */
    public SharePopupBinding(final LinearLayout rootView, final LinearLayout llFontSize, final RTextView rtvCancel,
            final RecyclerView rvCustom, final RecyclerView rvShare, final SimpleDraweeViewEx sdrShareQrcode,
            final TextView tvShareTitle, final View vCancelTopDivider, final FontSizeChange viewFontsizeChange) {
        this.rootView = rootView;
        this.llFontSize = llFontSize;
        this.rtvCancel = rtvCancel;
        this.rvCustom = rvCustom;
        this.rvShare = rvShare;
        this.sdrShareQrcode = sdrShareQrcode;
        this.tvShareTitle = tvShareTitle;
        this.vCancelTopDivider = vCancelTopDivider;
        this.viewFontsizeChange = viewFontsizeChange;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SharePopupBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharePopupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent is used only for layout parameters, and the popup tree is added afterwards when
        // attachToParent is true. That needs a non-null parent.
        final View root = inflater.inflate(R.layout.share_popup_slide_from_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharePopupBinding bind(@NonNull final View rootView) {
        // Required children are looked up in turn; the first missing one is reported below.
        int id;
        // Each failed lookup exits this block with id still set to the id searched. For example, a
        // missing rv_share leaves id as R.id.rv_share, after ll_font_size, rtv_cancel and
        // rv_custom were found.
        missingId: {
            id = R.id.ll_font_size;
            final LinearLayout llFontSize = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_font_size, rootView);
            if (llFontSize == null) {
                break missingId;
            }
            // The root cast happens only after ll_font_size is found, so its absence is reported
            // before any ClassCastException from a root that is not a LinearLayout.
            final LinearLayout rootView_ = (LinearLayout) rootView;
            id = R.id.rtv_cancel;
            final RTextView rtvCancel = (RTextView) ViewFinder.findChildViewById(R.id.rtv_cancel, rootView);
            if (rtvCancel == null) {
                break missingId;
            }
            id = R.id.rv_custom;
            final RecyclerView rvCustom = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_custom, rootView);
            if (rvCustom == null) {
                break missingId;
            }
            id = R.id.rv_share;
            final RecyclerView rvShare = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_share, rootView);
            if (rvShare == null) {
                break missingId;
            }
            id = R.id.sdr_share_qrcode;
            final SimpleDraweeViewEx sdrShareQrcode = (SimpleDraweeViewEx) ViewFinder.findChildViewById(R.id.sdr_share_qrcode, rootView);
            if (sdrShareQrcode == null) {
                break missingId;
            }
            id = R.id.tv_share_title;
            final TextView tvShareTitle = (TextView) ViewFinder.findChildViewById(R.id.tv_share_title, rootView);
            if (tvShareTitle == null) {
                break missingId;
            }
            id = R.id.v_cancel_top_divider;
            final View vCancelTopDivider = ViewFinder.findChildViewById(R.id.v_cancel_top_divider, rootView);
            if (vCancelTopDivider == null) {
                break missingId;
            }
            id = R.id.view_fontsize_change;
            final FontSizeChange viewFontsizeChange = (FontSizeChange) ViewFinder.findChildViewById(R.id.view_fontsize_change, rootView);
            if (viewFontsizeChange == null) {
                break missingId;
            }
            // Reached only when all eight children exist. Unlike some sibling bindings, every
            // looked-up view here becomes a field.
            return new SharePopupBinding(rootView_, llFontSize, rtvCancel, rvCustom, rvShare, sdrShareQrcode, tvShareTitle, vCancelTopDivider, viewFontsizeChange);
        }
        // getResourceName maps the failing int id to its package:type/entry name for the report.
        final String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
