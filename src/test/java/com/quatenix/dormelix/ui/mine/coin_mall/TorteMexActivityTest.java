/*
 * Signs in a fixed user and opens the coin mall, then waits for the gift list from the local
 * server. It checks the balance and the gifts, that the balance sits above its title, and the
 * intent a tapped gift starts. The server runs once for the class, and app state is reset before
 * each test. The user held in memory is cleared after the class.
 */
package com.quatenix.dormelix.ui.mine.coin_mall;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.signIn;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.ui.mine.coin_mall.exchange.CoinExchangeV2Activity;
import com.quatenix.dormelix.ui.mine.coin_mall.goods_list.CoinProduct;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coin mall (JumpLinkUtils' coin mall link): the user's coins and the gifts, a tapped gift opening its exchange page. */
@RunWith(RobolectricTestRunner.class)
public class TorteMexActivityTest {
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
        UserInfoHelper.INSTANCE.saveUser(null); // the signed-in user is kept in memory, past this test
    }

    @Test
    public void showsTheUsersCoinsAndTheGiftsAndOpensOne() throws Exception {
        signIn("13800000001");
        TorteMexActivity activity = Robolectric.buildActivity(TorteMexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TorteMexActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The wait is on the gift tapped later. The remaining texts are checked in one pass once
        // it shows, and a failure lists every shown text.
        waitUntil("the gifts", () -> texts(root).contains("路亚假饵套装"));
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("钓鱼帽", "我的金币", "500", "200")));

        // the balance stands above its title, not over it
        int[] balance = new int[2], title = new int[2];
        findText(root, "500").getLocationInWindow(balance);
        findText(root, "我的金币").getLocationInWindow(title);
        // Worked check: with the balance's top at y and its height h, y + h must not pass the
        // title's top, so overlapping texts fail.
        assertTrue(balance[1] + findText(root, "500").getHeight() <= title[1]);

        tapText(root, "路亚假饵套装");
        // Tapping a gift only records the next intent, and that intent is read here instead of
        // being launched.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoinExchangeV2Activity.class.getName(), next.getComponent().getClassName());
        // The gift is passed as a serialized CoinProduct under giftItem, and its gift_id is "1"
        // for 路亚假饵套装.
        assertEquals("1", ((CoinProduct) next.getSerializableExtra("giftItem")).gift_id);
    }
}
