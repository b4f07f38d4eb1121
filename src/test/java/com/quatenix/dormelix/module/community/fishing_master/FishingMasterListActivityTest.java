/*
 * Opens FishingMasterListActivity the way a "greadlist" link does: the link is clicked from a bare
 * Activity and the intent it started is handed to Robolectric. Against the API server, it waits
 * for two masters' names, checks the section header comes before them and how the fans label is
 * shown, then taps a master and expects UserInfoActivity with that user's id.
 */
package com.quatenix.dormelix.module.community.fishing_master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The fishing masters list: the posters are listed under their section's header, and a row opens the user's page. */
@RunWith(RobolectricTestRunner.class)
public class FishingMasterListActivityTest {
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
    public void thePostersAreListed() {
        // FishCommLinkUtil needs a context to start from; a plain Activity is enough.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("greadlist", "", "明星钓友"));
        // Building from the started intent keeps whatever extras the link put on it.
        FishingMasterListActivity masters = Robolectric.buildActivity(FishingMasterListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View root = masters.getWindow().getDecorView();
        // the nearby section comes first (it holds the posters of the located city, if one is set)
        TestSupport.waitUntil("the masters", () -> TestSupport.texts(root).containsAll(List.of("钓鱼老王", "江边小李")));
        List<String> texts = TestSupport.texts(root);
        // Both indexOf calls must find the header and place it before the first master, so a
        // missing header, at index -1, fails as well.
        assertTrue(texts.toString(), texts.indexOf("附近的明星钓友") >= 0 && texts.indexOf("附近的明星钓友") < texts.indexOf("钓鱼老王"));
        // "粉丝" must be a text of its own; a text "粉丝 1" would mean the count and label were joined
        // in one view.
        assertTrue("each count over its label, once", texts.contains("粉丝") && !texts.contains("粉丝 1"));
        // a master's row opens that user's page
        TestSupport.tapShown(root, "江边小李");
        Intent page = shadowOf(masters).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), page.getComponent().getClassName());
        // The id travels as a string extra; "2" is expected for the tapped "江边小李" row.
        assertEquals("2", page.getStringExtra("user_id"));
    }
}
