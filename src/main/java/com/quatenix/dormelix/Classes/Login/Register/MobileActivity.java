/*
 * Runs the first registration step: the user enters a phone number, requests a code, then types
 * the code and a password and accepts the user agreement. The send button posts common/sendcode,
 * and on success it starts a 90-second lock. A Handler and one reusable Runnable drive that lock,
 * sharing countDownSeconds and the send button's state. The confirm button validates the fields
 * and posts common/checkcode. On success it opens NickNameActivity with the phone, code and
 * password, then closes itself. Both requests register a callback with the task observer and the
 * refresh indicator before the task is submitted.
 */
package com.quatenix.dormelix.Classes.Login.Register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.StringUtils;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver.HAHttpTaskBlock;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

public class MobileActivity extends ProjectNoTitleBarFragmentActivity implements
		OnClickListener {

	private ImageView backBtn;

	private TextView titleText;

	private ClearEditText pwdEt;
	private ClearEditText mobileEt;

	private Button sendBtn;

	private ClearEditText verifyEt;

	private CheckBox agreeCheckBox;

	private TextView agreementLink;

	private Button sureBtn;
	
	private HARefreshIndicator refreshIndicator;
	// =========================================
	// 验证码倒计时器

	private Handler handler;

	private Runnable countDownRunnable;

	/**
	 * Starts at 90, and the runnable puts it back to 90 when it reaches 0, so each new round
	 * counts down from 90.
	 */
	private int countDownSeconds = 90;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_mobile);
		// The Handler and Runnable are built before the views, so they exist before any click can
		// reach beginCountDown.
		initCountDown();
		initViews();

	}

	private void initViews() {
		agreementLink = (TextView) findViewById(R.id.register_user_aggrement);
		
		backBtn = (ImageView) findViewById(R.id.back_btn_img);
		backBtn.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.normal_header_title);
		titleText.setText("注册");

		ImageView rightBtn1 = (ImageView) findViewById(R.id.right_btn_1);
		rightBtn1.setVisibility(View.GONE);

		pwdEt = (ClearEditText) findViewById(R.id.register_pwd);
		mobileEt = (ClearEditText) findViewById(R.id.register_mobile_et);
		sendBtn = (Button) findViewById(R.id.register_mobile_send);
		sendBtn.setOnClickListener(this);

		verifyEt = (ClearEditText) findViewById(R.id.register_verify_et);

		agreeCheckBox = (CheckBox) findViewById(R.id.register_agree_check_box);

		sureBtn = (Button) findViewById(R.id.register_sure_btn);
		sureBtn.setOnClickListener(this);

		refreshIndicator = (HARefreshIndicator) findViewById(R.id.refresh_indicator);
		refreshIndicator.setLoadingText("正在加载...");

		agreementLink.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            // Opens the agreement URL through Html5Activity, titled from a string resource,
	            // with the left-slide transition.
	            String agregeMentUrl = Const.getUrl("h5/about/userAgreement");
	            Html5Activity.newInstance(MobileActivity.this,agregeMentUrl, MobileActivity.this.getResources()
	                    .getString(R.string.setting_protocal));
	            MobileActivity.this.overrideLeftPendingTransition();
	        }
	    });
	}

	/**
	 * 发送验证码
	 * 
	 * @param mobile
	 */
	public void sendVerifyCode(final String mobile) {
		// The task is created, given its parameters, and hooked to the indicator and the observer
		// before it is submitted. This puts the callback in place before any reply is handled.
		HAHttpTask task = HttpRequest.dispatchPending().createTask(this,
				"common/sendcode", "common/sendcode", 0);
		task.requestData.params.put("mobile", mobile);
		task.requestData.params.put("type", "reg");
		refreshIndicator.observeTask(task.taskId);
		HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId,
				31, new HAHttpTaskBlock() {

					@Override
					public void onTaskReady(final HAHttpTask task) {
						// Only state 4, the returned result, is acted on; any other state falls
						// through with no action.
						switch (task.state) {
						case 4: // 返回结果
							if (task.responseData.extra != null
									&& task.responseData.extra instanceof HttpTaskResult) {
								HttpTaskResult result = (HttpTaskResult) task.responseData.extra;
								// A positive code counts as success and starts the resend lock.
								// Zero or a negative code shows the server's message as a toast.
								if (result.code > 0) {
									Log.i("TAG", "发送验证码成功");
									beginCountDown();
									if (result.data != null) {
										Log.i("TAG", "dataJson : = "
												+ result.data);
									}
								} else {
									ToastUtil.show(MobileActivity.this,
											result.message);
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

	/**
	 * 验证验证码
	 * 
	 * @param mobile
	 * @param code
	 * @param password
	 */
	public void checkCode(final String mobile, final String code, final String password) {

        Log.i("TAG", "updateWeatherModel : = ");

		HAHttpTask task = HttpRequest.dispatchPending().createTask(this,
				"common/checkcode", "common/checkcode", 0);
		task.requestData.params.put("mobile", mobile);
		task.requestData.params.put("code", code);
		task.requestData.params.put("type", "reg");
		// The password is passed through StringUtils.md5 here. The plain value goes on to
		// NickNameActivity, which applies the same call before register/mobile.
		task.requestData.params.put("password", StringUtils.md5(password));
		refreshIndicator.observeTask(task.taskId);
		HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId,
				31, new HAHttpTaskBlock() {

					@Override
					public void onTaskReady(final HAHttpTask task) {
						switch (task.state) {
						case 4: // 返回结果
							if (task.responseData.extra != null
									&& task.responseData.extra instanceof HttpTaskResult) {
								HttpTaskResult result = (HttpTaskResult) task.responseData.extra;
								if (result.code > 0) {
									if (result.data != null) {
										Log.i("TAG", "dataJson : = "
												+ result.data);
									}
									// 填写完手机号，跳转到完善资料
									Intent intent = new Intent(
											MobileActivity.this,
											NickNameActivity.class);
									// NickNameActivity reads back the keys mobile, verifyCode and
									// password, so renaming a key on one side breaks the other.
									intent.putExtra("mobile", mobile);
									intent.putExtra("verifyCode", code);
									intent.putExtra("password", password);
									startActivity(intent);
									overrideLeftPendingTransition();
									// Finishing removes this step from the back stack, so Back
									// from the nickname screen doesn't return here.
									MobileActivity.this.finish();
								} else {
									ToastUtil.show(MobileActivity.this,
											result.message);
								}
							}

							break;

						// State 8 gets a fixed wrong-code toast instead of a server message.
						case 8:
							ToastUtil.show(MobileActivity.this,"验证码错误，请重新输入");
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
		case R.id.register_mobile_send:
			hideInputMethod();
			String mobile = mobileEt.getText().toString();
			// An empty or badly formed number shows a toast, and break skips the request.
			if (TextUtils.isEmpty(mobile)) {
				ToastUtil.show(this, "手机号不能为空");
				break;
			}
			if (!CommTool.isPhoneNumber(mobile)) {
				ToastUtil.show(this, "手机号异常");
				break;
			}
			sendVerifyCode(mobile);
			break;

		case R.id.register_sure_btn:
			hideInputMethod();
			// Checks run in this order: agreement, phone present, phone format, code present,
			// trimmed password present, password format. The first failure shows its toast and
			// stops. Example: a checked box, a valid phone and an empty code give the code-missing
			// toast and send no request.
			if (agreeCheckBox.isChecked()) {
				String mobileStr = mobileEt.getText().toString();
				if (TextUtils.isEmpty(mobileStr)) {
					ToastUtil.show(this, "手机号不能为空");
					break;
				}
				if (!CommTool.isPhoneNumber(mobileStr)) {
					ToastUtil.show(this, "手机号异常");
					break;
				}
				String verifyCode = verifyEt.getText().toString();
				if (TextUtils.isEmpty(verifyCode)) {
					ToastUtil.show(this, "验证码不能为空");
					break;
				}
				// Only the password is trimmed; the phone and the code are sent as typed.
				String pwd = pwdEt.getText().toString().trim();
				if (TextUtils.isEmpty(pwd)) {
					ToastUtil.show(this, "请输入密码");
					break;
				}
				if (!CommTool.isValidPassword(pwd)) {
					ToastUtil.show(this, "密码格式不正确");
					break;
				}
				checkCode(mobileStr, verifyCode, pwd);

			} else {
				ToastUtil.show(this, "请同意用户协议");
			}
			break;

		default:
			break;
		}
	}

	public void hideInputMethod() {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(mobileEt.getWindowToken(), 0);
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(verifyEt.getWindowToken(), 0);
	}

	/**
	 * 开始倒计时
	 */
	public void beginCountDown() {
		// The button is greyed, labelled with the current count and made unclickable, so no second
		// send can start while a countdown runs.
		sendBtn.setBackgroundColor(getResources().getColor(R.color.C99));
		sendBtn.setText("重新获取(" + countDownSeconds + ")");
		sendBtn.setClickable(false);
		// Removing any pending tick first keeps a single tick chain, and the first tick fires one
		// second later.
		handler.removeCallbacks(countDownRunnable);
		handler.postDelayed(countDownRunnable, 1000);
	}

	public void initCountDown() {
		handler = new Handler();
		countDownRunnable = new Runnable() {

			@Override
			public void run() {
				// Each tick decrements before it tests. From 90 the label goes 89, 88 … 1, and the
				// tick that reaches 0 restores the button, so the lock lasts about 90 seconds.
				countDownSeconds--;
				if (countDownSeconds > 0) {
					// Re-posting this same Runnable each second keeps the chain going only while
					// seconds remain.
					handler.postDelayed(this, 1000);
					sendBtn.setBackgroundColor(getResources().getColor(
							R.color.C99));
					sendBtn.setClickable(false);
					sendBtn.setVisibility(View.VISIBLE);
					sendBtn.setText("重新获取(" + countDownSeconds + ")");
				} else {
					handler.removeCallbacks(this);
					sendBtn.setBackgroundResource(R.drawable.sys_default_import_button_bg);
					sendBtn.setClickable(true);
					sendBtn.setVisibility(View.VISIBLE);
					sendBtn.setText("获取验证码");
					// Resetting here readies the counter for the next beginCountDown.
					countDownSeconds = 90;
				}
			}
		};
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending ticks are removed so that none touches sendBtn after the activity is destroyed.
		handler.removeCallbacks(countDownRunnable);
		countDownRunnable = null;
	}

}
