/*
 * Account-security screen that shows the bound mobile number with its middle digits masked. Its
 * rows lead to unsubscribing, changing or binding the phone, and changing the password. setView
 * re-reads the user from UserInfoHelper on every onResume, and onClick ignores taps until that has
 * produced a non-null user. The three rows share one debounced click listener set up in
 * replaceButterKnifeBindView. A FinishModel event whose isFinish is true closes the host activity.
 */
package com.quatenix.dormelix.Classes.Mine.safe;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.Classes.Mine.MyInfo.ModifyPhoneActivity;
import com.quatenix.dormelix.Classes.Mine.message.FinishModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSecuFragment extends ProjectBaseFragment {
    public static final String TAG = "AccountSecuFragment";

    TextView phone;
    private SysUser user;

    public static AccountSecuFragment newInstance() {
        return new AccountSecuFragment();
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_myinfo_security;
    }

    @Override
    public void onClick(View view) {
        // user is assigned only in setView, which runs from onResume, so taps before that, or with
        // no stored user, do nothing.
        if (this.user == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.account_layout:
                Intent unsubscribeIntent = new Intent(getActivity(), UnSubscribeActivity.class);
                getBaseActivity().startActivity(unsubscribeIntent);
                getBaseActivity().enterAnimation(false);
                return;
            case R.id.phone_layout:
                MobclickAgent.onEvent(this.baseActivity, "update_phoneNum_click");
                Intent intent = new Intent();
                SysUser sysUser = this.user;
                // With a mobile on file, it is passed as "phone" so ModifyPhoneActivity changes
                // that number. With an empty mobile, type "bind" is passed instead, so a number
                // gets bound.
                if (sysUser == null || !TextUtils.isEmpty(sysUser.mobile)) {
                    intent.putExtra("phone", this.user.mobile);
                } else {
                    intent.putExtra("type", "bind");
                }
                intent.setClass(getActivity(), ModifyPhoneActivity.class);
                startActivity(intent);
                getBaseActivity().enterAnimation(false);
                return;
            case R.id.pwd_layout:
                MobclickAgent.onEvent(this.baseActivity, "update_password_click");
                SysUser sysUser2 = this.user;
                // Changing the password needs a bound phone. Without one, the user gets a toast
                // and is sent to the bind flow instead of ModifyPasswordActivity.
                if (sysUser2 == null || TextUtils.isEmpty(sysUser2.mobile)) {
                    ToastUtils.showLong("请先绑定手机号码");
                    Intent intent2 = new Intent();
                    intent2.putExtra("type", "bind");
                    intent2.setClass(getActivity(), ModifyPhoneActivity.class);
                    startActivity(intent2);
                    getBaseActivity().enterAnimation(false);
                    return;
                }
                Intent intent3 = new Intent(getActivity(), ModifyPasswordActivity.class);
                getBaseActivity().startActivity(intent3);
                getBaseActivity().enterAnimation(false);
                return;
            default:
                return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinish(FinishModel finishModel) {
        // Only events with isFinish true close anything, and nothing happens when baseActivity is
        // null.
        if (!finishModel.isFinish() || this.baseActivity == null) {
            return;
        }
        this.baseActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        setView();
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        this.phone = (TextView) findViewById(R.id.phone);
        // Global debouncing shares one window across all three rows, so rapid taps on different
        // rows open only one screen.
        View[] viewArr = {findViewById(R.id.phone_layout), findViewById(R.id.pwd_layout), findViewById(R.id.account_layout)};
        ClickUtils.applyGlobalDebouncing(viewArr, this);
    }

    public void setTitle() {
        setCustomTitle("账户安全");
        // 8 is the value of View.GONE, so the right header button is hidden.
        displayRightBtn1(8);
    }

    public void setView() {
        this.user = UserInfoHelper.getUser();
        SysUser sysUser = this.user;
        // A number shorter than 11 characters leaves the phone text as it was. For "13812345678",
        // substring(0,4) gives "1381" and substring(8,11) gives "678", so the screen shows
        // "1381****678". Characters past the eleventh are dropped.
        if (sysUser == null || TextUtils.isEmpty(sysUser.mobile) || this.user.mobile.length() < 11) {
            return;
        }
        // Masks the middle digits of the bound mobile number
        this.phone.setText(this.user.mobile.substring(0, 4) + "****" + this.user.mobile.substring(8, 11));
    }

    @Override
    protected void threadDataInited() {
        // Only the title is set here; the user data is loaded in onResume through setView.
        setTitle();
    }
}
