package com.quatenix.dormelix.Classes.Login.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The legacy quick login (its views bound by ButterKnife): the number gets an SMS code, and the code signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginActTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    /** Opens the screen as CommTool.requireLoginAndLaunch does, and asks for a code for the number. */
    private static QuickLoginAct requestCode(String mobile) {
        QuickLoginAct login = Robolectric.buildActivity(QuickLoginAct.class).setup().get();
        ((EditText) login.findViewById(R.id.register_mobile_et)).setText(mobile);
        TestSupport.idle();
        TestSupport.tapShown(login.getWindow().getDecorView(), "获取验证码");
        TestSupport.waitUntil("the SMS code", () -> server.ApiServer.lastCode(mobile) != null);
        return login;
    }

    private static void signIn(QuickLoginAct login, String code) {
        ((EditText) login.findViewById(R.id.register_verify_et)).setText(code);
        TestSupport.tapShown(login.getWindow().getDecorView(), "登录");
    }

    @Test
    public void theSmsCodeSignsASeedUserIn() {
        QuickLoginAct login = requestCode("13800000001");
        signIn(login, server.ApiServer.lastCode("13800000001"));
        TestSupport.waitUntil("the sign-in", CommTool::isLoggedIn);
        assertEquals("1", ProjectApplication.getUser().getUser_id());
        // the profile that the sign-in loads next (its request must not outlive the test's server)
        TestSupport.waitUntil("the profile", () -> "钓鱼老王".equals(com.quatenix.dormelix.common.userinfo.UserInfoHelper.getUser().username));
    }

    @Test
    public void aWrongCodeIsRefused() {
        QuickLoginAct login = requestCode("13800000002");
        signIn(login, "000000".equals(server.ApiServer.lastCode("13800000002")) ? "111111" : "000000");
        TestSupport.waitUntil("the error toast", () -> ShadowToast.showedToast("验证码错误"));
        assertFalse(CommTool.isLoggedIn());
    }
}
