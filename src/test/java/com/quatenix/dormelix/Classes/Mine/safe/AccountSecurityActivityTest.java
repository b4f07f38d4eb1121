package com.quatenix.dormelix.Classes.Mine.safe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.Mine.Setting.SettingActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 账户安全, from the settings: the bound number shows masked, and its password row goes on to the password change. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
        UserInfoHelper.requestUserInfo(); // as the mine tab does after a sign-in: the profile brings the bound mobile
        TestSupport.waitUntil("the profile", () -> "13800000001".equals(UserInfoHelper.getUser().mobile));
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theMaskedNumberShowsAndThePasswordRowOpensTheChange() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestSupport.idle();
        settings.findViewById(R.id.miv_account_security).performClick();
        TestSupport.idle();
        Intent open = next();
        assertEquals(AccountSecurityActivity.class.getName(), open.getComponent().getClassName());
        AccountSecurityActivity page = Robolectric.buildActivity(AccountSecurityActivity.class, open).setup().get();
        TestSupport.waitUntil("the masked number", () -> "1380****001".equals(((TextView) page.findViewById(R.id.phone)).getText().toString()));
        page.getBinding().pwdLayout.performClick();
        TestSupport.idle();
        assertEquals(ChangePasswordActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theBoundWeChatRowUnbindsAfterTheConfirmation() {
        AccountSecurityActivity page = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TestSupport.waitUntil("the WeChat binding", () -> "已绑定".equals(((TextView) page.findViewById(R.id.tv_wx_bind_status)).getText().toString()));
        page.getBinding().bindWxLayout.performClick();
        TestSupport.idle();
        TestSupport.tapWindowText("确定");
        TestSupport.waitUntil("the unbound row", () -> "未绑定".equals(((TextView) page.findViewById(R.id.tv_wx_bind_status)).getText().toString()));
    }
}
