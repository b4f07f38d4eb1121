/*
 * Wraps one inflated login_bind_personal_info_layout tree and keeps typed references to nine of
 * its views, so later code reads fields instead of searching the tree again. Both inflate
 * overloads end in bind. bind looks up every required id beneath the root in a fixed order, then
 * either builds the binding or throws naming the first id it could not find. After construction
 * nothing is looked up again, so the fields stay tied to the tree that was bound.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;

public final class LoginBindPersonalInfoLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
     * root to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeButton btnSave;

    @NonNull
    public final ClearEditText etNickname;

    @NonNull
    public final ClearEditText etPhone;

    @NonNull
    public final ClearEditText etSmsCode;

    @NonNull
    public final ShapeFrameLayout flNicknameParent;

    @NonNull
    public final ShapeRelativeLayout rlBindPhoneParent;

    @NonNull
    public final TextView tvGetSmsCode;

    @NonNull
    public final TextView tvNicknameTips;

    @NonNull
    public final TextView tvTips;

    private LoginBindPersonalInfoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton btnSave,
            @NonNull ClearEditText etNickname, @NonNull ClearEditText etPhone, @NonNull ClearEditText etSmsCode,
            @NonNull ShapeFrameLayout flNicknameParent, @NonNull ShapeRelativeLayout rlBindPhoneParent,
            @NonNull TextView tvGetSmsCode, @NonNull TextView tvNicknameTips, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etNickname = etNickname;
        this.etPhone = etPhone;
        this.etSmsCode = etSmsCode;
        this.flNicknameParent = flNicknameParent;
        this.rlBindPhoneParent = rlBindPhoneParent;
        this.tvGetSmsCode = tvGetSmsCode;
        this.tvNicknameTips = tvNicknameTips;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container until
     * someone adds it to one.
     */
    @NonNull
    public static LoginBindPersonalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails with a NullPointerException at addView,
     * so attaching requires a parent.
     */
    @NonNull
    public static LoginBindPersonalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root rather than parent, which
        // is what bind needs; parent still lets the inflater build matching layout parameters, and
        // the add happens separately below.
        View root = inflater.inflate(R.layout.login_bind_personal_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view found under an id but of a class not assignable to the local's type throws
     * ClassCastException at that assignment, because the lookup's generic return is unchecked.
     */
    @NonNull
    public static LoginBindPersonalInfoLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The order of these checks decides which id is reported: if both et_phone and tv_tips
            // were absent, the message names et_phone because its check comes first.
            id = R.id.btn_save;
            ShapeButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_nickname;
            ClearEditText etNickname = ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.et_phone;
            ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_sms_code;
            ClearEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (etSmsCode == null) {
                break missingId;
            }

            id = R.id.fl_nickname_parent;
            ShapeFrameLayout flNicknameParent = ViewBindings.findChildViewById(rootView, id);
            if (flNicknameParent == null) {
                break missingId;
            }

            id = R.id.rl_bind_phone_parent;
            ShapeRelativeLayout rlBindPhoneParent = ViewBindings.findChildViewById(rootView, id);
            if (rlBindPhoneParent == null) {
                break missingId;
            }

            id = R.id.tv_get_sms_code;
            TextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetSmsCode == null) {
                break missingId;
            }

            id = R.id.tv_nickname_tips;
            TextView tvNicknameTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNicknameTips == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout; any other root class throws
            // ClassCastException here even when all nine views were found.
            return new LoginBindPersonalInfoLayoutBinding((ConstraintLayout) rootView, btnSave, etNickname, etPhone,
                    etSmsCode, flNicknameParent, rlBindPhoneParent, tvGetSmsCode, tvNicknameTips, tvTips);
        }
        // Reached only through a break; getResourceName turns the int into a package:type/entry
        // string, so a missing btn_save gives a name ending in id/btn_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
