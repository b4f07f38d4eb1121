/*
 * Runs the first step of recovering a password by mobile number: the user asks for an SMS code,
 * then submits the number and code for checking, and a correct code opens ResetPwdFragment with
 * both values. Sending starts a 90-second countdown on the send button. A single Handler and
 * Runnable drive it; they are created in onCreateView and shared by startCountdown, the
 * send-failure path and teardown. The send request goes through an HAHttpTask with a state
 * callback, while the check uses RequestExecutor with the inner VerifyMsgCode listener.
 */
package com.quatenix.dormelix.Classes.Login.Register.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.BaseFragment;
import com.welrinix.ui.support.ActBundle;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

import java.util.HashMap;
import java.util.Map;

public class MobileForgetFragment extends BaseFragment implements View.OnClickListener {
  private ClearEditText mobileEt;
  private Button        sendCodeButton;
  private ClearEditText verifyCodeEt;
  private Button        sureButton;
  private HARefreshIndicator refreshIndicator;
  private Handler handler;
  /**
   * Seconds left on the resend timer; the runnable decrements it before showing it and sets it
   * back to 90 when it reaches zero.
   */
  private int countdown = 90 ;
  private Runnable countdownRunnable;

  @Override protected int getContentLayout() {
    return R.layout.fragment_forget_moble;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Must run before any click, since startCountdown posts countdownRunnable on handler and both
    // are created in initCountdown.
    initCountdown();
    mobileEt = view.findViewById(R.id.register_forget_mobile_et);
    sendCodeButton = view.findViewById(R.id.register_forget_mobile_send);
    sendCodeButton.setOnClickListener(this);
    verifyCodeEt = view.findViewById(R.id.register_forget_verify_et);
    sureButton = view.findViewById(R.id.register_forget_sure_btn);
    sureButton.setOnClickListener(this);
    refreshIndicator = view.findViewById(R.id.register_forget_mobile_refresh_indicator);
    return view;
  }

  /**
   * The countdown starts before the request is submitted, so the button locks at once; a failed
   * send unwinds it in the callback below.
   */
  public void sendVerifyCode(String mobile){
    Log.i("TAG", "updateWeatherModel : = ");
    startCountdown();
    // Parameters, the indicator and the state callback are all attached to the task by taskId
    // before the submit call at the end of this method.
    HAHttpTask task = HttpRequest.dispatchPending().createTask(this,"common/sendcode","common/sendcode",0);
    task.requestData.params.put("mobile",mobile);
    task.requestData.params.put("type","forget");
    refreshIndicator.observeTask(task.taskId);
    HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId, 31, new HAHttpTaskObserver.HAHttpTaskBlock() {
      @Override
      public void onTaskReady(HAHttpTask task) {
        // Only state 4 inspects the response; states 8 and 16 just hide the indicator, and any
        // other state is ignored.
        switch (task.state){
          case 4:
            if(task.responseData.extra != null && task.responseData.extra instanceof HttpTaskResult){
              HttpTaskResult netResult = (HttpTaskResult) task.responseData.extra;
              // A positive code counts as success, and zero or below takes the failure branch; if
              // extra is not an HttpTaskResult, nothing happens at all.
              if(netResult.code > 0){
                Log.i("TAG", "发送验证码成功");

                if(netResult.data != null){
                  Log.i("TAG", "dataJson : = "+netResult.data);

                }
              } else {
                ToastUtil.showToast(mApp, "验证码发送失败");
                // Ends the timer now: the pending post is removed, and countdown is set to 1 so
                // that the direct run() decrements it to 0. That takes the else branch, which
                // re-enables the button and resets countdown to 90.
                if (countdownRunnable != null) {
                  handler.removeCallbacks(countdownRunnable);
                  countdown = 1;
                  countdownRunnable.run();
                }
              }

            }
            break;
          case 8:
            refreshIndicator.hideIndicator();
            break;
          case 16:
            refreshIndicator.hideIndicator();
            break;
        }
      }
    });
    HttpRequest.dispatchPending().submit(task);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.register_forget_mobile_send:
        hideKeyboard();
        // The empty check comes first, then CommTool.isPhoneNumber; either failure toasts and
        // returns before sendVerifyCode, so no countdown starts.
        String mobile = mobileEt.getText().toString();
        if(TextUtils.isEmpty(mobile) ){
          ToastUtil.showToast(getActivity(),"手机号不能为空");
          return;
        }

