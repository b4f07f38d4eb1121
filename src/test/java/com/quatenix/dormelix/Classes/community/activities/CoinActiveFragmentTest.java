/*
 * Tests the coin-activity feed hosted in SubCommunityActivity, selected by the "coin_active"
 * fragment extra, against a fresh server. The first test checks that the activity post shows, that
 * a post from the general feed does not, and that the feed's header is visible. The second calls
 * addCoinActiveBanner twice with the same banner list and checks that the adapter's header layout
 * holds a single child.
 */
package com.quatenix.dormelix.Classes.community.activities;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.quatenix.dormelix.Classes.community.SubCommunityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coin activities' feed, opened in the community's sub-page: the activity posts, and no others. */
@RunWith(RobolectricTestRunner.class)
public class CoinActiveFragmentTest {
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
    public void listsTheActivityPosts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCommunityActivity.class)
                .putExtra("fragment", "coin_active").putExtra("title", "金币活动");
        SubCommunityActivity activity = Robolectric.buildActivity(SubCommunityActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil("the activity posts", () -> texts(root).contains("西湖区放流活动报名"));
        // A post that belongs to the general feed must not be listed here.
        assertFalse(texts(root).contains("周末西溪湿地鲫鱼爆护"));
        // The header is reached through the activity's coinActiveFragment field.
        assertTrue(activity.coinActiveFragment.coinActiveHeader.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRefreshWithBannersKeepsOneBanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCommunityActivity.class)
                .putExtra("fragment", "coin_active").putExtra("title", "金币活动");
        SubCommunityActivity activity = Robolectric.buildActivity(SubCommunityActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The first load has to finish before banners are added, so the refresh below starts from
        // a loaded feed.
        waitUntil("the activity posts", () -> texts(root).contains("西湖区放流活动报名"));
        CoinActiveFragment page = activity.coinActiveFragment;
        JsonArray banners = JsonParser.parseString("[{\"objType\":\"banner\",\"imgInfo\":{\"url\":\"\"},"
                + "\"objInfo\":{\"title\":\"放流\"}}]").getAsJsonArray();
        // The banner list holds one entry, and the second argument is an empty object.
        page.addCoinActiveBanner(banners, new JsonObject());
        page.addCoinActiveBanner(banners, new JsonObject());
        // After two identical refreshes the header layout holds one child, so the second call
        // replaced the banner rather than stacking a second one.
        assertEquals(1, page.feedAdapter.getHeaderLayout().getChildCount());
    }
}
