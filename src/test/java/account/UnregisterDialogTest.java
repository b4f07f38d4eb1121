/*
 * Robolectric test that signs a user in, opens the cancel-account page against the local API
 * server and waits for its rules. It then taps the cancel-account button and closes the raised
 * UnregisterDialog with its 取消 view. Last it checks that the dialog is gone, the user is still
 * logged in and the server's checkmobile answer does not hold code 1 for the number.
 */
package account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Mine.safe.UnSubscribeActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The cancel-account confirmation (its 确定 is UnSubscribeActivityTest's path): 取消 closes it and the account stays. */
@RunWith(RobolectricTestRunner.class)
public class UnregisterDialogTest {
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
    public void cancellingKeepsTheAccount() throws Exception {
        TestSupport.signIn("13800000002");
        UnSubscribeActivity page = Robolectric.buildActivity(UnSubscribeActivity.class).setup().get();
        TextView rule = page.findViewById(R.id.unregisterRule);
        // The rules arrive after setup, so the button is tapped only on a loaded page.
        TestSupport.waitUntil("the rules", () -> rule.getText().toString().startsWith("注销后"));
        page.findViewById(R.id.unRegisterBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UnregisterDialog);
        TestSupport.windowView(R.id.tv_cancel).performClick();
        // Runs pending main-thread work so the dismissal has taken effect before isShowing is
        // read.
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        assertTrue(CommonUtils.isLogin());
        // The server is asked directly, since isLogin only reflects the app's own state.
        String check = TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/app/register/checkmobile?mobile=13800000002");
        assertFalse("the number stays registered", check.contains("\"code\":1,"));
    }
}
