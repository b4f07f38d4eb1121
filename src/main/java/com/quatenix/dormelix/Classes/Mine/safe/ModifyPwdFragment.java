/*
 * Last step of changing the password. The user enters the new password twice, and after local
 * checks it is sent to /app/user/passwordModify. The request also carries the mobile and code that
 * ModifyMobileFragment put in the arguments. Views are bound in replaceButterKnifeBindView, the
 * submit button's listener is attached in threadDataInited, and onClick routes that button to
 * submit. A positive result code closes the screen through backClick.
 */
package com.quatenix.dormelix.Classes.Mine.safe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.HashMap;
import java.util.Map;

public class ModifyPwdFragment extends ProjectBaseFragment {
    Button btn_sumbit;
    ClearEditText et_new_pwd;
    ClearEditText et_new_pwd_aligin;

    /**
     * Checks run in this order: both trimmed fields non-empty, the first passing
     * CommTool.isValidPassword, then both equal. For example, "abc " and "abc" both trim to "abc"
     * and count as equal. If either field is empty, control falls through to the "请输入密码" toast at
     * the end.
     */
    private void submit() {
        String newPwd = this.et_new_pwd.getText().toString().trim();
        String newPwdAgain = this.et_new_pwd_aligin.getText().toString().trim();
        if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(newPwdAgain)) {
            if (!CommTool.isValidPassword(newPwd)) {
                ToastUtils.showLong("密码格式不正确");
                return;
            } else if (!newPwd.equals(newPwdAgain)) {
                ToastUtils.showLong("两次密码输入不一致");
                return;
            } else {
                // Mobile and code are read from the arguments bundle that ModifyMobileFragment
                // built after its code check.
                String mobile = getArguments().getString("mobile");
                String code = getArguments().getString("code");
                // Only the output of CommonUtils.encrypt goes into the request map.
                String encryptedPwd = CommonUtils.encrypt(newPwd);
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("mobile", mobile);
                hashMap.put("code", code);
                hashMap.put("password", encryptedPwd);
                HttpRequestBuilder.create("/app/user/passwordModify").params(hashMap).method(1).build().compose(RxSchedulers.applySchedulers()).subscribe(new HttpResultCallback<HttpResult>(getBaseActivity()) {
                    @Override
                    protected void _onError(String str) {
                        ToastUtils.showLong(str);
                    }

                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        if (!TextUtils.isEmpty(httpResult.message)) {
                            ToastUtils.showLong(httpResult.message);
                        }
                        // The server message is shown whatever the code, but only a positive code
                        // closes the screen. The close flag is set before backClick is called.
                        if (httpResult.code > 0) {
                            ModifyPwdFragment.this.setIsCloseActivity(true);
                            ModifyPwdFragment.this.backClick();
                        }
                    }
                });
                return;
            }
        }
        ToastUtils.showLong("请输入密码");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.login_reset_pwd;
    }

    @Override
    public void onClick(View view) {
        // The base onClick runs first; only btn_sumbit leads to submit.
        super.onClick(view);
        if (view.getId() != R.id.btn_sumbit) {
            return;
        }
        submit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCustomTitle("密码重置");
        // 8 is the value of View.GONE, so the right header button is hidden.
        displayRightBtn1(8);
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        this.et_new_pwd = (ClearEditText) findViewById(R.id.et_new_pwd);
        this.et_new_pwd_aligin = (ClearEditText) findViewById(R.id.et_new_pwd_aligin);
        this.btn_sumbit = (Button) findViewById(R.id.btn_sumbit);
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // btn_sumbit was bound in replaceButterKnifeBindView, and its taps reach this fragment's
        // onClick.
        this.btn_sumbit.setOnClickListener(this);
    }
}
