package com.quatenix.dormelix.ui.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** Sign-in by phone: the number gets an SMS code, the typed code signs the user in and the page closes. */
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

    private static LoginActivity requestCode(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.idle();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((CheckBox) login.findViewById(R.id.cb_agree_privacy)).setChecked(true);
        login.findViewById(R.id.btn_get_code).performClick();
        TestSupport.waitUntil("the code page", () -> login.findViewById(R.id.view_verify_code) != null);
        return login;
    }

    @Test
    public void theSmsCodeSignsASeedUserIn() {
        LoginActivity login = requestCode("13800000001");
        ((EditText) login.findViewById(R.id.view_verify_code)).setText(server.ApiServer.lastCode("13800000001"));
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
        assertEquals(-1003, next.getIntExtra("errorCode", 0));
    }
}
