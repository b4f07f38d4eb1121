/*
 * Drives the nickname page against a local API server. Each test resets app state, starts the
 * server and signs in a seed user. The shared submit helper then opens the page, waits for the
 * remaining-change count, types a name and taps 提交. One test checks that the name reaches the
 * cached user and that reopening shows one change fewer. The other checks that a taken name brings
 * a toast, leaves the page open and leaves the cached user unchanged.
 */
package com.quatenix.dormelix.module.mine.user_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the nickname (编辑资料 -> 昵称): the changes left are shown, a new name is sent and kept, a taken one is refused. */
@RunWith(RobolectricTestRunner.class)
public class UpdateNickNameActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
    }

    @After
    public void stopServer() {
        // Logging out here clears the cached user, so the next test starts from no signed-in user.
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    private static UpdateNickNameActivity submit(String name) {
        UpdateNickNameActivity page = Robolectric.buildActivity(UpdateNickNameActivity.class).setup().get();
        TextView left = page.findViewById(R.id.tv_last_available);
        // The count arrives after the page is set up, so typing waits for it; the seed user starts
        // at 3, which the second check relies on.
        TestSupport.waitUntil("the changes left", () -> left.getText().toString().contains("3"));
        EditText field = page.findViewById(R.id.et_nickname);
        TestSupport.assertShownBelow(left, field);
        field.setText(name);
        // Idling settles work queued by setText before the tap looks for 提交 by its text.
        TestSupport.idle();
        TestSupport.tapShown(page.getWindow().getDecorView(), "提交");
        return page;
    }

    @Test
    public void theNewNameIsKept() {
        UpdateNickNameActivity page = submit("钓鱼老张");
        // Only once the page finishes is the cached user read, since finishing marks the server's
        // acceptance.
        TestSupport.waitUntil("the page to close", page::isFinishing);
        assertEquals("钓鱼老张", UserInfoHelper.getUser().username);
        // A new page instance loads the count again, so 3 minus the one change just made gives the
        // 2 awaited.
        UpdateNickNameActivity again = Robolectric.buildActivity(UpdateNickNameActivity.class).setup().get();
        TextView left = again.findViewById(R.id.tv_last_available);
        TestSupport.waitUntil("one change fewer", () -> left.getText().toString().contains("2"));
    }

    @Test
    public void aTakenNameIsRefused() {
        UpdateNickNameActivity page = submit("江边小李");
        // The literal's equals takes the toast text, so before any toast the wait just reads as
        // not yet and keeps polling.
        TestSupport.waitUntil("the refusal", () -> "昵称已被使用".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(page.isFinishing());
        assertFalse("江边小李".equals(UserInfoHelper.getUser().username));
    }
}
