/*
 * Tests the hot-topics page by routing a "hot_subject" link through FishCommLinkUtil, then
 * building the started SubCommunityActivity against a fresh server. It waits for a topic to load,
 * checks that the title sits below the status-bar view, and taps the topic. The subject list must
 * then be started with that topic's subject id.
 */
package com.quatenix.dormelix.Classes.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.subject.SubjectListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hot topics page (the sub-community host with its topic list): a topic opens its subject's page. */
@RunWith(RobolectricTestRunner.class)
public class SubCommunityActivityTest {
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
    public void aHotTopicOpensItsSubject() {
        // A bare Activity serves as the context from which the link util starts the next page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The link type "hot_subject" routes to SubCommunityActivity with the title 热门话题; the
        // second argument is empty.
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("hot_subject", "", "热门话题"));
        SubCommunityActivity topics = Robolectric.buildActivity(SubCommunityActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View root = topics.getWindow().getDecorView();
        TestSupport.waitUntil("the topics", () -> TestSupport.findText(root, "#钓技#") != null);
        // The status-bar view is found by its tag "TAG_STATUS_BAR", and the title must sit below
        // it.
        TestSupport.assertShownBelow(TestSupport.findText(root, "热门话题"), root.findViewWithTag("TAG_STATUS_BAR"));
        TestSupport.tapShown(root, "#钓技#");
        Intent subject = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubjectListActivity.class.getName(), subject.getComponent().getClassName());
        // The topic #钓技# carries subject id "2" in the server's data.
        assertEquals("2", subject.getStringExtra("subject_id"));
    }
}
