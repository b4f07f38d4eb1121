/*
 * Final step of recovering a password: takes a new password twice, checks it, and sends it to
 * user/resetPasswordForMobile together with the mobile number and verification code from the
 * fragment arguments. The views are filled through ResetPwdFragment_ViewBinding, the submit click
 * is wired in threadDataInited, and the request runs through the inner UpdatePwdTask listener,
 * which closes the screen after a non-negative result code.
 */
package com.quatenix.dormelix.Classes.Login.Register.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.StringUtils;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdFragment extends ProjectBaseFragment{

  @BindView(R.id.et_new_pwd) ClearEditText et_new_pwd;
  @BindView(R.id.et_new_pwd_align)ClearEditText et_new_pwd_aligin;
  @BindView(R.id.btn_sumbit) Button btn_sumbit;
  @BindView(R.id.refresh_indicator) HARefreshIndicator refresh_indicator ;

  @Override protected int getContentLayout() {
    return R.layout.login_reset_pwd;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCustomTitle("密码重置");
    // Hides the first right-hand title-bar button, leaving only the custom title.
    displayRightBtn1(View.GONE);
  }

  /**
   * Registers this fragment as the submit button's listener after the base setup; onClick then
   * routes that button's id to submitNewPassword.
   */
  @Override protected void threadDataInited() {
    super.threadDataInited();
     btn_sumbit.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()){
      case R.id.btn_sumbit:
        submitNewPassword();
        break;
    }
  }
  /**
   * 提交修改密码
   * */
  private void submitNewPassword() {
    // Checks run in order: both fields must be non-empty after trimming, the first must pass
    // CommTool.isValidPassword, and then the two must match; the first failure toasts and stops.
    // Because of the trim, leading and trailing spaces are dropped before validation and hashing.
    String newPassword = et_new_pwd.getText().toString().trim();
    String confirmNewPassword = et_new_pwd_aligin.getText().toString().trim();
    if(TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmNewPassword) ){
      ToastUtil.showToast(getBaseActivity(),"请输入密码");
      return;
    }

    if(!CommTool.isValidPassword(newPassword) ){
      ToastUtil.showToast(getBaseActivity(),"密码格式不正确");
      return ;
    }

    if ( !newPassword.equals(confirmNewPassword)) {
      ToastUtil.showToast(getBaseActivity(),"两次密码输入不一致");
      return;
    }

    // If a key is absent from the arguments, getString returns null, and that null goes into the
    // parameter map.
    String mobile = getArguments().getString("mobile");
    String code = getArguments().getString("code");

    // The password parameter carries the StringUtils.md5 result of the trimmed text, not the text
    // itself.
    newPassword = StringUtils.md5(newPassword);
    Map<String, String> params = new HashMap<>();
    params.put("mobile",mobile);
    params.put("code",code);
    params.put("password",newPassword);
    new UpdatePwdTask().updatePassword(params);
  }

  private class UpdatePwdTask implements RequestListener<HttpResult> {

    @Override public void onStart() {
      refresh_indicator.showText("正在提交...");
    }

    public void updatePassword(Map<String, String> params) {
      RequestExecutor.with(getBaseActivity())
          .setUrl("user/resetPasswordForMobile")
          .setParams(params)
          .setListener(this)
          .build()
          .execute();
    }

    /**
     * The server message is shown for every response; a negative code stops here, while zero or
     * positive marks the activity to close and goes back.
     */
    @Override public void onSuccess(HttpResult httpResult) {
      ToastUtil.showToast(getBaseActivity(),httpResult.message);
      if(httpResult.code < 0){
        return;
      }
      setIsCloseActivity(true);
      backClick();
    }

    @Override public void onError(Exception e) {
      ToastUtil.showToast(getBaseActivity(),e.toString());
    }

    @Override public void onFinish() {
      refresh_indicator.hideIndicator();
    }
  }
}
