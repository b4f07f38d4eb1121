/*
 * Runs the legacy registration from the quick-login screen through to a signed-in account, against
 * a local API server started after a fresh app state. The test moves from page to page through
 * next, which takes the intent the last page started and asserts its target class. Each page is
 * therefore built with the extras its opener gave it. After the SMS code, the password, the
 * agreement box and the nickname, the test waits for the sign-in and the profile. It then checks
 * through the token endpoint that the nickname, with the MD5 of the password, signs in.
 */
package com.quatenix.dormelix.Classes.Login.Register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.StringUtils;
import com.quatenix.dormelix.Classes.Login.Login.QuickLoginAct;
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

/** 注册 (legacy), from the quick login's 注册: the number's SMS code and a password, then a nickname, make a new account and sign it in. */
@RunWith(RobolectricTestRunner.class)
public class MobileActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        // Logging out before the server stops keeps this test's sign-in from carrying into the
        // next test.
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    private static Intent next(Class<?> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A wrong target fails here with both class names, rather than later as a missing view.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aNewNumberRegistersAndSignsIn() throws Exception {
        QuickLoginAct quick = Robolectric.buildActivity(QuickLoginAct.class).setup().get();
        // The title bar's right text is the 注册 entry; under Robolectric the click only records a
        // started intent, which next then takes.
        quick.findViewById(R.id.right_btn_text).performClick();
        MobileActivity page = Robolectric.buildActivity(MobileActivity.class, next(MobileActivity.class)).setup().get();
        View form = page.getWindow().getDecorView();
        // The 注册 title must sit below the status-bar strip, so the title bar is not drawn
        // underneath it.
        TestSupport.assertShownBelow(TestSupport.findText(form, "注册"), form.findViewWithTag("TAG_STATUS_BAR"));
        ((EditText) page.findViewById(R.id.register_mobile_et)).setText("13800000009");
        TestSupport.tapShown(form, "获取验证码");
        TestSupport.waitUntil("the SMS code", () -> server.ApiServer.lastCode("13800000009") != null);
        ((EditText) page.findViewById(R.id.register_verify_et)).setText(server.ApiServer.lastCode("13800000009"));
        ((EditText) page.findViewById(R.id.register_pwd)).setText("carp2024");
        CheckBox agree = page.findViewById(R.id.register_agree_check_box);
        // The box must be on screen before it is clicked, so the click stands for one that a user
        // could make.
        TestSupport.assertShown(agree);
        agree.performClick();
        TestSupport.tapShown(form, "下一步");
        // The code page finishing is the sign that the code was accepted and the nickname page was
        // started.
        TestSupport.waitUntil("the code check", page::isFinishing);
        NickNameActivity nick = Robolectric.buildActivity(NickNameActivity.class, next(NickNameActivity.class)).setup().get();
        ((EditText) nick.findViewById(R.id.register_add_nickname_et)).setText("水库新手");
        TestSupport.tapShown(nick.getWindow().getDecorView(), "完成");
        TestSupport.waitUntil("the sign-in", CommTool::isLoggedIn);
        // the profile that the sign-in loads next (its request must not outlive the test's server)
        TestSupport.waitUntil("the profile", () -> "水库新手".equals(UserInfoHelper.getUser().username));
        // The account is checked under its nickname, not its number.
        assertTrue("the new account takes its password", signsIn("水库新手", StringUtils.md5("carp2024")));
    }

    private static boolean signsIn(String name, String password) throws Exception {
        return TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/app/oauth/token?user_name="
                + java.net.URLEncoder.encode(name, "UTF-8") + "&password=" + password).contains("\"code\":1,");
    }
}
