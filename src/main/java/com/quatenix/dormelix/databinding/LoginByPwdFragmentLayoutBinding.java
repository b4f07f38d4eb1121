/*
 * Binds the login_by_pwd_fragment_layout tree: thirteen views become public final fields, and the
 * root is kept privately for getRoot. The flow is inflate, then bind. bind checks each id in a set
 * order and stops at the first one absent, throwing with that id's resource name; only a complete
 * set produces an instance. Because the constructor is private, every instance comes from bind
 * with all references filled.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.ImgTextActionView;

public final class LoginByPwdFragmentLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; private so the root is read through the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeButton btnLogin;

    @NonNull
    public final CheckBox cbAgreePrivacy;

    @NonNull
    public final ClearEditText etAccount;

    @NonNull
    public final ClearEditText etPwd;

    @NonNull
    public final FrameLayout flAppBarLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImgTextActionView loginByPhone;

    @NonNull
    public final ImgTextActionView loginByQq;

    @NonNull
    public final ImgTextActionView loginByWechat;

    @NonNull
    public final TextView tvForgetAccount;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvLoginByOther;

    @NonNull
    public final TextView tvLoginTitle;

    private LoginByPwdFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton btnLogin,
            @NonNull CheckBox cbAgreePrivacy, @NonNull ClearEditText etAccount, @NonNull ClearEditText etPwd,
            @NonNull FrameLayout flAppBarLayout, @NonNull ImageView ivClose, @NonNull ImgTextActionView loginByPhone,
            @NonNull ImgTextActionView loginByQq, @NonNull ImgTextActionView loginByWechat,
            @NonNull TextView tvForgetAccount, @NonNull TextView tvForgetPassword, @NonNull TextView tvLoginByOther,
            @NonNull TextView tvLoginTitle) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbAgreePrivacy = cbAgreePrivacy;
        this.etAccount = etAccount;
        this.etPwd = etPwd;
        this.flAppBarLayout = flAppBarLayout;
        this.ivClose = ivClose;
        this.loginByPhone = loginByPhone;
        this.loginByQq = loginByQq;
        this.loginByWechat = loginByWechat;
        this.tvForgetAccount = tvForgetAccount;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLoginByOther = tvLoginByOther;
        this.tvLoginTitle = tvLoginTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with parent null and attachToParent false; the caller adds the returned root to a
     * container itself if needed.
     */
    @NonNull
    public static LoginByPwdFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling this with attachToParent true and parent null ends in a NullPointerException on
     * parent.addView.
     */
    @NonNull
    public static LoginByPwdFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is always passed to the inflater so that it returns the inflated root, not parent;
        // attaching, when asked for, is done by addView on the next lines.
        View root = inflater.inflate(R.layout.login_by_pwd_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view found under one of these ids but of an unassignable class fails with
     * ClassCastException at the typed assignment, since findChildViewById returns an unchecked
     * generic type.
     */
    @NonNull
    public static LoginByPwdFragmentLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each failed check breaks out with id still set to the id it searched for, which the code
        // after the block resolves into the error message.
        missingId: {
            id = R.id.btn_login;
            ShapeButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cb_agree_privacy;
            CheckBox cbAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreePrivacy == null) {
                break missingId;
            }

            // The account and password fields are checked third and fourth; if et_account and
            // et_pwd were both absent, only et_account would be reported.
            id = R.id.et_account;
            ClearEditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            ClearEditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.fl_app_bar_layout;
            FrameLayout flAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (flAppBarLayout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // In this layout login_by_phone must be an ImgTextActionView, whereas the third-app
            // binding reads the same id as a TextView; each binding follows its own layout's view
            // class.
            id = R.id.login_by_phone;
            ImgTextActionView loginByPhone = ViewBindings.findChildViewById(rootView, id);
            if (loginByPhone == null) {
                break missingId;
            }

            id = R.id.login_by_qq;
            ImgTextActionView loginByQq = ViewBindings.findChildViewById(rootView, id);
            if (loginByQq == null) {
                break missingId;
            }

            id = R.id.login_by_wechat;
            ImgTextActionView loginByWechat = ViewBindings.findChildViewById(rootView, id);
            if (loginByWechat == null) {
                break missingId;
            }

            id = R.id.tv_forget_account;
            TextView tvForgetAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetAccount == null) {
                break missingId;
            }

            id = R.id.tv_forget_password;
            TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.tv_login_by_other;
            TextView tvLoginByOther = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginByOther == null) {
                break missingId;
            }

            id = R.id.tv_login_title;
            TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTitle == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a layout with another root class throws
            // ClassCastException here despite all thirteen lookups succeeding.
            return new LoginByPwdFragmentLayoutBinding((ConstraintLayout) rootView, btnLogin, cbAgreePrivacy,
                    etAccount, etPwd, flAppBarLayout, ivClose, loginByPhone, loginByQq, loginByWechat, tvForgetAccount,
                    tvForgetPassword, tvLoginByOther, tvLoginTitle);
        }
        // Only reached by a break; getResourceName gives a package:type/entry string, e.g. one
        // ending in id/tv_forget_password if that view is the first missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
