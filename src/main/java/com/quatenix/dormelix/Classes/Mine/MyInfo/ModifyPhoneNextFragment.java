/*
 * Final step of changing or binding a phone number: the user enters the new number, requests an
 * SMS code for it, and submits the number with the code. The type argument, "bind" or "modify",
 * sets the title and the request fields. In "modify" mode the old number and code from
 * ModifyPhoneFragment are sent along. A Handler-driven countdown blocks resending and keeps the
 * number locked. A successful change updates the cached user and finishes the host activity.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneNextFragment extends ProjectBaseFragment implements  View.OnClickListener{
    public final static String TAG = "ModifyPhoneNextFragment";
    private ImageView backBtnImg;
    private String oldPhone;
    private String oldCode;
    private ImageView mRightImg;
    private TextView titleTv;
    private Button sendCodeBtn;
    private EditText mobileEt;
    private EditText verifyEt;
    private Button nextBtn;
    /**
     * Seconds left before a resend is allowed. mRunnable ticks it down, and it is reset to 100
     * when it runs out or the view is destroyed.
     */
    private int countDown = 100;
    private Handler mHandler;
    private Runnable mRunnable;
    private String type;
    /**
     * An empty old number or code is left out of the arguments, so it reads back as null. The
     * activity's direct launch passes both as null.
     */
    public static ModifyPhoneNextFragment newInstance(String type,String oldPhone,String oldCode) {
        ModifyPhoneNextFragment forgetPhoneFragment = new ModifyPhoneNextFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        if(!TextUtils.isEmpty(oldPhone)){
            args.putString("oldphone", oldPhone);
        }
        if(!TextUtils.isEmpty(oldCode)){
            args.putString("oldcode", oldCode);
        }
        forgetPhoneFragment.setArguments(args);
        return forgetPhoneFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Arguments are read without a null check, so this fragment must be created through
        // newInstance.
        type = args.getString("type");
        oldPhone = args.getString("oldphone");
        oldCode = args.getString("oldcode");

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
            // Any type other than "bind" gets the modify title. A null or empty type leaves the
            // layout's default title.
            if(!TextUtils.isEmpty(type)) {
                if(type.equals("bind")){
                    this.titleTv.setText(getActivity().getResources().getString(R.string.myinfo_bind_mobile));
                }
                else {
                    this.titleTv.setText(getActivity().getResources().getString(R.string.myinfo_modify_mobile));
                }

            }
            this.sendCodeBtn = view.findViewById(R.id.register_mobile_send);
            this.sendCodeBtn.setOnClickListener(this);
            this.sendCodeBtn.setEnabled(false);
            this.mobileEt = view.findViewById(R.id.register_mobile_et);
            // Enables the send button only while the field has text; full number validation
            // happens when the button is clicked.
            this.mobileEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(s.length() > 0) {
                        sendCodeBtn.setEnabled(true);
                    }
                    else {
                        sendCodeBtn.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            this.verifyEt = view.findViewById(R.id.register_verify_et);
            this.nextBtn = view.findViewById(R.id.register_sure_btn);
            this.nextBtn.setOnClickListener(this);
            initCountDown();
        }
        return view;

    }
    @Override
    protected int getContentLayout() {
        return R.layout.fragment_modify_mobile_next;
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
    /**
     * Same timer as the first step, but expiry also unlocks the number field that sendVerifyCode
     * locked, so the number cannot change while its code is pending.
     */
    public void initCountDown() {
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
                    mobileEt.setEnabled(true);
                    sendCodeBtn.setVisibility(View.VISIBLE);
                    sendCodeBtn.setText("获取验证码");
                    countDown = 100;
                }
            }
        };
    }
    /**
     * Called only after a positive send reply. It shows the full count and schedules the first
     * tick one second later.
     */
    public void beginCountDown() {
        sendCodeBtn.setEnabled(false);
        sendCodeBtn.setText("重新发送(" + countDown + "秒)");
        mHandler.postDelayed(mRunnable, 1000);
    }
    @Override
    public void onDestroyView() {
        // Cancels pending ticks so none runs against destroyed views, and resets the counter for
        // the next view.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        countDown = 100;
        super.onDestroyView();
    }
    /**
     * Both "bind" and "modify" send type "modify_new"; any other type sends the request without a
     * type field.
     */
    public void sendVerifyCode(String mobile) {
        // Locks the number field as soon as the request goes out. On a failed or non-positive
        // reply it is unlocked again here, because the timer that unlocks it is not started.
        mobileEt.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        if(type.equals("bind")) {
            params.put("type", "modify_new");
        }else if(type.equals("modify")) {
            params.put("type","modify_new");
        }
        HttpRequestBuilder.create("/app/common/sendcode")
                .params(params)
                .method(1)
                .build()
                .compose(RxSchedulers.<HttpResult>applySchedulers())
                .subscribe(new HttpResultCallback<HttpResult>(getBaseActivity()) {
                    @Override
                    protected void _onError(String error) {
                        mobileEt.setEnabled(true);
                    }

                    @Override
                    protected void _onNext(HttpResult handler) {
                        // The countdown starts only on a positive code, and the server message is
                        // shown only in that case.
                        if (handler.code > 0) {
                            beginCountDown();
                            ToastUtils.showLong(handler.message);
                        } else {
                            mobileEt.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * "bind" sends only is_bind 1 alongside the new number. "modify" also sends the old number and
     * its code from the first step, with is_bind 0. The new number and code are sent in every
     * case.
     */
    public void modifyMobile(final String mobile,String code,String old_phone,String old_code){
        Map<String,String> params = new HashMap<>();
        if(type.equals("bind")) {
            params.put("is_bind", "1");
        }else if(type.equals("modify")) {
            params.put("old_mobile", old_phone);
            params.put("old_code",old_code);
            params.put("is_bind","0");
        }
            params.put("mobile", mobile);
            params.put("code", code);
        HttpRequestBuilder.create("/app/user/mobilemodify")
                .method(1)
                .params(params)
                .build()
                .compose(RxSchedulers.<HttpResult>applySchedulers())
                .subscribe(new HttpResultCallback<HttpResult>(getBaseActivity()) {
                    @Override
                    protected void _onError(String error) {
                        // Shows the error; the form stays filled in so it can be submitted again.
                        ToastUtils.showLong(error);
                    }

                    @Override
                    protected void _onNext(HttpResult handler) {
                        // On a positive code, the locally cached user record takes the new number
                        // and the host activity closes. The server message is shown whatever the
                        // code.
                        if(handler.code > 0) {
                            UserInfoHelper.getUser().mobile = mobile;
                           getBaseActivity().finish();
                        }
                        ToastUtils.showLong(handler.message);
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
                // The typed number is validated here because it is the new one, unlike in the
                // first step.
                String mobile = mobileEt.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showLong("手机号不能为空");
                    return;
                }
                if(!CommonUtils.isMobile(mobile)) {
                    ToastUtils.showLong("手机号异常");
                    return;
                }
                sendVerifyCode(mobile);
                break;
            case R.id.register_sure_btn:
                hideInputMethod();

                // Submission checks only that both fields are non-empty; the number format is
                // checked only on the send path.
                mobile = mobileEt.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showLong("新手机号不能为空");
                    return;
                }
                String verifyCode = verifyEt.getText().toString();
                if(TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showLong("请填写验证码");
                    return;
                }
                // oldPhone and oldCode are null in bind mode, and they are not sent then, because
                // only the modify branch adds them.
                modifyMobile(mobile,verifyCode,oldPhone,oldCode);
                break;
            default:
                break;
        }
    }
}
