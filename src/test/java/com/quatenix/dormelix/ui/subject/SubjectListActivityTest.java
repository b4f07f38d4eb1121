/*
 * Drives the subject page end to end under Robolectric against the local ApiServer. A plain host
 * activity fires a "subject" banner link for subject 2, and the intent that link starts is
 * replayed into SubjectListActivity. The test polls the decor view until the threads arrive,
 * checks the notice and a second thread, then taps the post button and inspects the intent it
 * starts. Each test needs freshStart and a running server first, and teardown signs the user out
 * because the app keeps its user in statics.
 */
package com.quatenix.dormelix.ui.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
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

/** A subject's page: its notice and its threads, as the subject route opens it. */
@RunWith(RobolectricTestRunner.class)
public class SubjectListActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
        server.ApiServer.stop();
    }

    @Test
    public void theSubjectsThreadsAreListedAndItsButtonPostsToIt() throws Exception {
        TestSupport.signIn("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The link's kind, id and title go through FishCommLinkUtil, which starts the page through
        // the application, so the intent tested below is the one the route itself builds.
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("subject", "2", "钓技"));
        // getNextStartedActivity pops the intent that the banner click queued on the application
        // shadow.
        SubjectListActivity subject = Robolectric.buildActivity(SubjectListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View root = subject.getWindow().getDecorView();
        // Threads load asynchronously from the server, so one thread title is awaited before the
        // notice and the other thread are read.
        TestSupport.waitUntil("the subject's threads", () -> TestSupport.findText(root, "新手求推荐台钓竿") != null);
        assertNotNull(TestSupport.findText(root, "只发钓技，勿发广告。"));
        assertTrue(TestSupport.texts(root).contains("长江边路亚翘嘴"));
        // The post button is expected to start a fragment-hosting page: fclassname names the
        // fragment class and the fbundle extra carries its arguments, here default_subj set to
        // "2", the subject the link opened.
        TestSupport.tapShown(root, "发帖");
        android.content.Intent publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublishMsgFragment.class, publish.getSerializableExtra("fclassname"));
        assertEquals("2", publish.getBundleExtra("fbundle").getString("default_subj"));
    }
}
