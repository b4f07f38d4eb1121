/*
 * Runs the notification settings screen under Robolectric against the local ApiServer. Each test
 * begins from a fresh app state with the server running. It signs a user in, opens
 * MessageSettingActivity and waits for the switches to take their saved values before touching
 * them. The interaction switch is then clicked, and the server is polled until its stored switches
 * report the change. The test therefore checks what reached the server, not just what the screen
 * shows.
 */
package com.quatenix.dormelix.module.setting.message_notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notification settings: the switches show the user's saved choices, and turning one on is kept at the backend. */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingActivityTest {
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

    @Test
    public void turningInteractionNoticesOnIsKept() throws Exception {
        TestSupport.signIn("13800000001");
        MessageSettingActivity page = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        CompoundButton system = page.findViewById(R.id.switch_system_notify);
        CompoundButton interact = page.findViewById(R.id.switch_interact_notify);
        // Waiting on the system switch confirms that the saved values have been applied, so only
        // after this is the interaction switch's off state the saved one.
        TestSupport.waitUntil("the saved switches", system::isChecked);
        assertFalse(interact.isChecked());
        interact.setPressed(true);
        interact.performClick();
        TestSupport.waitUntil("the change", () -> interactOnAtBackend());
        assertTrue(interact.isChecked());
    }

    private static boolean interactOnAtBackend() {
        String token = com.quatenix.modulebase.network.NetRequests.INSTANCE.getToken();
        return TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/common/getnoticswitch?oauth_token=" + token).contains("\"interact\":2");
    }
}
