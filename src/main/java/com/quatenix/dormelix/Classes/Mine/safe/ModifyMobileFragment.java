/*
 * First step of changing the password: it proves ownership of the logged-in user's mobile with an
 * SMS code. The mobile field is filled from UserInfoHelper and locked. The send button requests a
 * code and then starts a 90-second resend countdown, driven by mHandler posting mRunnable. The
 * confirm button checks the code with the server. On a positive result, ModifyPwdFragment opens in
 * a title-bar activity with mobile and code in its bundle, and this activity finishes. With no
 * logged-in user, the activity closes at once.
 */
package com.quatenix.dormelix.Classes.Mine.safe;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.BaseFragment;
import com.welrinix.ui.support.ActBundle;

import java.util.HashMap;
import java.util.Map;

public class ModifyMobileFragment extends BaseFragment implements View.OnClickListener {
    private Handler mHandler;
    private Button nextBtn;
    private ClearEditText mobileEt;
    private Button sendCodeBtn;
    private ClearEditText verifyEt;
    private Runnable mRunnable;
    /**
     * Seconds left before a new code can be requested; the Runnable resets it to 90 when it
     * reaches zero.
     */
    private int countDown = 90;

    /**
     * Uses the same type "forget" as sendVerifyCode, so the code is checked against the one sent
     * for this flow.
     */
    private void verifyMsgCode(final String mobile, final String code) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        hashMap.put("code", code);
        hashMap.put("type", "forget");
        HttpRequestBuilder.create("/app/common/checkcode").params(hashMap).method(1).build().compose(RxSchedulers.applySchedulers()).subscribe(new HttpResultCallback<HttpResult>(getBaseActivity()) {
            @Override
            protected void _onError(String error) {
                ToastUtils.showLong(error);
            }

            @Override
            protected void _onNext(HttpResult httpResult) {
                // Only a positive code moves on to the password page. Zero or a negative code is
                // a rejection.
                if (httpResult.code <= 0) {
                    ToastUtils.showLong(httpResult.message);
                    return;
                }
                // Both mobile and code are forwarded because ModifyPwdFragment sends them along
                // with the new password.
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mobile);
                bundle.putString("code", code);
                ActBundle bundle2 = new ActBundle(bundle, ModifyPwdFragment.class.getName());
                ProjectTitleBarFragmentActivity.startActivity(ModifyMobileFragment.this.getActivity(), bundle2);
                // Finishing takes this step off the back stack, so backing out of the password
                // page does not return here.
                ModifyMobileFragment.this.getActivity().finish();
            }
        });
    }

    /**
     * Shows the current count at once and schedules the first tick one second later. For example,
     * the button reads "(90)" straight away and "(89)" after one second.
     */
    public void beginCountDown() {
        this.sendCodeBtn.setBackgroundColor(getResources().getColor(R.color.C99));
        this.sendCodeBtn.setText("重新获取(" + this.countDown + ")");
        this.mHandler.postDelayed(this.mRunnable, 1000L);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_modify_mobile_view;
    }

    /**
     * "input_method" is the value of Context.INPUT_METHOD_SERVICE. The keyboard is hidden for both
     * fields before any validation toast appears.
     */
    public void hideInputMethod() {
        ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.mobileEt.getWindowToken(), 0);
        ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.verifyEt.getWindowToken(), 0);
    }

    /**
     * This must run before beginCountDown, which posts mRunnable through mHandler; onCreateView
     * calls it first.
     */
    public void initCountDown() {
        this.mHandler = new Handler();
        // Ticks once per second until the resend button is enabled again
        this.mRunnable = new Runnable() {
            @Override
            public void run() {
                ModifyMobileFragment.this.countDown--;
                // Each tick decrements and then reposts while the count is still positive. From 2,
                // the count drops to 1, the button shows "(1)" and another tick is queued. On the
                // next tick it drops to 0, and the button's default background, clickability and
                // label come back, with the count reset to 90.
                if (ModifyMobileFragment.this.countDown > 0) {
                    ModifyMobileFragment.this.mHandler.postDelayed(this, 1000L);
                    ModifyMobileFragment.this.sendCodeBtn.setBackgroundColor(ModifyMobileFragment.this.getResources().getColor(R.color.C99));
                    ModifyMobileFragment.this.sendCodeBtn.setClickable(false);
                    ModifyMobileFragment.this.sendCodeBtn.setVisibility(View.VISIBLE);
                    Button button = ModifyMobileFragment.this.sendCodeBtn;
                    button.setText("重新获取(" + ModifyMobileFragment.this.countDown + ")");
                    return;
                }
                ModifyMobileFragment.this.mHandler.removeCallbacks(this);
                ModifyMobileFragment.this.sendCodeBtn.setBackgroundResource(R.drawable.sys_default_import_button_bg);
                ModifyMobileFragment.this.sendCodeBtn.setClickable(true);
                ModifyMobileFragment.this.sendCodeBtn.setVisibility(View.VISIBLE);
                ModifyMobileFragment.this.sendCodeBtn.setText("获取验证码");
                ModifyMobileFragment.this.countDown = 90;
            }
        };
    }

    @Override
    public void onClick(View view) {
        // Both buttons first reject an empty mobile, then one that fails
        // CommonUtils.isMobileNumber. The confirm button also requires a non-empty code.
        switch (view.getId()) {
            case R.id.register_forget_mobile_send:
                hideInputMethod();
                String mobile = this.mobileEt.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showLong("手机号不能为空");
                    return;
                } else if (!CommonUtils.isMobileNumber(mobile)) {
                    ToastUtils.showLong("手机号异常");
                    return;
                } else {
                    sendVerifyCode(mobile);
                    return;
                }
            case R.id.register_forget_sure_btn:
                hideInputMethod();
                String confirmMobile = this.mobileEt.getText().toString();
                if (TextUtils.isEmpty(confirmMobile)) {
                    ToastUtils.showLong("手机号不能为空");
                    return;
                } else if (!CommonUtils.isMobileNumber(confirmMobile)) {
                    ToastUtils.showLong("手机号异常");
                    return;
                } else {
                    String code = this.verifyEt.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showLong("验证码不能为空");
                        return;
                    } else {
                        verifyMsgCode(confirmMobile, code);
                        return;
                    }
                }
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        initCountDown();
        this.mobileEt = (ClearEditText) view.findViewById(R.id.register_forget_mobile_et);
        Button sendButton = (Button) view.findViewById(R.id.register_forget_mobile_send);
        this.sendCodeBtn = sendButton;
        sendButton.setOnClickListener(this);
        this.verifyEt = (ClearEditText) view.findViewById(R.id.register_forget_verify_et);
        Button sureButton = (Button) view.findViewById(R.id.register_forget_sure_btn);
        this.nextBtn = sureButton;
        sureButton.setOnClickListener(this);
        // Without a logged-in user, a toast is shown and the activity finishes, but the view is
        // still returned.
        if (CommonUtils.isLoggedIn()) {
            // Disabling the field keeps the verification tied to the account's own mobile.
            this.mobileEt.setText(UserInfoHelper.getUser().mobile);
            this.mobileEt.setEnabled(false);
            this.verifyEt.requestFocus();
        } else {
            ToastUtils.showLong("权限错误");
            getActivity().finish();
        }
        return view;
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Drops any pending tick so the Runnable stops touching the button once the view is gone,
        // then releases the Runnable.
        this.mHandler.removeCallbacks(this.mRunnable);
        if (this.mRunnable != null) {
            this.mRunnable = null;
        }
    }

    public void sendVerifyCode(String mobile) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        hashMap.put("type", "forget");
        HttpRequestBuilder.create("/app/common/sendcode").params(hashMap).method(1).build().compose(RxSchedulers.applySchedulers()).subscribe(new HttpResultCallback<HttpResult>(getBaseActivity()) {
            @Override
            protected void _onError(String error) {
                ToastUtils.showLong(error);
            }

            @Override
            protected void _onNext(HttpResult httpResult) {
                // The server message is shown if present. Unlike verifyMsgCode, this does not
                // check httpResult.code: any response that reaches _onNext starts the countdown.
                if (!TextUtils.isEmpty(httpResult.message)) {
                    ToastUtils.showLong(httpResult.message);
                }
                ModifyMobileFragment.this.beginCountDown();
            }
        });
    }
}