        if(!CommTool.isPhoneNumber(mobile) ){
          ToastUtil.showToast(getActivity(),"手机号异常");
          return;
        }
        sendVerifyCode(mobile);
        break;
      case R.id.register_forget_sure_btn:
        hideKeyboard();
         // The number is read and validated again instead of being remembered from the send step,
         // so whatever the field holds now is what gets checked.
         mobile = mobileEt.getText().toString();
        if(TextUtils.isEmpty(mobile) ){
          ToastUtil.showToast(getActivity(),"手机号不能为空");
          return;
        }

        if(!CommTool.isPhoneNumber(mobile) ){
          ToastUtil.showToast(getActivity(),"手机号异常");
          return;
        }
        String verifyCode = verifyCodeEt.getText().toString();

        if(TextUtils.isEmpty(verifyCode) ){
          ToastUtil.showToast(getActivity(),"验证码不能为空");
          return;
        }

        // A new listener per check keeps this number and code, which onSuccess forwards to the
        // reset screen.
        new VerifyMsgCode().checkCode(mobile,verifyCode);
        break;
    }
  }

  /**
   * Hides the keyboard for both inputs, since either may hold focus when a button is pressed.
   */
  public void hideKeyboard() {
    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mobileEt.getWindowToken(), 0);
    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(verifyCodeEt.getWindowToken(), 0);
  }


  /**
   * The label shows the current value, 90 on a fresh start, right away; the first decrement comes
   * one second later when the runnable fires.
   */
  public void startCountdown() {
    sendCodeButton.setBackgroundColor(getResources().getColor(R.color.C99));
    sendCodeButton.setText("重新获取(" + countdown + ")");
    sendCodeButton.setClickable(false);
    handler.postDelayed(countdownRunnable, 1000);
  }

  public void initCountdown() {
    handler = new Handler();
    // Each run decrements first, then either reposts itself one second later while countdown stays
    // above 0, or restores the button. Example: from 90, the first run shows 89, and the 90th run
    // reaches 0, restores the default label and clickability and sets countdown back to 90.
    countdownRunnable = new Runnable() {
      @Override public void run() {
        countdown--;
        if (countdown > 0) {
          handler.postDelayed(this, 1000);
          sendCodeButton.setBackgroundColor(getResources().getColor(R.color.C99));
          sendCodeButton.setClickable(false);
          sendCodeButton.setVisibility(View.VISIBLE);
          sendCodeButton.setText("重新获取(" + countdown + ")");
        } else {
          handler.removeCallbacks(this);
          sendCodeButton.setBackgroundResource(R.drawable.sys_default_import_button_bg);
          sendCodeButton.setClickable(true);
          sendCodeButton.setVisibility(View.VISIBLE);
          sendCodeButton.setText("获取验证码");
          countdown = 90;
        }
      }
    };
  }


  /**
   * Removes any pending tick so that the runnable does not touch the button after the view is
   * gone, then drops the reference.
   */
  @Override protected void onDestroyViewLazy() {
    super.onDestroyViewLazy();
    handler.removeCallbacks(countdownRunnable);
    if (countdownRunnable != null) {
      countdownRunnable = null;
    }
  }

  /**
   * Holds the submitted number and code across the asynchronous check so that onSuccess can pass
   * them on; onStart and onFinish show and hide the indicator around the request.
   */
  private class VerifyMsgCode implements RequestListener<HttpResult> {
    private String mobileNumber;
    private String verifyCode;

    @Override public void onStart() {
      refreshIndicator.showText("正在提交...");
    }

    public void checkCode(String number, String  verify) {
      mobileNumber = number;
      verifyCode = verify;
      Map<String, String> params = new HashMap<>();
      params.put("mobile", number);
      params.put("code", verify);
      params.put("type", "forget");

      // Sent as a GET with mobile, code and type=forget as parameters.
      RequestExecutor.with(getBaseActivity()).setParams(params)
          .setUrl("common/checkcode")
          .setMethod(RequestMethod.GET)
          .setListener(this).build().execute();
    }

    /**
     * A code of zero or below shows the server message and stays here. Otherwise ResetPwdFragment
     * opens in a title-bar activity with a bundle holding the mobile and code keys it reads from
     * its arguments, and the current activity finishes.
     */
    @Override public void onSuccess(HttpResult httpResult) {
      if (httpResult.code <= 0) {
        ToastUtil.showToast(mApp, httpResult.message);
      } else {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobileNumber);
        bundle.putString("code", verifyCode);
        ActBundle actBundle = new ActBundle(bundle, ResetPwdFragment.class.getName());
        ProjectTitleBarFragmentActivity.startActivity((ParentActivity) getActivity(), actBundle);
        getActivity().finish();

      }

    }

    @Override public void onError(Exception e) {
      ToastUtil.showToast(mApp, e.toString());
    }

    @Override public void onFinish() {
      refreshIndicator.hideIndicator();
    }
  }
}
