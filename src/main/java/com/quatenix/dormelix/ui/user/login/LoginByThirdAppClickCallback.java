/*
 * Routes the clicks of the third-party login screen, one branch per control, and serves as both a
 * View.OnClickListener and a Kotlin Function1. Branch 0 goes back, and branch 1 shows a notice
 * dialog with a recover-account button. Branch 2 starts the WEIXIN login through LoginUtils with
 * the privacy checkbox state, branch 3 opens the password login, and any other branch opens the
 * phone login.
 */
package com.quatenix.dormelix.ui.user.login;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.LoginThirdAppBinding;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.dormelix.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LoginByThirdAppClickCallback implements Function1, View.OnClickListener {

    public final int branch;
    public final LoginByThirdAppFragment fragment;

    public LoginByThirdAppClickCallback(LoginByThirdAppFragment loginByThirdAppFragment, int branch) {
        this.branch = branch;
        this.fragment = loginByThirdAppFragment;
    }

    /** As the screen's click listener it runs its branch with the clicked view. */
    @Override
    public final void onClick(View view) {
        invoke(view);
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns Unit, so onClick can ignore the result.
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0: {
                this.fragment.requireActivity().onBackPressed();

                break;
            }
            case 1: {

                FragmentActivity activity = this.fragment.requireActivity();
                int defaultFlag = LoginUtils.DEFAULT_FLAG;
                // Each button of the notice dialog gets its own listener from another module,
                // built with the current activity.
                MessageDialog.build().setTitle("提示").setMessage("QQ登录已下线，请使用手机号或微信登录，如果未绑定手机号和微信，请点 找回账号。").setCancelButton("找回账号", new com.quatenix.dormelix.Classes.mall.myorder.main.OrderDialogClickListener(activity, 6)).setOkButton("知道了", new com.quatenix.dormelix.common.location.LocationFailActionClickListener(3)).show(activity);
                break;
            }
            case 2: {
                FragmentActivity activity2 = this.fragment.requireActivity();
                Object obj2 = this.fragment.binding;
                // The binding is cast to LoginThirdAppBinding to read agreePrivacyCheck;
                // loginWithWeChat starts no auth unless it is checked, and ShareAuthListener
                // receives the auth events.
                LoginUtils.loginWithWeChat(activity2, ((LoginThirdAppBinding) obj2).agreePrivacyCheck.isChecked(), new com.quatenix.dormelix.Classes.Mine.safe.ShareAuthListener(activity2, 1));
                break;
            }
            case 3: {
                // Navigation uses the fragment's NavController, so the destination id must be in
                // its nav graph.
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.login_by_pwd_fragment, null, null);
                break;
            }

            default: {

                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.login_by_phone_fragment, null, null);
            }
        }
        return unit;
    }
}
