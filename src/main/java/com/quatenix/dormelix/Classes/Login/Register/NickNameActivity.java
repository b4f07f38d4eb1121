/*
 * Completes registration. The user enters a nickname, and the submit handler sends it to
 * register/mobile together with the phone, code and password taken from the launching intent. On a
 * positive result, the returned user id and tokens are stored as the application user. A
 * QuickLoginAct.QuickLoginSuccess event is then posted on the default EventBus, and the screen
 * closes. The progress indicator observes the request, and a callback registered before submission
 * handles the reply.
 */
package com.quatenix.dormelix.Classes.Login.Register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.util.StringUtils;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Login.Login.QuickLoginAct;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver.HAHttpTaskBlock;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class NickNameActivity extends ProjectNoTitleBarFragmentActivity {
	
	private ClearEditText nickNameEt;

	private Button submitBtn;
	
	private HARefreshIndicator refreshIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		// The title and the right button are set through base-class helpers, not the header views
		// that AddInformationActivity looks up itself.
		setCustomTitle("完善资料");
		displayRightBtn1(View.GONE);
	}
	
	@Override
	public int getContentView() {
	    // onCreate never calls setContentView, so this override is the only place this class names
	    // its layout, which is the same one AddInformationActivity uses.
	    return R.layout.activity_register_add_info;
	}
	
	private void initViews() {
		refreshIndicator = (HARefreshIndicator) findViewById(R.id.refresh_indicator);
		refreshIndicator.setLoadingText("正在加载...");
	    nickNameEt = (ClearEditText) findViewById(R.id.register_add_nickname_et);   
        submitBtn = (Button) findViewById(R.id.register_add_submit_btn);
        // This class declares no OnClickListener itself, so the listener is the base activity, and
        // clicks reach the onClick override below.
        submitBtn.setOnClickListener(this);
	}
	
	/**
	 * 网络请求注册
	 * @param mobile
	 * @param code
	 * @param nickName
	 * @param password
	 * @param isQuickLogin
	 */
	public void registerMobile(final String mobile , final String code, final String nickName, final String password,final String isQuickLogin) {
	    HAHttpTask task = HttpRequest.dispatchPending().createTask(this, "register/mobile", "register/mobile", 0);
	    // Only the result of StringUtils.md5 is sent; the caller passes the plain password.
	    String pwd = StringUtils.md5(password);
	    task.requestData.params.put("mobile", mobile);
	    task.requestData.params.put("code", code);
	    task.requestData.params.put("user_name", nickName);
	    task.requestData.params.put("password", pwd);
	    // The type parameter carries the isQuickLogin extra unchanged, and it is null if the
	    // launcher didn't put that extra.
	    task.requestData.params.put("type", isQuickLogin);
	     task.requestData.method = 1;
	    refreshIndicator.observeTask(task.taskId);
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId, 31, new HAHttpTaskBlock() {
            
            @Override
            public void onTaskReady(HAHttpTask task) {
                switch (task.state) {
                case 4: // 返回结果
                    if (task.responseData.extra != null && task.responseData.extra instanceof HttpTaskResult) {
                        HttpTaskResult result = (HttpTaskResult) task.responseData.extra;
                        // A positive code means success. Otherwise the server's message is shown
                        // and the screen stays open.
                        if (result.code > 0) {
                            ToastUtil.show(NickNameActivity.this, "注册成功");
                            //存数据
                            JSONObject dataJson = result.data;
                            if (dataJson != null) {
                                SysUser sysUser = new SysUser();
                                // optInt yields 0 and optString an empty string when a key is
                                // absent, so a partial response still produces a SysUser.
                                sysUser.setUser_id(String.valueOf(dataJson.optInt("user_id")));
                                sysUser.setToken(dataJson.optString("token"));
                                sysUser.setToken_secret(dataJson.optString("token_secret"));
                                
                                ProjectApplication.setUser(sysUser);
                                
                            }
                            // The event and the finish happen even when data is null, in which
                            // case no user is stored.
                            EventBus.getDefault().post(new QuickLoginAct.QuickLoginSuccess());
                            NickNameActivity.this.finish();
                        }
                        else {
                            ToastUtil.show(NickNameActivity.this, result.message);
                        }
                    }
                    break;

                default:
                    break;
                }
            }
        });
        HttpRequest.dispatchPending().submit(task);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.register_add_submit_btn:
			hideInputMethod();
			// The nickname is trimmed, so a name made only of spaces counts as empty.
			String nickName = nickNameEt.getText().toString().trim();
			if (TextUtils.isEmpty(nickName)) {
				ToastUtil.show(this, "昵称不能为空");
				break;
			}
			
			Intent intent = getIntent();
			// getStringExtra returns null for any extra the launcher didn't set, and these values
			// go to registerMobile as they are.
			String mobile = intent.getStringExtra("mobile");
			String verifyCode = intent.getStringExtra("verifyCode");
			String password = intent.getStringExtra("password");
			String isQuickLogin = intent.getStringExtra("isQuickLogin");
			registerMobile(mobile, verifyCode, nickName, password,isQuickLogin);
			break;

		default:
			break;
		}

	}

	public void hideInputMethod() {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(nickNameEt.getWindowToken(), 0);
	}

}
