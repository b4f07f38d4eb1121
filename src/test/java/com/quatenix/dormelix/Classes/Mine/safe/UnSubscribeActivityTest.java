/*
 * Cancels a signed-in account through its page against a fresh local server. The test waits for
 * the rules text to load, presses the cancel button and confirms the dialog. It then waits until
 * the app counts as signed out, and asks the server whether the mobile may register again.
 */
package com.quatenix.dormelix.Classes.Mine.safe;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.common.util.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Cancelling the account: the rules show, the confirmed dialog cancels it at the backend and signs the user out. */
@RunWith(RobolectricTestRunner.class)
public class UnSubscribeActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void confirmingCancelsTheAccountAndSignsOut() throws Exception {
        TestSupport.signIn("13800000002");
        UnSubscribeActivity page = Robolectric.buildActivity(UnSubscribeActivity.class).setup().get();
        TextView rule = page.findViewById(R.id.unregisterRule);
        TestSupport.waitUntil("the rules", () -> rule.getText().toString().startsWith("注销后"));
        page.findViewById(R.id.unRegisterBtn).performClick();
        // The confirm button belongs to a dialog window, not the page's own view tree, so it is
        // looked up through windowView.
        TestSupport.windowView(R.id.tv_confirm).performClick();
        TestSupport.waitUntil("the sign-out", () -> !CommonUtils.isLogin());
        assertTrue("the number is free to register again", freeToRegister("13800000002"));
    }

    private static boolean freeToRegister(String mobile) throws Exception {
        // The mobile counts as free only when the response body contains "code":1 directly
        // followed by a comma.
        return TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/app/register/checkmobile?mobile=" + mobile).contains("\"code\":1,");
    }
}
