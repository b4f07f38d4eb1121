/*
 * Binds the login_by_phone_fragment_layout tree and exposes twelve of its views as final fields,
 * plus the ConstraintLayout root. inflate either returns the tree unattached or adds it to a given
 * parent, then hands the root to bind. bind searches for each required id in turn and builds the
 * binding only when all twelve are present; otherwise it throws with the resource name of the
 * first missing id. No state is shared beyond the references captured at construction.
 */
package com.quatenix.dormelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class LoginByPhoneFragmentLayoutBinding implements ViewBinding {
    /**
     * Reachable only through getRoot, which returns it as ConstraintLayout rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeButton btnGetCode;

    @NonNull
    public final CheckBox cbAgreePrivacy;

    @NonNull
    public final ClearEditText etPhone;

    @NonNull
    public final FrameLayout flAppBarLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPhoneIcon;

    @NonNull
    public final ImgTextActionView loginByPwd;

    @NonNull
    public final ImgTextActionView loginByQq;

    @NonNull
    public final ImgTextActionView loginByWechat;

    @NonNull
    public final RelativeLayout rlPhoneRoot;

    @NonNull
    public final TextView tvLoginByOther;

    @NonNull
    public final TextView tvLoginTitle;

    /**
     * Only bind calls this, after every view has passed its null check, so none of the fields can
     * hold null.
     */
    private LoginByPhoneFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton btnGetCode,
            @NonNull CheckBox cbAgreePrivacy, @NonNull ClearEditText etPhone, @NonNull FrameLayout flAppBarLayout,
            @NonNull ImageView ivClose, @NonNull ImageView ivPhoneIcon, @NonNull ImgTextActionView loginByPwd,
            @NonNull ImgTextActionView loginByQq, @NonNull ImgTextActionView loginByWechat,
            @NonNull RelativeLayout rlPhoneRoot, @NonNull TextView tvLoginByOther, @NonNull TextView tvLoginTitle) {
        this.rootView = rootView;
        this.btnGetCode = btnGetCode;
        this.cbAgreePrivacy = cbAgreePrivacy;
        this.etPhone = etPhone;
        this.flAppBarLayout = flAppBarLayout;
        this.ivClose = ivClose;
        this.ivPhoneIcon = ivPhoneIcon;
        this.loginByPwd = loginByPwd;
        this.loginByQq = loginByQq;
        this.loginByWechat = loginByWechat;
        this.rlPhoneRoot = rlPhoneRoot;
        this.tvLoginByOther = tvLoginByOther;
        this.tvLoginTitle = tvLoginTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root carries no
     * parent-derived layout parameters.
     */
    @NonNull
    public static LoginByPhoneFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true the parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static LoginByPhoneFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's root itself; with true the inflater would
        // return parent instead, and bind would then search the wrong view and cast it.
        View root = inflater.inflate(R.layout.login_by_phone_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go through ViewBindings.findChildViewById on rootView; a view whose class does not
     * fit the declared local type throws ClassCastException at assignment, not a null result.
     */
    @NonNull
    public static LoginByPhoneFragmentLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is updated before every lookup, so at a break it always holds the id that failed.
        missingId: {
            id = R.id.btn_get_code;
            ShapeButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetCode == null) {
                break missingId;
            }

            id = R.id.cb_agree_privacy;
            CheckBox cbAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreePrivacy == null) {
                break missingId;
            }

            // et_phone also appears in the bind-personal-info binding; each binding searches only
            // its own root, so the shared id does not mix the two trees.
            id = R.id.et_phone;
            ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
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

            id = R.id.iv_phone_icon;
            ImageView ivPhoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneIcon == null) {
                break missingId;
            }

            // The three login_by_* ids must each be an ImgTextActionView in this layout; the
            // third-app binding declares some of the same ids with other classes, and each binding
            // must match its own layout.
            id = R.id.login_by_pwd;
            ImgTextActionView loginByPwd = ViewBindings.findChildViewById(rootView, id);
            if (loginByPwd == null) {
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

            id = R.id.rl_phone_root;
            RelativeLayout rlPhoneRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlPhoneRoot == null) {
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

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // with all twelve views present.
            return new LoginByPhoneFragmentLayoutBinding((ConstraintLayout) rootView, btnGetCode, cbAgreePrivacy,
                    etPhone, flAppBarLayout, ivClose, ivPhoneIcon, loginByPwd, loginByQq, loginByWechat, rlPhoneRoot,
                    tvLoginByOther, tvLoginTitle);
        }
        // Runs only after a break, turning the failing int id into its package:type/entry name,
        // e.g. one ending in id/tv_login_title when that is the first view absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
