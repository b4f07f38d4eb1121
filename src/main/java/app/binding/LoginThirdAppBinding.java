/*
 * Wraps the third-app login layout: a ConstraintLayout with a privacy checkbox, an app bar frame,
 * a close icon, and phone, password, QQ and WeChat login controls. inflate loads the layout and
 * passes its root to bind. bind looks up nine children by id in a fixed order and constructs the
 * binding only when all of them are found. Two of them, tv_login_by_other and tv_login_title, are
 * required but not kept, so the binding exposes seven children plus the root. Any failed lookup
 * hands that child's resource name to Failures.fail.
 */
package app.binding;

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

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.ImgTextActionView;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class LoginThirdAppBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CheckBox agreePrivacyCheck;

    public final FrameLayout appBarLayout;

    public final ImageView closeIcon;

    public final TextView loginByPhone;

    public final ShapeTextView loginByPwd;

    public final ImgTextActionView loginByQq;

    public final ShapeLinearLayout loginByWechat;

    public LoginThirdAppBinding(ConstraintLayout rootView,
            CheckBox agreePrivacyCheck, FrameLayout appBarLayout,
            ImageView closeIcon, TextView loginByPhone,
            ShapeTextView loginByPwd, ImgTextActionView loginByQq,
            ShapeLinearLayout loginByWechat) {
        this.rootView = rootView;
        this.agreePrivacyCheck = agreePrivacyCheck;
        this.appBarLayout = appBarLayout;
        this.closeIcon = closeIcon;
        this.loginByPhone = loginByPhone;
        this.loginByPwd = loginByPwd;
        this.loginByQq = loginByQq;
        this.loginByWechat = loginByWechat;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginThirdAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginThirdAppBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params derived from parent
        // without adding it; a true attachToParent with a null parent fails at addView below.
        View root = inflater.inflate(R.layout.login_by_third_app_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginThirdAppBinding bind(@NonNull View rootView) {
        // Every required child view is checked in turn; the first missing one is reported by its id.
        int id;
        // The lookups run in the order written, so a layout missing both cb_agree_privacy and
        // iv_close reports only cb_agree_privacy, the first one checked.
        missingId: {
            id = R.id.cb_agree_privacy;
            CheckBox agreePrivacyCheck = ViewFinder.findChildViewById(R.id.cb_agree_privacy, rootView);
            if (agreePrivacyCheck == null) {
                break missingId;
            }

            id = R.id.fl_app_bar_layout;
            FrameLayout appBarLayout = ViewFinder.findChildViewById(R.id.fl_app_bar_layout, rootView);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeIcon = ViewFinder.findChildViewById(R.id.iv_close, rootView);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.login_by_phone;
            TextView loginByPhone = ViewFinder.findChildViewById(R.id.login_by_phone, rootView);
            if (loginByPhone == null) {
                break missingId;
            }

            id = R.id.login_by_pwd;
            ShapeTextView loginByPwd = ViewFinder.findChildViewById(R.id.login_by_pwd, rootView);
            if (loginByPwd == null) {
                break missingId;
            }

            id = R.id.login_by_qq;
            ImgTextActionView loginByQq = ViewFinder.findChildViewById(R.id.login_by_qq, rootView);
            if (loginByQq == null) {
                break missingId;
            }

            id = R.id.login_by_wechat;
            ShapeLinearLayout loginByWechat = ViewFinder.findChildViewById(R.id.login_by_wechat, rootView);
            if (loginByWechat == null) {
                break missingId;
            }

            // This lookup and the next only require the alternative-login text and the title to
            // exist; their results are dropped when the binding is built.
            id = R.id.tv_login_by_other;
            TextView tvLoginByOther = ViewFinder.findChildViewById(R.id.tv_login_by_other, rootView);
            if (tvLoginByOther == null) {
                break missingId;
            }

            id = R.id.tv_login_title;
            TextView tvLoginTitle = ViewFinder.findChildViewById(R.id.tv_login_title, rootView);
            if (tvLoginTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs
            // only after all nine lookups have succeeded.
            return new LoginThirdAppBinding((ConstraintLayout) rootView, agreePrivacyCheck,
                    appBarLayout, closeIcon, loginByPhone, loginByPwd, loginByQq, loginByWechat);
        }
        // getResourceName gives the "package:id/entry" form, so the failure message names the
        // child as it is written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
