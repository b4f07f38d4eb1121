/*
 * Tests the sign-in page against a test API server that is started before and stopped after each
 * test, with the signed-in user cleared afterwards. requestCode brings the page to its code step
 * for a given number and is shared by two tests. In one, a seeded number signs in as its stored
 * user; in the other, an unknown number finishes the page and starts BindUserInfoActivity. A third
 * test switches to the password form on the same activity and checks the error answer.
 */
package com.quatenix.dormelix.ui.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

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

/** Sign-in by phone: the number typed into the shown field gets an SMS code through 获取验证码, the typed code signs the user in and the page closes; the 密码登录 link opens the password page, which answers a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
        server.ApiServer.stop();
    }

    /**
     * Types the number, ticks the agreement by a click, taps 获取验证码 and waits for the code field. A
     * click toggles the box, so this relies on the box starting unchecked.
     */
    private static LoginActivity requestCode(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.idle();
        View page = login.getWindow().getDecorView();
        EditText phone = login.findViewById(R.id.et_phone);
        TestSupport.assertShown(phone);
        phone.setText(mobile);
        CheckBox agree = login.findViewById(R.id.cb_agree_privacy);
        TestSupport.assertShown(agree);
        agree.performClick();
        TestSupport.tapShown(page, "获取验证码");
        TestSupport.waitUntil("the code page", () -> login.findViewById(R.id.view_verify_code) != null);
        // Running the main looper lets the new code form lay out, so its field has a size when it
        // is checked as shown.
        TestSupport.idle();
        TestSupport.assertShown(login.findViewById(R.id.view_verify_code));
        return login;
    }

    @Test
    public void thePasswordLinkOpensThePasswordPageWhichChecksTheAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.idle();
        View page = login.getWindow().getDecorView();
        TestSupport.tapShown(page, "密码登录");
        // The password form is detected by its login button, which does not exist until 密码登录
        // switches forms.
        TestSupport.waitUntil("the password page", () -> login.findViewById(R.id.btn_login) != null);
        TestSupport.idle();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000003");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("not-the-password");
        login.findViewById(R.id.cb_agree_privacy).performClick();
        TestSupport.tapShown(page, "登录");
        TestSupport.waitUntil("the answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theSmsCodeSignsASeedUserIn() {
        LoginActivity login = requestCode("13800000001");
        ((EditText) login.findViewById(R.id.view_verify_code)).setText(server.ApiServer.lastCode("13800000001"));
        // The profile arrives after the sign-in call, so the test waits for a username before
        // comparing it with the seed user's name.
        TestSupport.waitUntil("the user's profile", () -> UserInfoHelper.getUser().username != null);
        assertEquals("钓鱼老王", UserInfoHelper.getUser().username);
        assertTrue(login.isFinishing());
    }

    @Test
    public void aNewNumberGoesOnToCompleteTheProfile() {
        LoginActivity login = requestCode("13900000009");
        ((EditText) login.findViewById(R.id.view_verify_code)).setText(server.ApiServer.lastCode("13900000009"));
        TestSupport.waitUntil("the page to close", login::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindUserInfoActivity.class.getName(), next.getComponent().getClassName());
        // For this number, the sign-in passes errorCode -1003 in the extras of the intent that
        // opens the profile page.
        assertEquals(-1003, next.getIntExtra("errorCode", 0));
    }
}
