/*
 * Binds the refund_fragment layout under a ConstraintLayout root, exposing two ShapeButtons, the
 * XEditText etDesc, the goods container and RecyclerView, the photo picker, three SuperTextView
 * rows and two TextViews. bind looks up all eleven children in a fixed order and stores every one
 * it finds, so the lookups and constructor parameters match one to one. Both inflate overloads
 * build the tree and finish in bind, which reports the first missing ID through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeButton;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.PhotoPickerView;
import com.xw.repo.XEditText;

import errors.Failures;
import views.ViewFinder;

public final class RefundFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeButton btnApply;

    @NonNull
    public final ShapeButton btnSelectGoods;

    @NonNull
    public final XEditText etDesc;

    @NonNull
    public final LinearLayout llRefundGoods;

    @NonNull
    public final PhotoPickerView photoPickerView;

    @NonNull
    public final RecyclerView rvGoods;

    @NonNull
    public final SuperTextView stvAmount;

    @NonNull
    public final SuperTextView stvReason;

    @NonNull
    public final SuperTextView stvType;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvSelectImageTitle;

    /**
     * All parameters are positional, and the two ShapeButtons, three SuperTextViews and two
     * TextViews share types. A swap among those compiles silently, so bind's argument order must
     * follow this signature.
     */
    public RefundFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton btnApply,
            @NonNull ShapeButton btnSelectGoods, @NonNull XEditText etDesc,
            @NonNull LinearLayout llRefundGoods, @NonNull PhotoPickerView photoPickerView,
            @NonNull RecyclerView rvGoods, @NonNull SuperTextView stvAmount,
            @NonNull SuperTextView stvReason, @NonNull SuperTextView stvType,
            @NonNull TextView tvNotice, @NonNull TextView tvSelectImageTitle) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnSelectGoods = btnSelectGoods;
        this.etDesc = etDesc;
        this.llRefundGoods = llRefundGoods;
        this.photoPickerView = photoPickerView;
        this.rvGoods = rvGoods;
        this.stvAmount = stvAmount;
        this.stvReason = stvReason;
        this.stvType = stvType;
        this.tvNotice = tvNotice;
        this.tvSelectImageTitle = tvSelectImageTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. The returned tree is the fragment
        // layout itself, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.refund_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundFragmentBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the first missing view.
        int id;
        missingId: {
            id = R.id.btn_apply;
            ShapeButton btnApply = (ShapeButton) ViewFinder.findChild(id, rootView);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btn_select_goods;
            ShapeButton btnSelectGoods = (ShapeButton) ViewFinder.findChild(id, rootView);
            if (btnSelectGoods == null) {
                break missingId;
            }

            id = R.id.et_desc;
            // The view at et_desc must be a com.xw.repo XEditText or a subclass; otherwise the
            // cast throws rather than reporting a missing ID.
            XEditText etDesc = (XEditText) ViewFinder.findChild(id, rootView);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.ll_refund_goods;
            LinearLayout llRefundGoods = (LinearLayout) ViewFinder.findChild(id, rootView);
            if (llRefundGoods == null) {
                break missingId;
            }

            id = R.id.photo_picker_view;
            // PhotoPickerView is the same widget class SyrinexCommentBinding binds as ppvPhoto.
            // Here it is looked up under photo_picker_view.
            PhotoPickerView photoPickerView = (PhotoPickerView) ViewFinder.findChild(id, rootView);
            if (photoPickerView == null) {
                break missingId;
            }

            id = R.id.rv_goods;
            RecyclerView rvGoods = (RecyclerView) ViewFinder.findChild(id, rootView);
            if (rvGoods == null) {
                break missingId;
            }

            id = R.id.stv_amount;
            SuperTextView stvAmount = (SuperTextView) ViewFinder.findChild(id, rootView);
            if (stvAmount == null) {
                break missingId;
            }

            id = R.id.stv_reason;
            SuperTextView stvReason = (SuperTextView) ViewFinder.findChild(id, rootView);
            if (stvReason == null) {
                break missingId;
            }

            id = R.id.stv_type;
            SuperTextView stvType = (SuperTextView) ViewFinder.findChild(id, rootView);
            if (stvType == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = (TextView) ViewFinder.findChild(id, rootView);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_select_image_title;
            TextView tvSelectImageTitle = (TextView) ViewFinder.findChild(id, rootView);
            if (tvSelectImageTitle == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout. Arguments follow the constructor order
            // one to one.
            return new RefundFragmentBinding((ConstraintLayout) rootView, btnApply, btnSelectGoods,
                    etDesc, llRefundGoods, photoPickerView, rvGoods, stvAmount, stvReason, stvType,
                    tvNotice, tvSelectImageTitle);
        }
        // Example: with btn_apply through stv_reason present but stv_type missing, id holds
        // R.id.stv_type and its resolved name is reported, whatever the state of tv_notice and
        // tv_select_image_title.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if Failures.fail returns rather than throwing.
        return null;
    }
}
