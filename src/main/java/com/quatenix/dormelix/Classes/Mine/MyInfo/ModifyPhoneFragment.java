/*
 * First step of changing the phone number: it proves ownership of the current number by requesting
 * an SMS code for it and collecting that code. The current number arrives as the "phone" argument
 * and is shown masked and read-only. The stored number is what gets validated and sent, not the
 * field text. Sending starts a Handler-driven countdown that keeps the send button locked. Next
 * passes the number and the typed code to ModifyPhoneNextFragment through BaseOpen.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneFragment extends ProjectBaseFragment implements  View.OnClickListener{
    private ImageView backBtnImg;
    private String phone;
    private ImageView mRightImg;
    private TextView titleTv;
    private Button sendCodeBtn;
    private EditText mobileEt;
    private EditText verifyEt;
    private Button nextBtn;
    /**
     * Seconds left before a resend is allowed. mRunnable decrements it once per second, and it is
     * reset to 100 when it reaches zero or the view is destroyed.
     */
    private int countDown = 100;
    private Handler mHandler;
    private Runnable mRunnable;

    /**
     * Puts the current number in the arguments so it survives fragment recreation; onCreate reads
     * it back.
     */
    public static ModifyPhoneFragment newInstance(String phone) {
        ModifyPhoneFragment modifyPhoneFragment = new ModifyPhoneFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        modifyPhoneFragment.setArguments(args);
        return modifyPhoneFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            phone = args.getString("phone");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (null != view) {
            this.setIsCloseActivity(true);
            this.backBtnImg = view.findViewById(R.id.back_btn_img);
            this.backBtnImg.setOnClickListener(this);

            this.mRightImg = view.findViewById(R.id.right_btn_1);
            this.mRightImg.setVisibility(View.GONE);
            this.titleTv = view.findViewById(R.id.normal_header_title);
            this.titleTv.setText(getActivity().getResources().getString(R.string.myinfo_modify_mobile));
            this.sendCodeBtn = view.findViewById(R.id.register_mobile_send);
            this.sendCodeBtn.setOnClickListener(this);
            // Stays disabled unless a usable current number is found just below, so a missing or
            // short number means no code can be requested.
            this.sendCodeBtn.setEnabled(false);
            this.mobileEt = view.findViewById(R.id.register_mobile_et);
            if(!TextUtils.isEmpty(phone) && phone.length() >= 11){
                // Keeps the first four characters and those at indexes 8 to 10, so 13812345678
                // becomes 1381****678. The length check protects substring(8, 11), and anything
                // past the eleventh character is dropped.
                String hidePhone = phone.substring(0, 4) + "****" + phone.substring(8, 11);
                mobileEt.setText(hidePhone);
                mobileEt.setEnabled(false);
                sendCodeBtn.setEnabled(true);
            }
            this.verifyEt = view.findViewById(R.id.register_verify_et);
            this.nextBtn = view.findViewById(R.id.register_sure_btn);
            this.nextBtn.setOnClickListener(this);
            initCountDown();
        }
        return view;

    }
    @Override
    protected int getContentLayout() {
        return R.layout.fragment_modify_mobile;
    }

    /**
     * 隐藏输入法
     */
    public void hideInputMethod() {
        // Hides the keyboard for both fields, since either one may hold focus when a button is
        // tapped.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mobileEt.getWindowToken(), 0);
        imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(verifyEt.getWindowToken(), 0);
    }
    public void initCountDown() {
        // Builds the tick without posting it; beginCountDown schedules the first one. Each tick
        // reposts itself one second later while time remains, so the label counts 99 down to 1,
        // and then the button is restored and the counter reset.
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                countDown--;
                if (countDown > 0) {
                    mHandler.postDelayed(this, 1000);
                    sendCodeBtn.setEnabled(false);
                    sendCodeBtn.setVisibility(View.VISIBLE);
                    sendCodeBtn.setText("重新发送(" + countDown + "秒)");
                } else {
                    mHandler.removeCallbacks(this);
                    sendCodeBtn.setEnabled(true);
                    sendCodeBtn.setVisibility(View.VISIBLE);
                    sendCodeBtn.setText("获取验证码");
                    countDown = 100;
                }
            }
        };
    }
    public void beginCountDown() {
        sendCodeBtn.setEnabled(false);
        // Shows the full count at once; the first decrement happens one second later.
        sendCodeBtn.setText("重新发送(" + countDown + "秒)");
        mHandler.postDelayed(mRunnable, 1000);
    }
    @Override
    public void onDestroyView() {
        // Cancels pending ticks so none runs against the views of a destroyed layout, and resets
        // the counter so a recreated view starts again from 100.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        countDown = 100;
        super.onDestroyView();
    }
    /**
     * Requests a code with type "modify". The countdown starts on any reply that reaches _onNext,
     * whatever its code, and a positive code also shows the server message. Errors do nothing, so
     * the button stays enabled.
     */
    public void sendVerifyCode(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type","modify");
        HttpRequestBuilder.create("/app/common/sendcode")
                .params(params)
                .method(1)
                .build()
                .compose(RxSchedulers.<HttpResult>applySchedulers())
                .subscribe(new HttpResultCallback<HttpResult>(getBaseActivity()) {
                    @Override
                    protected void _onError(String error) {

                    }

                    @Override
                    protected void _onNext(HttpResult handler) {
                        if (handler.code > 0) {
                            ToastUtils.showLong(handler.message);
                        }
                        beginCountDown();
                    }
                });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn_img:
                super.backClick();
                break;
            case R.id.register_mobile_send:
                hideInputMethod();
                // Checks the stored argument number, not the masked text in the field.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLong("手机号不能为空");
                    return;
                }
                if(!CommonUtils.isMobile(phone)) {
                    ToastUtils.showLong("手机号异常");
                    return;
                }
                sendVerifyCode(phone);
                break;
            case R.id.register_sure_btn:
                hideInputMethod();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLong("手机号不能为空");
                    return;
                }
                // The code is only checked for being non-empty here. It is passed on to
                // ModifyPhoneNextFragment, which sends it as old_code together with the new
                // number.
                String verifyCode = verifyEt.getText().toString();
                if(TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showLong("请填写验证码");
                    return;
                }
                // Type "modify" makes the next step send the old number and its code with the
                // change request.
                ModifyPhoneNextFragment fragment = ModifyPhoneNextFragment.newInstance("modify",phone,verifyCode);
                BaseOpen("ModifyPhoneNextFragment", fragment);
                break;
            default:
                break;
        }
    }
}
