/*
 * Signs a user in with a mobile number and an SMS code, and links to account login, registration,
 * and QQ or WeChat login through UserAuthLoginHelper. The send-code button checks the number,
 * calls common/sendcode, and on success starts a 90-second countdown that keeps the button
 * disabled. The login button checks both fields and posts to oauth/quicktoken. A -1003 reply opens
 * NickNameActivity; a reply with data stores a SysUser and broadcasts action_login_success. This
 * activity's own CommonReceiver catches that broadcast, binds the push device and asks the helper
 * for user info. onDestroy stops the countdown and unregisters the receiver and EventBus.
 */
package com.quatenix.dormelix.Classes.Login.Login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Common.push.PushManager;
import com.quatenix.dormelix.Classes.Login.Register.MobileActivity;
import com.quatenix.dormelix.Classes.Login.Register.NickNameActivity;
import com.quatenix.dormelix.Classes.Login.thirdLogin.UserAuthLoginHelper;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.ui.activity.ProjectTitleBarActivity;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class QuickLoginAct extends ProjectTitleBarActivity implements UserAuthLoginHelper.UserAuthLoginInterface {

    @BindView(R.id.tv_account_login)
    TextView tv_account_login;
    @BindView(R.id.register_mobile_send)
    Button sendCodeBtn;
    @BindView(R.id.register_mobile_et)
    ClearEditText mobileEt;
    @BindView(R.id.register_verify_et)
    ClearEditText verifyEt;
    @BindView(R.id.refresh_indicator)
    HARefreshIndicator refreshIndicator;
    @BindView(R.id.register_sure_btn)
    Button btnLogin;
    @BindView(R.id.wx_id)
    TextView wxLogin;
    @BindView(R.id.qq_id)
    TextView qqLogin;


    private Handler countDownHandler;
    private Runnable countDownRunnable;
    /**
     * Counts down from 90 and is set back to 90 when it reaches zero, so the next send starts from
     * the full count.
     */
    private int countDownSeconds = 90;
    /**
     * Kept in fields, not locals, so LoginTask.onResult can pass them to NickNameActivity.
     */
    private String mobile;
    private String verifyCode;
    private CommonReceiver receiver;
    private UserAuthLoginHelper loginHelper;

    public UserAuthLoginHelper getUserAuthLoginHelper() {
        return loginHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_quick);
        // Paired with unregisterReceiver in onDestroy.
        addReceiver();
        setIsExitUp(true);
        // The helper gets this activity as its callback, so afterThirdLogin closes the screen once
        // a third-party login finishes.
        loginHelper = UserAuthLoginHelper.newInstance().init(this);
        loginHelper.setCallback(this);
        setCustomTitle(getString(R.string.quick_login));
        displayRightBtn1(View.GONE);
        displayRightBtnText(View.VISIBLE, getString(R.string.register_str));
        // Must run before any beginCountDown or onDestroy, which both use the handler and runnable
        // created here.
        initCountDown();
        tv_account_login.setOnClickListener(this);
        sendCodeBtn.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        wxLogin.setOnClickListener(this);
        qqLogin.setOnClickListener(this);

        // The check avoids registering this activity twice with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onRightTextClick(View v) {
        startActivity(new Intent(context, MobileActivity.class));
        overrideLeftPendingTransition();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.register_mobile_send:
                hideInputMethod();
                String mobileText = mobileEt.getText().toString();
                if (TextUtils.isEmpty(mobileText)) {
                    ToastUtil.show(this, "手机号不能为空");
                    return;
                }
                if (!CommTool.isPhoneNumber(mobileText)) {
                    ToastUtil.show(this, "手机号异常");
                    return;
                }
                // The button stays disabled while the request runs. SendVerifyCode enables it
                // again on failure or error; on success the countdown keeps it disabled.
                sendCodeBtn.setClickable(false);
                new SendVerifyCode().requestVerifyCode(mobileText);
                break;
            case R.id.register_sure_btn:
                mobile = mobileEt.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show(this, "手机号不能为空");
                    return;
                }
                if (!CommTool.isPhoneNumber(mobile)) {
                    ToastUtil.show(this, "手机号异常");
                    return;
                }
                verifyCode = verifyEt.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.show(this, "验证码不能为空");
                    return;
                }
                hideInputMethod();
                new LoginTask().requestLogin(mobile, verifyCode);
                break;
            case R.id.tv_account_login:
                startActivity(new Intent(this, UserLoginActivity.class));
                enterAnimation(true);
                break;
            case R.id.qq_id:
                getUserAuthLoginHelper().loginWithQq();
                break;
            case R.id.wx_id:
                getUserAuthLoginHelper().loginWithWechat();
                break;
            default:
                break;
        }
    }


    /**
     * Left empty.
     */
    public void preTaskPost(HAHttpTask.HAHttpTaskRequest request) {

    }

    @Override
    public void afterTaskPost(HttpResult result) {

    }

    @Override
    public void afterThirdLogin() {
        backClick(null);
    }

    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.mobileEt.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(this.verifyEt.getWindowToken(), 0);
    }

    public void beginCountDown() {
        this.sendCodeBtn.setBackgroundColor(getResources().getColor(R.color.C99));
        this.sendCodeBtn.setText("重新获取(" + this.countDownSeconds + ")");
        this.sendCodeBtn.setClickable(false);
        // Removing the pending tick first means repeated calls restart one countdown and do not
        // run two side by side.
        this.countDownHandler.removeCallbacks(this.countDownRunnable);
        this.countDownHandler.postDelayed(this.countDownRunnable, 1000l);
    }

    public void initCountDown() {
        this.countDownHandler = new Handler();
        this.countDownRunnable = new Runnable() {
            @Override
            public void run() {
                // Example: the first tick turns 90 into 89 and shows it. The tick that brings the
                // count to 0 restores the button, does not repost, and resets the count to 90.
                QuickLoginAct.this.countDownSeconds--;
                if (QuickLoginAct.this.countDownSeconds > 0) {
                    QuickLoginAct.this.countDownHandler.postDelayed(this, 1000l);
                    QuickLoginAct.this.sendCodeBtn.setBackgroundColor(
                            QuickLoginAct.this.getResources().getColor(R.color.C99));
                    QuickLoginAct.this.sendCodeBtn.setClickable(false);
                    QuickLoginAct.this.sendCodeBtn.setVisibility(View.VISIBLE);
                    QuickLoginAct.this.sendCodeBtn
                            .setText("重新获取(" + QuickLoginAct.this.countDownSeconds + ")");
                } else {
                    QuickLoginAct.this.countDownHandler.removeCallbacks(this);
                    QuickLoginAct.this.sendCodeBtn.setBackgroundResource(R.drawable.sys_default_import_button_bg);
                    QuickLoginAct.this.sendCodeBtn.setClickable(true);
                    QuickLoginAct.this.sendCodeBtn.setVisibility(View.VISIBLE);
                    QuickLoginAct.this.sendCodeBtn.setText("获取验证码");
                    QuickLoginAct.this.countDownSeconds = 90;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so it does not update the button after the activity is
        // destroyed. The runnable is then nulled.
        this.countDownHandler.removeCallbacks(this.countDownRunnable);
        this.countDownRunnable = null;
        CommTool.unregisterEventBus(this);
        unregisterReceiver(receiver);
    }

    class CommonReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            // The receiver is registered only for this action.
            if (intent.getAction().equals("action_login_success")) {
                PushManager.create(QuickLoginAct.this).bindPushDevice();
                if (CommTool.isLoggedIn()
                        && QuickLoginAct.this.getUserAuthLoginHelper() != null) {
                    // Inner-class creation on the helper instance; the null check guards against a
                    // missing helper.
                    QuickLoginAct.this.getUserAuthLoginHelper().new GetUserInfo().requestUserInfo();
                }
            }
        }
    }

    private class SendVerifyCode implements RequestListener<HttpResult> {

        @Override
        public void onStart() {
            refreshIndicator.showText("正在加载...");
        }

        public void requestVerifyCode(String mobile) {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            // The type value tells the server which flow the code is for.
            params.put("type", "quick_login");
            RequestExecutor.with(context)
                    .path("common/sendcode")
                    .method(RequestMethod.GET)
                    .listener(this)
                    .params(params)
                    .build()
                    .execute();
        }

        @Override
        public void onResult(HttpResult result) {
            // A positive code means the SMS was sent. Zero or negative enables the button again.
            // The server message is shown in both cases.
            if (result.code > 0) {
                Log.i("TAG", "发送验证码成功");
                beginCountDown();
            } else {
                sendCodeBtn.setClickable(true);
            }
            ToastUtil.show(context, result.message);
        }

        @Override
        public void onError(Exception e) {
            sendCodeBtn.setClickable(true);
            ToastUtil.show(context, R.string.network_error);
        }

        @Override
        public void onFinish() {
            refreshIndicator.hideIndicator();
        }
    }

    private class LoginTask implements RequestListener<HttpResult> {

        @Override
        public void onStart() {
            refreshIndicator.showText("登录中...");
        }

        public void requestLogin(String mobile, String verifyCode) {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("code", verifyCode);
            RequestExecutor.with(context).path("oauth/quicktoken").method(RequestMethod.POST).params(params).listener(this).build().execute();
        }

        @Override
        public void onResult(HttpResult result) {
            // A negative code is a failure. -1003 sends the user to set a nickname, passing the
            // number and code, an empty password and isQuickLogin "2". Other failures just show
            // the message.
            if (result.code < 0) {
                if (result.code == -1003) {//转到设置昵称页
                    Intent i = new Intent(getApplicationContext(), NickNameActivity.class);
                    i.putExtra("mobile", mobile);
                    i.putExtra("verifyCode", verifyCode);
                    i.putExtra("password", "");
                    i.putExtra("isQuickLogin", "2");
                    startActivity(i);
                    overrideLeftPendingTransition();
                } else {
                    ToastUtil.show(context, result.message);
                }
                return;
            }
            // Zero or positive codes with data count as a successful login.
            if (result.data != null) {
                JsonObject data = result.data;
                handleLoginResult(data);
            } else {
                ToastUtil.show(context, "数据异常");
            }
        }

        @Override
        public void onError(Exception e) {
            ToastUtil.show(context, e.toString());
        }

        @Override
        public void onFinish() {
            refreshIndicator.hideIndicator();
        }
    }

    /**
     * 处理登录结果
     */
    private void handleLoginResult(JsonObject data) {
        SysUser curUser = new SysUser();
        String userId = data.get("user_id").getAsString();
        String token = data.get("token").getAsString();
        String tokenSecre = data.get("token_secret").getAsString();
        curUser.setUser_id(String.valueOf(userId));
        curUser.setToken(token);
        curUser.setToken_secret(tokenSecre);
        curUser.setLogin_type("dormelix_login");

        // The user is stored before the broadcast so CommonReceiver's isLoggedIn check runs after
        // the session is set.
        ProjectApplication.setUser(curUser);
        sendLoginSuccessBroadcast();
    }

    /**
     * 发送登录成功的广播
     */
    protected void sendLoginSuccessBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action_login_success");
        // Sent through the application context; this activity's receiver gets it only while
        // registered, between onCreate and onDestroy.
        ProjectApplication.mContext.sendBroadcast(intent);
    }

    /**
     * 注册接收器
     */
    public void addReceiver() {
        receiver = new CommonReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_login_success");
        registerReceiver(receiver, intentFilter);
    }


    /**
     * Empty marker event: posting it on EventBus makes onEventLoginSuccess send the login
     * broadcast again.
     */
    public static class QuickLoginSuccess {
    }

    /**
     * Ignores every EventTargetEnum value except CLOSE_QUICK_LOGIN, which hides the indicator and
     * leaves the screen.
     */
    @Subscribe public void afterLoginCloseSelf(EventTargetEnum ete) {
        if (ete == EventTargetEnum.CLOSE_QUICK_LOGIN) {
            refreshIndicator.hideIndicator();
            backClick(null);
        }
    }

    @Subscribe public void onEventLoginSuccess(QuickLoginSuccess success) {
        sendLoginSuccessBroadcast();
    }
}
