/*
 * Holds typed references to the views of the maintenance_apply_activity layout: an apply button, a
 * description field, a goods thumbnail, a photo picker, a quantity control, and the address and
 * goods texts. inflate builds the tree and passes its root to bind. bind requires twelve ids to
 * resolve and stores eleven of those views with the root, a ConstraintLayout. The first id in
 * bind's order that fails to resolve stops the search, and its resource name goes into the message
 * passed to Failures.throwNullPointer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.PhotoPickerView;
import com.welrinix.widget.PlusMinusView2;
import com.xw.repo.XEditText;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class MaintenanceApplyBinding implements ViewBinding {
    /**
     * getRoot returns this view; bind fills it by casting rootView to ConstraintLayout after all
     * lookups succeed.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeButton applyButton;

    @NonNull
    public final XEditText descEditText;

    @NonNull
    public final SimpleDraweeView goodsThumb;

    @NonNull
    public final PhotoPickerView photoPickerView;

    @NonNull
    public final PlusMinusView2 quantityView;

    @NonNull
    public final RelativeLayout recAddrLayout;

    @NonNull
    public final TextView addAddrText;

    @NonNull
    public final TextView consigneeText;

    @NonNull
    public final TextView goodsModelText;

    @NonNull
    public final TextView goodsNameText;

    @NonNull
    public final TextView recAddrText;

    /**
     * Assigns the twelve references in order with no validation; the last five parameters are all
     * TextView, so the call in bind must keep their order to bind each text to its field.
     */
    public MaintenanceApplyBinding(
            @NonNull
                    ConstraintLayout root,
            @NonNull
                    ShapeButton applyButton,
            @NonNull
                    XEditText descEditText,
            @NonNull
                    SimpleDraweeView goodsThumb,
            @NonNull
                    PhotoPickerView photoPickerView,
            @NonNull
                    PlusMinusView2 quantityView,
            @NonNull
                    RelativeLayout recAddrLayout,
            @NonNull
                    TextView addAddrText,
            @NonNull
                    TextView consigneeText,
            @NonNull
                    TextView goodsModelText,
            @NonNull
                    TextView goodsNameText,
            @NonNull
                    TextView recAddrText
    ) {
        this.root = root;
        this.applyButton = applyButton;
        this.descEditText = descEditText;
        this.goodsThumb = goodsThumb;
        this.photoPickerView = photoPickerView;
        this.quantityView = quantityView;
        this.recAddrLayout = recAddrLayout;
        this.addAddrText = addAddrText;
        this.consigneeText = consigneeText;
        this.goodsModelText = goodsModelText;
        this.goodsNameText = goodsNameText;
        this.recAddrText = recAddrText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MaintenanceApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaintenanceApplyBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // The third argument stays false; attachment, when requested, is done with addView below,
        // and parent otherwise only supplies layout params.
        android.view.View root = inflater.inflate(R.layout.maintenance_apply_activity, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return MaintenanceApplyBinding.bind(root);
    }

    @NonNull
    public static MaintenanceApplyBinding bind(@NonNull android.view.View rootView) {
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        int id;
        // A break lands after this block at the failure code, with id set to the id that did not
        // resolve.
        missingId:
        {
            // Lookups run in this order, so a layout missing both btn_apply and tv_rec_addr is
            // reported as missing btn_apply.
            id = R.id.btn_apply;
            ShapeButton btnApply = (ShapeButton) ViewFinder.findChildViewById(id, rootView);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.et_desc;
            XEditText etDesc = (XEditText) ViewFinder.findChildViewById(id, rootView);
            if (etDesc == null) {
                break missingId;
            }

            // iv_go must be present for bind to return, yet the binding keeps no field for it.
            id = R.id.iv_go;
            ImageView ivGo = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivGo == null) {
                break missingId;
            }

            id = R.id.iv_goods_thumb;
            // Local names here differ from the id names: iv_goods_thumb becomes goodsThumb and
            // pmv_num becomes quantityView.
            SimpleDraweeView goodsThumb = (SimpleDraweeView) ViewFinder.findChildViewById(id, rootView);
            if (goodsThumb == null) {
                break missingId;
            }

            id = R.id.photo_picker_view;
            PhotoPickerView photoPickerView = (PhotoPickerView) ViewFinder.findChildViewById(id, rootView);
            if (photoPickerView == null) {
                break missingId;
            }

            id = R.id.pmv_num;
            PlusMinusView2 quantityView = (PlusMinusView2) ViewFinder.findChildViewById(id, rootView);
            if (quantityView == null) {
                break missingId;
            }

            id = R.id.rl_rec_addr;
            RelativeLayout recAddrLayout = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (recAddrLayout == null) {
                break missingId;
            }

            id = R.id.tv_add_addr;
            TextView addAddrText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (addAddrText == null) {
                break missingId;
            }

            id = R.id.tv_consignee;
            TextView consigneeText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (consigneeText == null) {
                break missingId;
            }

            id = R.id.tv_goods_model;
            TextView goodsModelText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (goodsModelText == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView goodsNameText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (goodsNameText == null) {
                break missingId;
            }

            id = R.id.tv_rec_addr;
            TextView recAddrText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (recAddrText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; btnApply and etDesc fill
            // applyButton and descEditText, and a root that is not a ConstraintLayout throws
            // ClassCastException at this cast.
            return new MaintenanceApplyBinding((ConstraintLayout) rootView, btnApply, etDesc,
                    goodsThumb, photoPickerView, quantityView, recAddrLayout, addAddrText, consigneeText,
                    goodsModelText, goodsNameText, recAddrText);
        }
        android.content.res.Resources res = rootView.getResources();
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String idName = res.getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: "
                .concat(idName));
        // Reached only if Failures.throwNullPointer returns instead of throwing.
        return null;
    }
}
