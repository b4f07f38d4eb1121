/*
 * Opens the exchange records list in the title bar host with no arguments bundle, as the gift list
 * opens it, against a local API server. After sign-in it waits for the server's record, checks its
 * shipping state, and checks that the first row sits below the title bar.
 */
package com.quatenix.dormelix.Classes.Mine.coin.gift.record;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.support.ActBundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's gift exchange records, opened as the coin page's gift list opens them. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRecordFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void showsTheUsersExchanges() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectTitleBarFragmentActivity.class)
                .putExtra("TITLE_BAR_PARAM_BUNDLE", ActBundle.create(ExchangeRecordFragment.class.getName(), null));
        ProjectTitleBarFragmentActivity activity = Robolectric.buildActivity(ProjectTitleBarFragmentActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Each row names the gift with its count, as in "钓鱼帽 x1"; that text appearing means the
        // list has loaded.
        waitUntil("the records", () -> texts(root).contains("钓鱼帽 x1"));
        // 已发货 is the shipping state shown for that record.
        assertTrue(texts(root).toString(), texts(root).contains("已发货"));
        // the first record starts below the host's title bar
        assertShownBelow(findText(root, "钓鱼帽 x1"), find(root, R.id.title_layout));
    }
}
