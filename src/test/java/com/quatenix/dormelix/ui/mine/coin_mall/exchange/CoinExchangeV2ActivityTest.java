/*
 * Opens the gift exchange page by gift id for a signed-in user whose profile, including the coin
 * balance, is fetched before each test. The open helper builds the activity from a giftId extra
 * and waits until the gift's title shows. One test checks the balance after the exchange, the
 * address, the button's placement and the web agent page a submit starts. The other checks that an
 * unaffordable gift only shows a toast.
 */
package com.quatenix.dormelix.ui.mine.coin_mall.exchange;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Exchanging a coin mall gift (opened by the giftexchangeshow link with its giftId) for the signed-in user's coins. */
@RunWith(RobolectricTestRunner.class)
public class CoinExchangeV2ActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        signIn("13800000001");
        UserInfoHelper.requestUserInfo();
        // The page is opened only after requestUserInfo has filled the user's coin field in
        // memory.
        waitUntil("the user's coin", () -> UserInfoHelper.getUser().coin != null);
    }

    @After
    public void stopServer() {
        // Clearing the saved user before the server stops keeps the next test from starting
        // already signed in.
        UserInfoHelper.INSTANCE.saveUser(null);
        server.ApiServer.stop();
    }

    /**
     * giftId is a string extra, and title is the text whose appearance marks the gift as loaded.
     */
    private static CoinExchangeV2Activity open(String giftId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoinExchangeV2Activity.class).putExtra("giftId", giftId);
        CoinExchangeV2Activity activity = Robolectric.buildActivity(CoinExchangeV2Activity.class, intent).setup().get();
        waitUntil("the gift", () -> texts(activity.getWindow().getDecorView()).contains(title));
        return activity;
    }

    @Test
    public void exchangesAGiftForCoins() {
        CoinExchangeV2Activity activity = open("1", "路亚假饵套装");
        View page = activity.getWindow().getDecorView();
        // 500 coins less one gift at 300
        assertTrue(texts(page).toString(), texts(page).contains("200金币"));
        assertTrue(texts(page).toString().contains("文三路100号"));

        View submit = findText(page, "立即兑换"); // inside the window, under the gift and its count
        int[] at = new int[2];
        submit.getLocationInWindow(at);
        // The button must lie wholly inside the window: its top is below the top edge and its
        // bottom within the decor height.
        assertTrue(at[1] > 0 && at[1] + submit.getHeight() <= page.getHeight());
        tapText(page, "立即兑换");
        // Polling with peekNextStartedActivity leaves the intent queued, so getNextStartedActivity
        // below still receives it.
        waitUntil("the exchange's page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(WebAgentActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** 500 coins afford none of an 800-coin gift: the count is held at 0 and the exchange refused. */
    @Test
    public void aGiftBeyondTheBalanceIsNotExchanged() {
        CoinExchangeV2Activity activity = open("2", "钓鱼帽");
        tapText(activity.getWindow().getDecorView(), "立即兑换");
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择兑换数量", ShadowToast.getTextOfLatestToast());
        // After the refusal no activity has been started, so the queue is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
