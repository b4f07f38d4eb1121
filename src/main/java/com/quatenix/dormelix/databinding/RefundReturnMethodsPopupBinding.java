/*
 * Binds the return-methods popup layout to typed fields for its 26 child views plus the
 * ShapeLinearLayout root. inflate turns the layout into a detached view tree, optionally adds it
 * to a parent, and passes it to bind. bind looks up each child by id inside that tree and builds
 * the binding only when every lookup succeeds. Callers then read the public final fields, which
 * the private constructor sets once, so an instance reflects one inflated tree.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MaxHeightScrollView;
import com.xw.repo.XEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class RefundReturnMethodsPopupBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot. It is private, so callers reach it only
     * through that method.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * Every public view field is non-null once bind returns, because bind throws before
     * construction if any lookup fails.
     */
    @NonNull
    public final ShapeButton btnConfirm;

    @NonNull
    public final MagicIndicator dateIndicator;

    /**
     * The three XEditText fields are only located by bind; their contents are not read or checked
     * here.
     */
    @NonNull
    public final XEditText etAlipayAccount;

    @NonNull
    public final XEditText etAlipayName;

    @NonNull
    public final XEditText etExpressNumber;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivExpressNum;

    @NonNull
    public final ImageView ivExpressTips;

    @NonNull
    public final ImageView ivOptionByExpress;

    @NonNull
    public final ImageView ivOptionPickUp;

    @NonNull
    public final LinearLayout llContentByExpress;

    @NonNull
    public final LinearLayout llContentLayout;

    @NonNull
    public final LinearLayout llContentPickUp;

    @NonNull
    public final MaxHeightScrollView maxScrollView;

    @NonNull
    public final RelativeLayout rlOptionByExpress;

    @NonNull
    public final RelativeLayout rlOptionPickUp;

    @NonNull
    public final RecyclerView rvDate;

    @NonNull
    public final ShapeLinearLayout sllLayoutByExpress;

    @NonNull
    public final ShapeLinearLayout sllLayoutPickUp;

    @NonNull
    public final SuperTextView stvTypeExpress;

    @NonNull
    public final TextView tvAlipayAccountTitle;

    @NonNull
    public final TextView tvAlipayNameTitle;

    @NonNull
    public final TextView tvExpressEditTips;

    @NonNull
    public final TextView tvOptionByExpressTitle;

    @NonNull
    public final TextView tvOptionPickUpTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind, which has already found each argument under
     * rootView.
     */
    private RefundReturnMethodsPopupBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeButton btnConfirm,
            @NonNull MagicIndicator dateIndicator,
            @NonNull XEditText etAlipayAccount,
            @NonNull XEditText etAlipayName,
            @NonNull XEditText etExpressNumber,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivExpressNum,
            @NonNull ImageView ivExpressTips,
            @NonNull ImageView ivOptionByExpress,
            @NonNull ImageView ivOptionPickUp,
            @NonNull LinearLayout llContentByExpress,
            @NonNull LinearLayout llContentLayout,
            @NonNull LinearLayout llContentPickUp,
            @NonNull MaxHeightScrollView maxScrollView,
            @NonNull RelativeLayout rlOptionByExpress,
            @NonNull RelativeLayout rlOptionPickUp,
            @NonNull RecyclerView rvDate,
            @NonNull ShapeLinearLayout sllLayoutByExpress,
            @NonNull ShapeLinearLayout sllLayoutPickUp,
            @NonNull SuperTextView stvTypeExpress,
            @NonNull TextView tvAlipayAccountTitle,
            @NonNull TextView tvAlipayNameTitle,
            @NonNull TextView tvExpressEditTips,
            @NonNull TextView tvOptionByExpressTitle,
            @NonNull TextView tvOptionPickUpTitle,
            @NonNull TextView tvTitle) {
        // Assignments only: the constructor does no checks and relies on bind to have verified
        // that each view exists.
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.dateIndicator = dateIndicator;
        this.etAlipayAccount = etAlipayAccount;
        this.etAlipayName = etAlipayName;
        this.etExpressNumber = etExpressNumber;
        this.ivClose = ivClose;
        this.ivExpressNum = ivExpressNum;
        this.ivExpressTips = ivExpressTips;
        this.ivOptionByExpress = ivOptionByExpress;
        this.ivOptionPickUp = ivOptionPickUp;
        this.llContentByExpress = llContentByExpress;
        this.llContentLayout = llContentLayout;
        this.llContentPickUp = llContentPickUp;
        this.maxScrollView = maxScrollView;
        this.rlOptionByExpress = rlOptionByExpress;
        this.rlOptionPickUp = rlOptionPickUp;
        this.rvDate = rvDate;
        this.sllLayoutByExpress = sllLayoutByExpress;
        this.sllLayoutPickUp = sllLayoutPickUp;
        this.stvTypeExpress = stvTypeExpress;
        this.tvAlipayAccountTitle = tvAlipayAccountTitle;
        this.tvAlipayNameTitle = tvAlipayNameTitle;
        this.tvExpressEditTips = tvExpressEditTips;
        this.tvOptionByExpressTitle = tvOptionByExpressTitle;
        this.tvOptionPickUpTitle = tvOptionPickUpTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * The return type narrows ViewBinding's View to ShapeLinearLayout, so callers get the concrete
     * root type without casting.
     */
    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    @NonNull
    public static RefundReturnMethodsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundReturnMethodsPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attachment is left to the explicit addView,
        // so bind receives the layout root rather than the parent the inflater would otherwise
        // return.
        View root = inflater.inflate(R.layout.refund_return_methods_popup, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundReturnMethodsPopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Every failed lookup breaks out of this labeled block, jumping past the return to the
        // throw below with id still set to the failing lookup's id.
        missingId: {
            // Lookups run in field order, so when several views are missing the message names the
            // earliest one. For example, with both btn_confirm and tv_title absent, it reports
            // btn_confirm.
            id = R.id.btn_confirm;
            // findChildViewById is generic, so its result is cast to the local's type. A view with
            // this id but of another class fails with ClassCastException rather than taking the
            // missing-id path.
            ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.date_indicator;
            MagicIndicator dateIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dateIndicator == null) {
                break missingId;
            }

            // Both Alipay inputs and the express number input are required; a layout variant
            // without any of them fails the whole bind.
            id = R.id.et_alipay_account;
            XEditText etAlipayAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAlipayAccount == null) {
                break missingId;
            }

            id = R.id.et_alipay_name;
            XEditText etAlipayName = ViewBindings.findChildViewById(rootView, id);
            if (etAlipayName == null) {
                break missingId;
            }

            id = R.id.et_express_number;
            XEditText etExpressNumber = ViewBindings.findChildViewById(rootView, id);
            if (etExpressNumber == null) {
                break missingId;
            }

            // Other bindings also use the id iv_close. The search covers only the descendants of
            // this rootView, so matching views in other trees are never picked up.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_express_num;
            ImageView ivExpressNum = ViewBindings.findChildViewById(rootView, id);
            if (ivExpressNum == null) {
                break missingId;
            }

            id = R.id.iv_express_tips;
            ImageView ivExpressTips = ViewBindings.findChildViewById(rootView, id);
            if (ivExpressTips == null) {
                break missingId;
            }

            id = R.id.iv_option_by_express;
            ImageView ivOptionByExpress = ViewBindings.findChildViewById(rootView, id);
            if (ivOptionByExpress == null) {
                break missingId;
            }

            id = R.id.iv_option_pick_up;
            ImageView ivOptionPickUp = ViewBindings.findChildViewById(rootView, id);
            if (ivOptionPickUp == null) {
                break missingId;
            }

            id = R.id.ll_content_by_express;
            LinearLayout llContentByExpress = ViewBindings.findChildViewById(rootView, id);
            if (llContentByExpress == null) {
                break missingId;
            }

            id = R.id.ll_content_layout;
            LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContentLayout == null) {
                break missingId;
            }

            id = R.id.ll_content_pick_up;
            LinearLayout llContentPickUp = ViewBindings.findChildViewById(rootView, id);
            if (llContentPickUp == null) {
                break missingId;
            }

            // The view with this id must be the app's MaxHeightScrollView or a subclass of it; a
            // plain ScrollView would fail the cast on assignment.
            id = R.id.max_scroll_view;
            MaxHeightScrollView maxScrollView = ViewBindings.findChildViewById(rootView, id);
            if (maxScrollView == null) {
                break missingId;
            }

            // Option rows for both methods are required; bind does not choose between them or set
            // their visibility.
            id = R.id.rl_option_by_express;
            RelativeLayout rlOptionByExpress = ViewBindings.findChildViewById(rootView, id);
            if (rlOptionByExpress == null) {
                break missingId;
            }

            id = R.id.rl_option_pick_up;
            RelativeLayout rlOptionPickUp = ViewBindings.findChildViewById(rootView, id);
            if (rlOptionPickUp == null) {
                break missingId;
            }

            // rvDate is found as a plain RecyclerView. The binding attaches no adapter or layout
            // manager, so callers must set those.
            id = R.id.rv_date;
            RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
            if (rvDate == null) {
                break missingId;
            }

            id = R.id.sll_layout_by_express;
            ShapeLinearLayout sllLayoutByExpress = ViewBindings.findChildViewById(rootView, id);
            if (sllLayoutByExpress == null) {
                break missingId;
            }

            id = R.id.sll_layout_pick_up;
            ShapeLinearLayout sllLayoutPickUp = ViewBindings.findChildViewById(rootView, id);
            if (sllLayoutPickUp == null) {
                break missingId;
            }

            id = R.id.stv_type_express;
            SuperTextView stvTypeExpress = ViewBindings.findChildViewById(rootView, id);
            if (stvTypeExpress == null) {
                break missingId;
            }

            id = R.id.tv_alipay_account_title;
            TextView tvAlipayAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlipayAccountTitle == null) {
                break missingId;
            }

            id = R.id.tv_alipay_name_title;
            TextView tvAlipayNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlipayNameTitle == null) {
                break missingId;
            }

            // Text views are only located; their text stays as the layout defines it.
            id = R.id.tv_express_edit_tips;
            TextView tvExpressEditTips = ViewBindings.findChildViewById(rootView, id);
            if (tvExpressEditTips == null) {
                break missingId;
            }

            id = R.id.tv_option_by_express_title;
            TextView tvOptionByExpressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionByExpressTitle == null) {
                break missingId;
            }

            id = R.id.tv_option_pick_up_title;
            TextView tvOptionPickUpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionPickUpTitle == null) {
                break missingId;
            }

            // This is the last lookup; reaching the next line means all 26 views were found.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // ShapeLinearLayout. The child lookups above do not check the root's own type.
            return new RefundReturnMethodsPopupBinding((ShapeLinearLayout) rootView, btnConfirm,
                    dateIndicator, etAlipayAccount, etAlipayName, etExpressNumber, ivClose,
                    ivExpressNum, ivExpressTips, ivOptionByExpress, ivOptionPickUp,
                    llContentByExpress, llContentLayout, llContentPickUp, maxScrollView,
                    rlOptionByExpress, rlOptionPickUp, rvDate, sllLayoutByExpress, sllLayoutPickUp,
                    stvTypeExpress, tvAlipayAccountTitle, tvAlipayNameTitle, tvExpressEditTips,
                    tvOptionByExpressTitle, tvOptionPickUpTitle, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into a name like
        // package:id/tv_title for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, so callers that want to catch layout
        // mismatches must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
