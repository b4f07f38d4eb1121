package com.quatenix.dormelix.Classes.Html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A target H5 page: an event link opens its request_url on the backend with the link's other values as the query. */
@RunWith(RobolectricTestRunner.class)
public class TargetH5ActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @Test
    public void anEventLinkOpensItsPageWithItsValues() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The value is the path followed by &lottery_id=3; the asserts below require a ? after the
        // path and lottery_id=3 somewhere in the loaded address.
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("event_h5", "h5/lottery/index&lottery_id=3", "抽奖"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TargetH5Activity.class.getName(), opened.getComponent().getClassName());
        TargetH5Activity page = Robolectric.buildActivity(TargetH5Activity.class, opened).setup().get();
        // Lets queued main-looper work run, so the agent web view's first load has happened before
        // its address is read.
        TestSupport.idle();
        String loaded = shadowOf(page.mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(System.getProperty(server.ApiServer.BASE_PROPERTY))
                && loaded.contains("h5/lottery/index?") && loaded.contains("lottery_id=3"));
    }

    @Test
    public void aPageThatNeedsSignInSendsASignedOutUserToSignIn() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Nothing signs in during this test, so need_login=1 must send the user away; any started
        // class whose name contains Login passes.
        TargetH5Activity.start(from, "dormelix123://event_h5?request_url=h5/user/vipCenter&need_login=1");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(opened.getComponent().getClassName(), opened.getComponent().getClassName().contains("Login"));
    }
}
