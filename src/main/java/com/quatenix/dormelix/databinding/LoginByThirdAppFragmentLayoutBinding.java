/*
 * Binds the login_by_third_app_fragment_layout tree, holding nine of its views as typed final
 * fields and the ConstraintLayout root for getRoot. Both inflate forms pass the root to bind. bind
 * checks each required id in order and either constructs the binding or throws with the resource
 * name of the first id not found. Some ids shared with the other login bindings are read here as
 * different view classes, so this layout must declare them with these classes.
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

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.ImgTextActionView;

public final class LoginByThirdAppFragmentLayoutBinding implements ViewBinding {
    /**
     * Private and read only through getRoot, which narrows the root's type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbAgreePrivacy;

    @NonNull
    public final FrameLayout flAppBarLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView loginByPhone;

    @NonNull
    public final ShapeTextView loginByPwd;

    @NonNull
    public final ImgTextActionView loginByQq;

    @NonNull
    public final ShapeLinearLayout loginByWechat;

    @NonNull
    public final TextView tvLoginByOther;

    @NonNull
    public final TextView tvLoginTitle;

    /**
     * Only bind constructs instances, passing views it has already found non-null, so every field
     * is set.
     */
    private LoginByThirdAppFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgreePrivacy,
            @NonNull FrameLayout flAppBarLayout, @NonNull ImageView ivClose, @NonNull TextView loginByPhone,
            @NonNull ShapeTextView loginByPwd, @NonNull ImgTextActionView loginByQq,
            @NonNull ShapeLinearLayout loginByWechat, @NonNull TextView tvLoginByOther, @NonNull TextView tvLoginTitle) {
        this.rootView = rootView;
        this.cbAgreePrivacy = cbAgreePrivacy;
        this.flAppBarLayout = flAppBarLayout;
        this.ivClose = ivClose;
        this.loginByPhone = loginByPhone;
        this.loginByPwd = loginByPwd;
        this.loginByQq = loginByQq;
        this.loginByWechat = loginByWechat;
        this.tvLoginByOther = tvLoginByOther;
        this.tvLoginTitle = tvLoginTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, leaving the root without container layout parameters.
     */
    @NonNull
    public static LoginByThirdAppFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static LoginByThirdAppFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater returns the layout's own root rather than parent, which is the
        // view bind expects; adding to parent is done separately.
        View root = inflater.inflate(R.layout.login_by_third_app_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup's unchecked generic result is cast at assignment, so a view under the right id
     * but of an unassignable class throws ClassCastException.
     */
    @NonNull
    public static LoginByThirdAppFragmentLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.cb_agree_privacy;
            CheckBox cbAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreePrivacy == null) {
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

            // Here login_by_phone is read as TextView, login_by_pwd as ShapeTextView and
            // login_by_wechat as ShapeLinearLayout, while the phone and password bindings read
            // these same ids as ImgTextActionView; the class must match this layout.
            id = R.id.login_by_phone;
            TextView loginByPhone = ViewBindings.findChildViewById(rootView, id);
            if (loginByPhone == null) {
                break missingId;
            }

            id = R.id.login_by_pwd;
            ShapeTextView loginByPwd = ViewBindings.findChildViewById(rootView, id);
            if (loginByPwd == null) {
                break missingId;
            }

            id = R.id.login_by_qq;
            ImgTextActionView loginByQq = ViewBindings.findChildViewById(rootView, id);
            if (loginByQq == null) {
                break missingId;
            }

            id = R.id.login_by_wechat;
            ShapeLinearLayout loginByWechat = ViewBindings.findChildViewById(rootView, id);
            if (loginByWechat == null) {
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

            // The root must be a ConstraintLayout; any other root class throws ClassCastException
            // even after all nine views are found.
            return new LoginByThirdAppFragmentLayoutBinding((ConstraintLayout) rootView, cbAgreePrivacy, flAppBarLayout,
                    ivClose, loginByPhone, loginByPwd, loginByQq, loginByWechat, tvLoginByOther, tvLoginTitle);
        }
        // Reached only via a break; the failing int id becomes a package:type/entry name, e.g. one
        // ending in id/cb_agree_privacy when that first check fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
