/*
 * Runs the account-security page under Robolectric against a local API server that is started
 * before each test and stopped after it. Setup signs in a fixed mobile and then waits for the
 * profile to bring that mobile back, because the page builds its masked number from the user held
 * by UserInfoHelper. One test enters from the settings page and follows each started intent
 * through to the password change. The other unbinds WeChat after the confirmation dialog, then
 * shows that binding again asks for the WeChat client.
 */
package com.quatenix.dormelix.Classes.Mine.safe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

/** 账户安全, from the settings: the bound number shows masked, its password row goes on to the password change, and the WeChat row asks for the WeChat client. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
        // requestUserInfo answers asynchronously, so the next line has to wait for it.
        UserInfoHelper.requestUserInfo(); // as the mine tab does after a sign-in: the profile brings the bound mobile
        // Without this wait the page could read a user whose mobile is still unset, and the masked
        // number would never appear.
        TestSupport.waitUntil("the profile", () -> "13800000001".equals(UserInfoHelper.getUser().mobile));
    }

    @After
    public void stopServer() {
        // The signed-in user is dropped before the server stops, so the next test does not start
        // with this test's user.
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    /**
     * Pops the next intent that the application recorded as started, so each call uses up one
     * intent; a second call after a single start gets null.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theMaskedNumberShowsAndThePasswordRowOpensTheChange() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestSupport.idle();
        // This tap only records the intent; the next lines read it and build the page from it.
        TestSupport.tapShown(settings.getWindow().getDecorView(), "账户安全");
        Intent open = next();
        assertEquals(AccountSecurityActivity.class.getName(), open.getComponent().getClassName());
        AccountSecurityActivity page = Robolectric.buildActivity(AccountSecurityActivity.class, open).setup().get();
        // The masked form of 13800000001 keeps its first four digits, 1380, puts four stars over
        // the next four, 0000, and keeps the last three, 001.
        TestSupport.waitUntil("the masked number", () -> "1380****001".equals(((TextView) page.findViewById(R.id.phone)).getText().toString()));
        View rows = page.getWindow().getDecorView();
        TestSupport.assertShown(page.findViewById(R.id.phone));
        TestSupport.tapShown(rows, "登录密码");
        // The intent is only checked here; the change page itself is never built.
        assertEquals(ChangePasswordActivity.class.getName(), next().getComponent().getClassName());
        TestSupport.assertShown(TestSupport.findText(rows, "注销账户"));
        // The WeChat status loads separately from the number, so it gets its own wait.
        TestSupport.waitUntil("the WeChat bind state", () -> TestSupport.texts(rows).contains("已绑定"));
    }

    @Test
    public void theBoundWeChatRowUnbindsAfterTheConfirmation() {
        AccountSecurityActivity page = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TestSupport.waitUntil("the WeChat binding", () -> "已绑定".equals(((TextView) page.findViewById(R.id.tv_wx_bind_status)).getText().toString()));
        // The row is clicked through the view binding rather than by its text, because that text
        // is the bind status.
        page.getBinding().bindWxLayout.performClick();
        TestSupport.idle();
        // This confirms the unbind dialog; the status turns to 未绑定 only after the server has
        // answered.
        TestSupport.tapWindowText("确定");
        TestSupport.waitUntil("the unbound row", () -> "未绑定".equals(((TextView) page.findViewById(R.id.tv_wx_bind_status)).getText().toString()));
        TestSupport.tapShown(page.getWindow().getDecorView(), "微信"); // binding WeChat again needs its client, which this device lacks
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
