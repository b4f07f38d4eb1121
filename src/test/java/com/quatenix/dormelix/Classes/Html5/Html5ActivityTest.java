package com.quatenix.dormelix.Classes.Html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quatenix.dormelix.TestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util2.ImageLoader;

/** An H5 page: the invite page's title bar offers its rules, which open in a page of their own. */
@RunWith(RobolectricTestRunner.class)
public class Html5ActivityTest {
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
    }

    @Test
    public void theInvitePageOpensItsRules() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Html5Activity.newInstance(from, ImageLoader.INSTANCE.buildApiUrl(1, "h5/invite/index"), "邀请好友");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, opened).setup().get();
        TestSupport.waitUntil("the rules button", () -> TestSupport.findText(page.getWindow().getDecorView(), "活动规则") != null);
        TestSupport.tapText(page.getWindow().getDecorView(), "活动规则");
        Intent rules = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra(H5ParentFragment.key_h5_url), rules.getStringExtra(H5ParentFragment.key_h5_url).endsWith("html/about/inviteNewRule"));
    }
}
