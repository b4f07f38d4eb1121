/*
 * Password login screen. onActivityCreated restores a remembered user name from preferences and
 * wires the login and quick-login clicks. onClick validates both fields, saves or clears the
 * remembered name, and posts user_name with an MD5 of the password to oauth/token; the request's
 * observable feeds afterTaskPost. A positive result code leads to saveUser, which stores a SysUser
 * on ProjectApplication and calls onLoginSuccess. That broadcast also reaches this fragment's own
 * receiver, which closes the page. A user can also arrive through another activity's result with
 * request code 101.
 */
package com.quatenix.dormelix.Classes.Login.Login;

import android.app.ProgressDialog;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.StringUtils;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Login.Register.ForgotPasswordActivity;
import com.quatenix.dormelix.Classes.Login.Register.MobileActivity;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RvModel;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class UserLoginFragment extends UserAuthLoginFragment {

  /**
   * The preference key is derived from the class name, for example
   * "com.quatenix.dormelix.Classes.Login.Login.UserLoginFragment_remember_user".
   */
  private String rememberKey =
      UserLoginFragment.CLASS_NAME + "_remember_user";
  /**
   * Registered in onCreate and unregistered in onDestroyView, both on the application context.
   */
  private UserLoginStateReceiver stateReceiver = new UserLoginStateReceiver();
  /**
   * Static, so it is set when the class loads, before the instance field rememberKey reads it;
   * otherwise the key would begin with "null".
   */
  public static String CLASS_NAME = UserLoginFragment.class.getName();
  @BindView(R.id.btn_login) Button loginBtn;
  @BindView(R.id.user_id) EditText userName;
  @BindView(R.id.passwd_id) EditText passwd;
  @BindView(R.id.remember_user_id) CheckBox rememberUser;
  @BindView(R.id.tv_quick_login) TextView tv_quick_login;
  @BindView(R.id.app_common_layout) RelativeLayout appCommonLayout;

  // closes this page once a login success is broadcast
  private class UserLoginStateReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, android.content.Intent intent) {
      // Any action_login_success broadcast, including the one sent by this fragment's own
      // onLoginSuccess, leaves the page.
      backClick();
    }
  }

  public static UserLoginFragment newInstance() {
    UserLoginFragment myFragment = new UserLoginFragment();
    return myFragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle_id(R.string.loging_str);

    setIsUp(true);
    IntentFilter filter = new IntentFilter();
    filter.addAction("action_login_success");
    try {
      // The application context outlives the fragment, so this registration stays active until it
      // is removed explicitly; failures are only logged.
      ProjectApplication.mContext.registerReceiver(stateReceiver, filter);
    } catch (Exception e) {
      DLog.log(CLASS_NAME, e);
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setIsCloseActivity(true);
    setIsUp(true);
    displayRightBtn1(View.GONE);
    displayRightBtnText(View.VISIBLE);
    setRight_btn_text_bg(R.string.register_str);
    loginBtn.setOnClickListener(this);
    // A null or empty stored name leaves the field blank and the remember box unchecked.
    String userNameStr = SharePreferenceUtils.getString(rememberKey);
    if (userNameStr != null && !userNameStr.isEmpty()) {
      userName.setText(userNameStr);
      rememberUser.setChecked(true);
    }
    layoutParams = (RelativeLayout.LayoutParams) appCommonLayout.getLayoutParams();

    tv_quick_login.setOnClickListener(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    try {
      // The catch absorbs the IllegalArgumentException Android throws when the receiver is not
      // currently registered.
      ProjectApplication.mContext.unregisterReceiver(stateReceiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override protected int getContentLayout() {
    return R.layout.user_login_layout;
  }

  RelativeLayout.LayoutParams layoutParams;

  /**
   * Checks the user name first, then the password, treating whitespace-only text as empty; only
   * the first blank field gets a toast. Example: name "  " with any password shows one toast and
   * returns false.
   */
  private boolean validateInput() {
    if ("".equals(userName.getText().toString().trim())) {
      ToastUtil.show(ProjectApplication.mContext, "\u7528\u6237\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
    } else if ("".equals(passwd.getText().toString().trim())) {
      ToastUtil.show(ProjectApplication.mContext, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
    } else {
      return true;
    }
    return false;
  }

  /**
   * Request state kept across clicks. rvModel is built once, and later clicks only replace its
   * params. subscription holds the latest request, which afterTaskPost cancels.
   */
  RvModel rvModel = null;
  Subscription subscription = null;
  Observable<HttpResult> observable = null;

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_login:
        if (validateInput()) {
          HashMap<String, String> params = new HashMap<>();
          // The raw texts are used, not the trimmed ones checked in validateInput, so surrounding
          // spaces reach both the server and the remembered name.
          String usernameStr = this.userName.getText().toString();
          String passwordStr = this.passwd.getText().toString();
          // The name is saved only when the box is checked; unchecking clears an earlier
          // saved name.
          if (rememberUser.isChecked()) {
            SharePreferenceUtils.putString2(rememberKey, usernameStr);
          } else {
            SharePreferenceUtils.putString2(rememberKey, null);
          }
          params.put("user_name", usernameStr);
          // The password leaves this method only as StringUtils.md5 of the field text.
          params.put("password", StringUtils.md5(passwordStr));
          // The first click builds the model with the endpoint, POST method, loading text and a
          // progress dialog; later clicks reuse it with the new params.
          if (rvModel == null) {
            rvModel = RvModel.create(mApp, "oauth/token").params(params).method(RequestMethod.POST)
                .loadingText("\u767b\u5f55\u4e2d...")
                .indicator(new ProgressDialog(getActivity()));
          } else {
            rvModel.params(params);
          }
          observable = rvModel.toObservable();
          subscription =
              observable.subscribe(getResultAction(), new Action1() {
                @Override public void call(Object throwable) {
                  onError((Throwable) throwable);
                }

                public void onError(Throwable throwable) {
                  ToastUtil.show(getActivity(), R.string.network_error);
                }
              });
          CommTool.hideKeyboard(getBaseActivity());
          break;
        }
        // Invalid input returns here and skips super.onClick; a sent request breaks out and still
        // reaches it.
        return;
      case R.id.tv_quick_login:
        backClick();
        break;
    }
    // Also reached for quick login and for any view id the switch doesn't match, so base-class
    // click handling still runs.
    super.onClick(v);
  }

  @OnClick(R.id.forget_pwd_id) public void onForgetPwd() {
    Intent intent = new Intent(getBaseActivity(), ForgotPasswordActivity.class);
    getBaseActivity().startActivity(intent);
    getBaseActivity().overrideLeftPendingTransition();
  }

  /**
   * Third-party login completion is only logged on this screen.
   */
  @Override public void afterThirdLogin() {
    DLog.log(CLASS_NAME, "afterThirdLogin");
  }

  /**
   * A positive code means success: the user is saved and the method returns before unsubscribing.
   * Any exception, for example a null result, is logged and reported with a toast.
   */
  @Override public void afterTaskPost(HttpResult result) {
    try {
      if (indicator != null) {
        // Hidden first, so the dialog closes even when a later step throws.
        indicator.hideIndicator();
      }
      int code = result.code;
      String message = result.message;
      JsonObject data = result.data;
      // Example: code 1 stores the user and returns; code 0 or -1 shows the server's message.
      if (code > 0) {
        saveUser(data);
        return;
      } else {
        ToastUtil.show(ProjectApplication.mContext, message);
      }
    } catch (Exception e) {
      DLog.log(CLASS_NAME, e);
      ToastUtil.show(ProjectApplication.mContext, R.string.network_error);
    }
    // An exception thrown inside saveUser is caught above too, so a positive code with a missing
    // key also ends here and is unsubscribed.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  /**
   * The right title text, set to register_str in onActivityCreated, opens MobileActivity.
   */
  @Override public void onRightTextClick(View event) {
    Intent intent = new Intent(getActivity(), MobileActivity.class);
    getActivity().startActivity(intent);
    getBaseActivity().overrideLeftPendingTransition();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 101 with RESULT_OK is handled. A null intent, a missing response or
    // unparsable JSON is printed and ignored.
    if (resultCode == Activity.RESULT_OK && requestCode == 101) {
      try {
        String response = data.getStringExtra("response");
        JsonObject data_json = ProjectConst.getGson().fromJson(response, JsonObject.class);
        saveUser(data_json);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Gson's get returns null for an absent key, so a missing user_id, token or token_secret throws
   * at getAsString and is caught by the caller. The login type is fixed to dormelix_login.
   */
  private void saveUser(JsonObject data_json) {
    SysUser user = new SysUser();
    String user_id = data_json.get("user_id").getAsString();
    String token = data_json.get("token").getAsString();
    String token_secret = data_json.get("token_secret").getAsString();
    user.setUser_id(String.valueOf(user_id));
    user.setToken(token);
    user.setToken_secret(token_secret);
    user.setLogin_type("dormelix_login");
    ProjectApplication.setUser(user);
    onLoginSuccess();
  }
}
