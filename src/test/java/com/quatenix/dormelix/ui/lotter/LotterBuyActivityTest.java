package com.quatenix.dormelix.ui.lotter;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.signIn;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The draw's order page (opened with lottery_id from a lottery web page's "lotterybuy" link): joining with a ticket, or being told to add an address. */
@RunWith(RobolectricTestRunner.class)
public class LotterBuyActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        UserInfoHelper.INSTANCE.saveUser(null); // the signed-in user is kept in memory, past this test
    }

    private static int opened;

    private static View open(String mobile) throws Exception {
        signIn(mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotterBuyActivity.class).putExtra("lottery_id", "1");
        LotterBuyActivity activity = Robolectric.buildActivity(LotterBuyActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil("the draw", () -> texts(root).contains("一元抽碳素台钓竿"));
        // the page drops a tap within half a second of the last one (CommonUtils.isFastClick), whose time outlives a
        // test while the clock starts again: each page opens an hour later than the one before
        ShadowSystemClock.advanceBy(Duration.ofHours(++opened));
        return root;
    }

    @Test
    public void joinsTheDrawWithTheUsersTicket() throws Exception {
        View root = open("13800000001");
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("第12期", "1张可用", "抽奖券", "王师傅")));

        // the period stands under the draw's name, not over it
        int[] name = new int[2], period = new int[2];
        findText(root, "一元抽碳素台钓竿").getLocationInWindow(name);
        findText(root, "第12期").getLocationInWindow(period);
        assertTrue(name[1] + findText(root, "一元抽碳素台钓竿").getHeight() <= period[1]);
        tapText(root, "提交订单");
        waitUntil("the success page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LotterBuySuccessActivity.class.getName(), next.getComponent().getClassName());
        // the ticket is used up: the page now offers none
        View again = open("13800000001");
        assertTrue(texts(again).toString(), texts(again).contains("0张可用"));
    }

    @Test
    public void aUserWithoutAnAddressIsAskedToAddOne() throws Exception {
        View root = open("13800000002");

        root.findViewById(com.quatenix.dormelix.R.id.btn_ok).performClick();
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
