/*
 * Robolectric test of a subject list page opened with a subject id and type "feeds". It takes the
 * page's third fragment and waits for its posts to load from the API server. It then checks which
 * texts the tab shows and that the page shows the subject's title.
 */
package app.cyvatix;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.ui.subject.SubjectListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A subject's (topic's) feed: its digest tab lists only the subject's digest posts, under the subject's notice. */
@RunWith(RobolectricTestRunner.class)
public class CyvaTixFragmentTest {
    /**
     * App state is reset before each test, but the server runs once for the whole class, so a test
     * that changed its data would affect the next.
     */
    @Before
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
    public void theDigestTabListsTheSubjectsDigestPosts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectListActivity.class).putExtra("subject_id", "1").putExtra("type", "feeds");
        SubjectListActivity page = Robolectric.buildActivity(SubjectListActivity.class, intent).setup().get();
        // Index 2 is the digest tab; requireView throws if that fragment has no view yet after
        // setup.
        View tab = ((CyvaTixFragment) page.getFragments().get(2)).requireView();
        waitUntil("the digest posts", () -> texts(tab).contains("长江边路亚翘嘴"));
        List<String> shown = texts(tab);
        assertTrue(shown.toString(), shown.containsAll(List.of("周末西溪湿地鲫鱼爆护", "专题简介", "从调漂到抛竿")));
        assertFalse(shown.toString(), shown.contains("西湖区放流活动报名"));
        assertTrue(texts(page.getWindow().getDecorView()).contains("台钓入门"));
    }
}
