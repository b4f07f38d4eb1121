/*
 * Walks the change-number flow under Robolectric against a local API server that records the
 * verification codes it sends. The activity hosts fragments whose child fragments are the steps.
 * shownPage finds the resumed step of a given type, and enterCode requests a code, reads it back
 * from the server and submits it. One test goes from the old number's step to the new number's and
 * then asks the server whether the old number is free. The other opens in bind mode directly on
 * the new-number step and checks that the new number is taken.
 */
package com.quatenix.dormelix.Classes.Mine.Setting.change_pn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Changing the phone number from account security: the old number's code, then the new number's; the account moves to it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneNumberActivityTest {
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
     * Searches one level down: it looks through each top-level fragment's child fragments, and the
     * first resumed instance of the type wins. A step that exists but is not resumed is skipped. A
     * null result means no such step is showing yet, which the waits in the tests rely on.
     */
    private static View shownPage(ChangePhoneNumberActivity page, Class<?> type) {
        for (Fragment host : page.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) return f.getView();
            }
        }
        return null;
    }

    private static void enterCode(View step, String mobile, String sure) {
        TestSupport.idle(); // the buttons take one tap in 400 ms
        TestSupport.tapShown(step, "获取验证码");
        // The code is sent asynchronously, so the test polls the server until it has recorded a
        // code for this number, then types that same code.
        TestSupport.waitUntil("the code for " + mobile, () -> server.ApiServer.lastCode(mobile) != null);
        ((EditText) step.findViewById(R.id.register_verify_et)).setText(server.ApiServer.lastCode(mobile));
        // Idling again keeps the confirm tap apart from the code button's tap, given the tap
        // throttle noted above.
        TestSupport.idle();
        TestSupport.tapShown(step, sure);
    }

    @Test
    public void theAccountMovesToTheNewNumber() throws Exception {
        TestSupport.signIn("13800000001");
        // The "phone" extra gives the activity the current number, and the first step shown is the
        // one for that old number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePhoneNumberActivity.class).putExtra("phone", "13800000001");
        ChangePhoneNumberActivity page = Robolectric.buildActivity(ChangePhoneNumberActivity.class, intent).setup().get();
        TestSupport.idle();
        // The old number's step confirms with 下一步; the new number's step further down confirms
        // with 确定.
        enterCode(shownPage(page, ChangePhoneNumberPreFragment.class), "13800000001", "下一步");
        TestSupport.waitUntil("the new number step", () -> shownPage(page, ChangePhoneNumberEditFragment.class) != null);
        View next = shownPage(page, ChangePhoneNumberEditFragment.class);
        ((EditText) next.findViewById(R.id.register_mobile_et)).setText("13900000005");
        enterCode(next, "13900000005", "确定");
        // The page finishing marks the change as complete; only then is the server asked about the
        // old number.
        TestSupport.waitUntil("the page to close", page::isFinishing);
        assertTrue("the old number is free again", freeToRegister("13800000001"));
    }

    @Test
    public void anAccountWithNoNumberBindsOne() throws Exception {
        TestSupport.signIn("13800000001");
        // With "type" set to "bind" and no "phone" extra, the flow skips the old-number step and
        // starts on the new-number step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePhoneNumberActivity.class).putExtra("type", "bind");
        ChangePhoneNumberActivity page = Robolectric.buildActivity(ChangePhoneNumberActivity.class, intent).setup().get();
        TestSupport.idle();
        View edit = shownPage(page, ChangePhoneNumberEditFragment.class);
        ((EditText) edit.findViewById(R.id.register_mobile_et)).setText("13900000006");
        enterCode(edit, "13900000006", "确定");
        TestSupport.waitUntil("the page to close", page::isFinishing);
        assertFalse("the new number is the account's now", freeToRegister("13900000006"));
    }

    /**
     * Asks the server's register check about a number, and a reply containing "code":1, counts as
     * free. The trailing comma keeps a reply such as "code":10 from matching.
     */
    private static boolean freeToRegister(String mobile) throws Exception {
        return TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/app/register/checkmobile?mobile=" + mobile).contains("\"code\":1,");
    }
}
