/*
 * Lets a user finish account setup after login: enter a nickname, bind a mobile number with an SMS
 * code, or both, depending on loginType and errorCode from the arguments. initViews reads those
 * fields, so initData must have run first. Which rows are visible then decides both which
 * parameters getPageParams sends and which inputs FormTextWatcher checks before enabling the save
 * button. Saving goes through LoginUtils; results of the bindInfo paths are passed to
 * LoginResultHandler, and a 60-second countdown blocks resending SMS codes.
 */
package com.quatenix.dormelix.ui.user.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.quatenix.dormelix.databinding.LoginBindPersonalInfoLayoutBinding;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.page.VBQMUIFragment;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class BindPersonalInfoFragment extends VBQMUIFragment<LoginBindPersonalInfoLayoutBinding> {
    /**
     * 跳转到个人资料界面的原因
     * -1005：绑定手机号
     */
    private int errorCode;
    /**
     * Parameters from the "extraParams" argument; never null after initData, and copied into every
     * request by getPageParams so the page's own fields are added on top.
     */
    private HashMap<String, String> extraRequestParams;
    /**
     * 1 shows only the nickname row and saves through bindInfo; when errorCode is not -1003, 2
     * saves through bindSocial and any other value through bindOauth.
     */
    private int loginType;

    @Override
    public void doBusiness() {
    }

    @Override
    public void initData(@NotNull Bundle bundle) {
        // Missing keys read as 0, which matches none of the cases handled below (1, -1003, -1005).
        loginType = bundle.getInt("loginType");
        errorCode = bundle.getInt("errorCode");
        // An absent or null "extraParams" becomes an empty map so getPageParams can always copy
        // it.
        if (bundle.getSerializable("extraParams") != null) {
            extraRequestParams = (HashMap<String, String>) bundle.getSerializable("extraParams");
        } else {
            extraRequestParams = new HashMap<>();
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        titleBarDelegate.setTitle("完善资料");
        // One watcher serves all three fields and recomputes the button state on any change.
        FormTextWatcher textWatcher = new FormTextWatcher();
        mViewBinding.etNickname.addTextChangedListener(textWatcher);
        mViewBinding.etPhone.addTextChangedListener(textWatcher);
        mViewBinding.etSmsCode.addTextChangedListener(textWatcher);
        // Clicks on both views are routed to onDebounceClick.
        applyDebounceClickListener(mViewBinding.btnSave, mViewBinding.tvGetSmsCode);

        // loginType 1 keeps only the nickname row; otherwise -1005 keeps only the phone row and
        // relabels the page as phone binding; every other combination shows both rows.
        if (loginType == 1) {
            mViewBinding.rlBindPhoneParent.setVisibility(View.GONE);
        } else if (errorCode == -1005) {
            mViewBinding.flNicknameParent.setVisibility(View.GONE);
            mViewBinding.tvNicknameTips.setVisibility(View.GONE);
            titleBarDelegate.setTitle("绑定手机号");
            mViewBinding.tvTips.setText("绑定手机号，保障您的账户安全");
            mViewBinding.btnSave.setText("保存");
        }
    }

    @Override
    public void onDebounceClick(@NonNull View v) {
        if (v == mViewBinding.tvGetSmsCode) {
            // No request is sent unless the number passes RegexUtils.isMobileSimple; -1003 asks for the "connect_reg"
            // SMS type, every other case "modify_new".
            if (RegexUtils.isMobileSimple(mViewBinding.etPhone.getText().toString())) {
                LoginUtils
                        .sendVerifyCode(mViewBinding.etPhone.getText().toString(), errorCode == -1003 ? "connect_reg" : "modify_new")
                        .subscribe(new HttpResultCallback<HttpResult>(getActivity()) {
                            @Override
                            protected void _onError(String error) {
                                ToastUtils.showLong(error);
                            }

                            @Override
                            protected void _onNext(HttpResult data) {
                                // The countdown starts only after the server accepts the send; on
                                // error the link stays clickable for another try.
                                startCountDown();
                            }
                        });
            }
        } else if (v == mViewBinding.btnSave) {
            onClickStartBtn();
        }
    }

    private void onClickStartBtn() {
        Observable<HttpResult> observable = null;
        // loginType 1 and error -1003 return an observable handled here; the other paths are
        // handled inside LoginUtils and leave observable null.
        if (loginType == 1) {
            observable = LoginUtils.bindInfo(getPageParams());
        } else if (errorCode == -1003) {
            observable = LoginUtils.bindInfoWithError(getPageParams());
        } else {
            if (loginType == 2) {
                LoginUtils.bindSocial(getActivity(), getPageParams(), loginType);
            } else {
                LoginUtils.bindOauth(getActivity(), getPageParams(), loginType);
            }
        }
        if (observable != null) {
            observable.subscribe(new HttpResultCallback<HttpResult>(getActivity()) {
                @Override
                protected void _onError(String error) {
                    ToastUtils.showLong(error);
                }

                @Override
                protected void _onNext(HttpResult data) {
                    LoginResultHandler.handleLoginResult(getActivity(), data, null, loginType);
                }
            });
        }
    }

    /**
     * 完善信息页请求数据
     *
     * @return 参数
     */
    private HashMap<String, String> getPageParams() {
        // Copying leaves the stored map unchanged across repeated saves; page fields overwrite
        // extra keys with the same name.
        HashMap<String, String> pageParams = new HashMap<>(this.extraRequestParams);
        // Only visible rows contribute, so text left in a hidden field is never sent; with
        // loginType 1, for example, only user_name is added.
        if (mViewBinding.flNicknameParent.getVisibility() == View.VISIBLE) {
            pageParams.put("user_name", mViewBinding.etNickname.getText().toString().trim());
        }
        if (mViewBinding.rlBindPhoneParent.getVisibility() == View.VISIBLE) {
            pageParams.put("mobile", mViewBinding.etPhone.getText().toString().trim());
            pageParams.put("code", mViewBinding.etSmsCode.getText().toString().trim());
        }
        // Logs only the parameter names, never their values.
        LogUtils.e(GsonUtils.toJson(pageParams.keySet()));
        return pageParams;
    }

    private void startCountDown() {
        // interval emits 0, 1, 2 … once a second starting at once; take(61) with 60 - n turns
        // these into 60 down to 0, so the label shows 60s through 1s and resets on the final 0.
        // RxLife.to(this) ends the timer with the fragment's lifecycle.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .compose(RxSchedulers.applySchedulers())
                .to(RxLife.to(this))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Clearing the listener blocks another send until the final 0 tick
                        // attaches the debounce listener again.
                        mViewBinding.tvGetSmsCode.setOnClickListener(null);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (aLong > 0) {
                            SpanUtils.with(mViewBinding.tvGetSmsCode).append(aLong + "s").setForegroundColor(Color.parseColor("#999999")).create();
                        } else {
                            SpanUtils.with(mViewBinding.tvGetSmsCode).append("获取验证码").setForegroundColor(Color.parseColor("#05A2F9")).create();
                            applyDebounceClickListener(mViewBinding.tvGetSmsCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Enables the start button only when every visible row is filled: non-blank name, a mobile
     * passing RegexUtils.isMobileSimple, non-blank code.
     */
    private class FormTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The branch follows the rows initViews left visible: both rows need a non-blank name,
            // a mobile passing isMobileSimple and a non-blank code.
            if (mViewBinding.rlBindPhoneParent.getVisibility() == View.VISIBLE && mViewBinding.flNicknameParent.getVisibility() == View.VISIBLE) {
                mViewBinding.btnSave.setEnabled(!TextUtils.isEmpty(mViewBinding.etNickname.getText().toString().trim()) &&
                        RegexUtils.isMobileSimple(mViewBinding.etPhone.getText().toString()) &&
                        !TextUtils.isEmpty(mViewBinding.etSmsCode.getText().toString().trim()));
            } else if (mViewBinding.rlBindPhoneParent.getVisibility() == View.VISIBLE) {
                // Phone-only case (errorCode -1005): the nickname is not checked.
                mViewBinding.btnSave.setEnabled(RegexUtils.isMobileSimple(mViewBinding.etPhone.getText().toString()) &&
                        !TextUtils.isEmpty(mViewBinding.etSmsCode.getText().toString().trim()));
            } else if (mViewBinding.flNicknameParent.getVisibility() == View.VISIBLE) {
                // Nickname-only case (loginType 1): phone and code are not checked.
                mViewBinding.btnSave.setEnabled(!TextUtils.isEmpty(mViewBinding.etNickname.getText().toString().trim()));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
