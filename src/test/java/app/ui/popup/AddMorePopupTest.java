/*
 * Robolectric test of the 发布 menu in MainActivity's title bar, with the server up once for the
 * class and a fresh start per test. It waits for the home page, checks that the publish action's
 * icon is shown, and opens the popup. It reads the popup's item views by id: the first two carry
 * the configured entries and the third is hidden. Tapping 发帖子 must start TempContainerActivity
 * with PublishMsgFragment as the fragment class and forum_id 1 in its argument bundle.
 */
package app.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "+" menu of the home title bar: the publish entries the init config lists, and the publish page one opens. */
@RunWith(RobolectricTestRunner.class)
public class AddMorePopupTest {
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
    public void showsTheConfiguredEntriesAndOpensThePostPublisher() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // 推荐 appearing means the home page has loaded, so the title bar and its publish action
        // exist.
        TestSupport.waitUntil("the home page", () -> TestSupport.findText(root, "推荐") != null);
        // the + at the top bar's end: its art shown with a size, over its word
        TestSupport.assertShown(((com.quatenix.dormelix.widget.ImgTextActionView) TestSupport.find(root, R.id.action_publish)).getIconView());
        TestSupport.tapShown(root, "发布");
        // The popup items are searched among all window views, not under the activity's decor
        // view.
        View post = TestSupport.windowView(R.id.tvp_item_0);
        assertEquals("发帖子", ((android.widget.TextView) post).getText().toString());
        assertEquals("卖二手", ((android.widget.TextView) TestSupport.windowView(R.id.tvp_item_1)).getText().toString());
        assertEquals("an entry the config does not fill", View.GONE, TestSupport.windowView(R.id.tvp_item_2).getVisibility());
        TestSupport.tapWindowText("发帖子");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the publisher opens", next);
        // The intent names the container activity; the page to show and its arguments travel as
        // the fclassname and fbundle extras checked next.
        assertEquals(TempContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PublishMsgFragment.class, next.getSerializableExtra("fclassname"));
        Bundle args = next.getBundleExtra("fbundle");
        assertEquals("1", args.getString("forum_id"));
    }
}
