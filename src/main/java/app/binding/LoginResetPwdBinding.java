/*
 * Binds the reset-password layout, login_reset_pwd, giving typed access to a submit Button and two
 * ClearEditText fields. inflate builds the tree and hands its root to bind. bind looks up
 * btn_sumbit, et_new_pwd and et_new_pwd_align in that order and builds the binding only if all
 * three exist. Otherwise it reports the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import views.ViewFinder;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;

/**
 * @Description : 登录 修改密码
 */
public final class LoginResetPwdBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnSumbit;

    @NonNull
    public final ClearEditText etNewPwd;

    /**
     * Bound to et_new_pwd_align, the second new-password field, which bind passes as the
     * constructor's last argument.
     */
    @NonNull
    public final ClearEditText etNewPwdAlign;

    public LoginResetPwdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSumbit,
                                @NonNull ClearEditText etNewPwd, @NonNull ClearEditText etNewPwdAlign) {
        this.rootView = rootView;
        this.btnSumbit = btnSumbit;
        this.etNewPwd = etNewPwd;
        this.etNewPwdAlign = etNewPwdAlign;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginResetPwdBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull View root = inflater.inflate(R.layout.login_reset_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginResetPwdBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // The lookup order decides which ID the error names. If btn_sumbit and et_new_pwd are
            // both absent, only btn_sumbit is reported.
            id = R.id.btn_sumbit;
            Button btnSumbit = ViewFinder.findChildViewById(R.id.btn_sumbit, rootView);
            if (btnSumbit == null) {
                break missingId;
            }

            id = R.id.et_new_pwd;
            ClearEditText etNewPwd = ViewFinder.findChildViewById(R.id.et_new_pwd, rootView);
            if (etNewPwd == null) {
                break missingId;
            }

            id = R.id.et_new_pwd_align;
            ClearEditText etNewPwdAlign = ViewFinder.findChildViewById(R.id.et_new_pwd_align, rootView);
            if (etNewPwdAlign == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout only after all three views were found. A root of
            // another type throws ClassCastException here.
            return new LoginResetPwdBinding((RelativeLayout) rootView, btnSumbit, etNewPwd,
                    etNewPwdAlign);
        }
        // The id variable still holds the ID of the lookup that failed, so the message names that
        // view's full resource name.
        Failures.throwNullPointer(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
