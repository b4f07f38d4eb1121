/*
 * Tests the forgotten-password page in two steps against a fresh local server for each test. In
 * the first step a mobile and the SMS code the server issued lead on to the new-password step.
 * There, a matching pair is submitted and the page closes; a pair that differs is refused with a
 * toast and the page stays open. Success is proven by signing in at the server's token endpoint
 * with the new password, encoded the same way the app encodes it.
 */
package com.quatenix.dormelix.Classes.Mine.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password (the password login's link): an SMS code, then a new password the user can sign in with; a confirmation that differs is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    /**
     * Shared by both tests. It fills in the mobile, asks for a code, reads that code straight from
     * the server and moves on. It returns only once the new-password field exists in the view
     * tree.
     */
    private static ChangePasswordActivity newPasswordStep() {
        ChangePasswordActivity page = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        TestSupport.idle();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000002");
        TestSupport.tapShown(page.getWindow().getDecorView(), "获取验证码");
        // The code is sent asynchronously, and lastCode stays null until the server has issued one
        // for this number.
        TestSupport.waitUntil("the code", () -> server.ApiServer.lastCode("13800000002") != null);
        ((EditText) page.findViewById(R.id.et_verify_code)).setText(server.ApiServer.lastCode("13800000002"));
        TestSupport.tapShown(page.getWindow().getDecorView(), "下一步");
        TestSupport.waitUntil("the new password step", () -> page.findViewById(R.id.et_new_pwd) != null);
        return page;
    }

    @Test
    public void aNewPasswordSignsTheUserIn() throws Exception {
        ChangePasswordActivity page = newPasswordStep();
        ((EditText) page.findViewById(R.id.et_new_pwd)).setText("abc123");
        ((EditText) page.findViewById(R.id.et_new_pwd_align)).setText("abc123");
        TestSupport.idle();
        TestSupport.tapShown(page.getWindow().getDecorView(), "提交");
        // isFinishing turns true once the page has accepted the new password and closed itself.
        TestSupport.waitUntil("the page to close", page::isFinishing);
        // The password goes through the app's own encodePassword, so the token endpoint receives
        // the same form the reset stored.
        assertTrue(signsIn("13800000002", CommonUtils.encodePassword("abc123")));
    }

    @Test
    public void aConfirmationThatDiffersIsRefused() {
        ChangePasswordActivity page = newPasswordStep();
        ((EditText) page.findViewById(R.id.et_new_pwd)).setText("abc123");
        ((EditText) page.findViewById(R.id.et_new_pwd_align)).setText("abc124");
        // The refusal comes from comparing the two fields, and assertFalse below shows the page
        // did not close.
        page.findViewById(R.id.btn_sumbit).performClick();
        TestSupport.idle();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    private static boolean signsIn(String account, String password) throws Exception {
        // Builds the token request from the server base URL held in a system property. A sign-in
        // counts as successful only when the response body contains a "token" key.
        return TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/app/oauth/token?user_name=" + account + "&password=" + password).contains("\"token\"");
    }
}
