/*
 * Drives the forgot-password flow against a local API server, which each test starts after a fresh
 * app state and stops afterwards. enterCode opens the page and asks for an SMS code for the seed
 * mobile. It reads that code back from ApiServer.lastCode and submits it, spoiled by a suffix when
 * a test needs a wrong code. One test expects a refusal toast with the page left open. The other
 * follows the started intent to the reset page, sets a new password and checks through the token
 * endpoint that its MD5 signs in.
 */
package com.quatenix.dormelix.Classes.Login.Register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.quatenix.common.util.StringUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 忘记密码: the mobile's SMS code is checked, then the reset page sets the new password, which signs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
    @Before
    public void startServer() throws Exception {
        // A fresh app state comes first, then the server starts, so no test sees what an earlier
        // one left.
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    /** Opens the page, has a code sent to the seed user's mobile and enters it with extra; taps 下一步. */
    private static ForgotPasswordActivity enterCode(String extra) {
        ForgotPasswordActivity page = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        TestSupport.idle();
        ((EditText) page.findViewById(R.id.register_forget_mobile_et)).setText("13800000001");
        page.findViewById(R.id.register_forget_mobile_send).performClick();
        // The code can only be read after the server has handled the send request, so the test
        // waits for it instead of reading it at once.
        TestSupport.waitUntil("the SMS code", () -> server.ApiServer.lastCode("13800000001") != null);
        ((EditText) page.findViewById(R.id.register_forget_verify_et)).setText(server.ApiServer.lastCode("13800000001") + extra);
        page.findViewById(R.id.register_forget_sure_btn).performClick();
        return page;
    }

    @Test
    public void aWrongCodeIsRefused() {
        ForgotPasswordActivity page = enterCode("9");
        TestSupport.waitUntil("the refusal", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The page not finishing shows that the refusal kept the user on the code step.
        assertFalse(page.isFinishing());
    }

    @Test
    public void theNewPasswordSignsIn() throws Exception {
        ForgotPasswordActivity page = enterCode("");
        TestSupport.waitUntil("the reset page", page::isFinishing);
        // The reset page is built from the intent the code page started, so it gets whatever
        // extras that page put on it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProjectTitleBarFragmentActivity.class.getName(), next.getComponent().getClassName());
        ProjectTitleBarFragmentActivity reset = Robolectric.buildActivity(ProjectTitleBarFragmentActivity.class, next).setup().get();
        // Filling the fields before the submit button has a listener would leave the later tap
        // with nothing to run.
        TestSupport.waitUntil("the page's data init", () -> reset.findViewById(R.id.btn_sumbit).hasOnClickListeners());
        ((EditText) reset.findViewById(R.id.et_new_pwd)).setText("abc123");
        ((EditText) reset.findViewById(R.id.et_new_pwd_align)).setText("abc123"); // the shown confirmation field
        Thread.sleep(1000); // the page takes no back within its first second (of the wall clock)
        TestSupport.tapShown(reset.getWindow().getDecorView(), "提交");
        TestSupport.waitUntil("the reset page to close", reset::isFinishing);
        // The token endpoint is sent the MD5 of the plain password, not the password itself.
        assertTrue(signsIn("13800000001", StringUtils.md5("abc123")));
    }

    private static boolean signsIn(String mobile, String password) throws Exception {
        // The answer is matched on its "code":1, fragment; the trailing comma keeps a code such as
        // 10 from matching.
        return TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/app/oauth/token?user_name=" + mobile + "&password=" + password)
                .contains("\"code\":1,");
    }
}
