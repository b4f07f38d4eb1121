/*
 * Drives the thread_subjects common link end to end against a local API server. A banner click
 * starts Html5ContentAct, and the test checks that the title and the back button sit below the
 * status-bar strip. It then waits for the HTML the activity loads into its web view as data,
 * passes the first subject link in that HTML to the web view client, and expects the subject list
 * to open. The server is started once per class, while freshStart runs before each test.
 */
package com.quatenix.dormelix.Classes.Html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 全部主题 (the thread_subjects link): the page the app fetches lists the subjects, and a subject's link opens its list. */
@RunWith(RobolectricTestRunner.class)
public class Html5ContentActTest {
    /**
     * Runs before every test, unlike the server, which is started and stopped once for the whole
     * class.
     */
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
    public void allSubjectsListsThemAndOpensOne() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // A CommLinkModel of type thread_subjects with an empty value, handed over as a banner
        // would; the activity it starts is then taken from the application's queue of started
        // activities.
        FishCommLinkUtil.getInstance(from).bannerClick(new CommLinkModel("thread_subjects", "", "全部主题"));
        Html5ContentAct page = Robolectric.buildActivity(Html5ContentAct.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        android.view.View root = page.getWindow().getDecorView();
        // the title and the back button below the status-bar strip
        TestSupport.assertShownBelow(TestSupport.findText(root, "全部主题"), root.findViewWithTag("TAG_STATUS_BAR"));
        TestSupport.assertShownBelow(page.findViewById(R.id.back_btn_img), root.findViewWithTag("TAG_STATUS_BAR"));
        WebView web = page.findViewById(R.id.webview);
        // The page arrives through loadDataWithBaseURL rather than loadUrl, so the wait reads the
        // last data load and requires a known subject name in it, not just any load.
        TestSupport.waitUntil("the page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("台钓入门"));
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // If the prefix were absent, indexOf gives -1 and the substring below throws, so the test
        // fails loudly instead of passing on a wrong link.
        int at = html.indexOf("dormelix123://subject?");
        // a tap on the subject's link, which the page's web view client takes
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, html.substring(at, html.indexOf('"', at)));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.quatenix.dormelix.ui.subject.SubjectListActivity.class.getName(), next.getComponent().getClassName());
        // The click is checked at once, with no idling in between, so closing must happen within
        // performClick itself.
        page.findViewById(R.id.back_btn_img).performClick();
        assertTrue("back closes the page", page.isFinishing());
    }
}
