/*
 * Tests the home lock-screen ad against a server seeded with a single index ad that targets goods.
 * MainActivity is built, and the test polls until the ad image is shown in some window. The close
 * button then hides it. A tap on the image instead starts the goods detail with the ad's target
 * value and also hides the ad.
 */
package com.quatenix.dormelix.Classes.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The home lock-screen ad: a full-screen index ad from app/init/ads shows over the main screen, its close button closes it, and a tap on it opens its goods and closes it. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenAdFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        // target "goods" with target_val "2" is what the tap test later expects back as the
        // goodsId extra.
        JsonObject ad = JsonParser.parseString("{\"ad_id\":\"9\",\"name\":\"锁屏广告\",\"position\":\"index\",\"is_full_screen\":2,\"title\":\"开竿节\","
                + "\"target\":\"goods\",\"target_val\":\"2\",\"img_url\":\"\",\"publish_time\":1700000000,\"end_time\":4102444800}").getAsJsonObject();
        // The ad is added to the seed's "ads" array before the server starts, so the server's ad
        // list includes it.
        TestSupport.startServerWithSeed(seed -> seed.getAsJsonArray("ads").add(ad));
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    /**
     * Returns the view with this id only while it is actually shown. The AssertionError that
     * windowView raises when no window has the view becomes null, so the check can be polled and
     * negated.
     */
    private static View shown(int id) {
        try {
            View view = TestSupport.windowView(id);
            return view.isShown() ? view : null;
        } catch (AssertionError none) {
            return null;
        }
    }

    @Test
    public void theAdShowsAndCloses() {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitUntil("the lock-screen ad", () -> shown(R.id.ad_image) != null);
        shown(R.id.iv_close).performClick();
        // Idling lets the close finish before the ad is checked again.
        TestSupport.idle();
        assertFalse(shown(R.id.ad_image) != null);
    }

    @Test
    public void tappingTheAdOpensItsGoodsAndClosesIt() {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitUntil("the lock-screen ad", () -> shown(R.id.ad_image) != null);
        shown(R.id.ad_image).performClick();
        TestSupport.idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("goodsId"));
        // Opening the goods also closes the ad.
        assertFalse(shown(R.id.ad_image) != null);
    }
}
