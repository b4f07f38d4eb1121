/*
 * Runs a first SMS sign-in for a number with no account and follows it onto the profile page. The
 * login page is driven to the code step, and the code is read back from the test server and typed
 * in. When the login page finishes, the next started intent builds BindUserInfoActivity. Typing a
 * nickname and saving registers the number; the test waits until the signed-in user carries that
 * nickname and the same mobile.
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

/** 完善资料: a new number's SMS sign-in goes on here; the nickname typed registers the number and signs in. */
@RunWith(RobolectricTestRunner.class)
public class BindUserInfoActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
        server.ApiServer.stop();
    }

    @Test
    public void theNicknameRegistersTheNewNumber() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.idle();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000008");
        ((CheckBox) login.findViewById(R.id.cb_agree_privacy)).setChecked(true);
        login.findViewById(R.id.btn_get_code).performClick();
        // The code form replaces the phone form once the request is answered, so the test polls
        // until its field exists.
        TestSupport.waitUntil("the code page", () -> login.findViewById(R.id.view_verify_code) != null);
        ((EditText) login.findViewById(R.id.view_verify_code)).setText(server.ApiServer.lastCode("13900000008"));
        // Typing the code is enough to sign in; no button is pressed, and the page finishing marks
        // that step as done.
        TestSupport.waitUntil("the sign-in page to close", login::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BindUserInfoActivity page = Robolectric.buildActivity(BindUserInfoActivity.class, next).setup().get();
        // On this path the phone-binding section stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rl_bind_phone_parent).getVisibility());
        ((EditText) page.findViewById(R.id.et_nickname)).setText("新来的钓友");
        assertTrue(page.findViewById(R.id.btn_save).isEnabled());
        page.findViewById(R.id.btn_save).performClick();
        TestSupport.waitUntil("the new user's profile", () -> "新来的钓友".equals(UserInfoHelper.getUser().username));
        assertEquals("13900000008", UserInfoHelper.getUser().mobile);
        assertTrue(page.isFinishing());
    }
}
