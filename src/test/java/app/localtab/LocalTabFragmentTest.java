package app.localtab;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The local page's waterfall tab: its default "出售" sub-tab lists the city's second-hand goods for sale. */
@RunWith(RobolectricTestRunner.class)
public class LocalTabFragmentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.standInHangzhou();
    }

    @After
    public void tearDown() {
        TestSupport.leaveCity();
        server.ApiServer.stop();
    }

    @Test
    public void theWaterfallTabListsTheCitysGoodsForSale() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        TestSupport.waitUntil("the located city on the tab", () -> TestSupport.findText(root, "杭州") != null);
        TestSupport.idle(); // a tap within half a second of the last one is dropped as a double tap
        TestSupport.tapText(root, "杭州");
        TestSupport.waitUntil("the local page's tabs", () -> TestSupport.findText(root, "闲置") != null);
        TestSupport.tapText(root, "闲置");
        TestSupport.waitUntil("the goods for sale", () -> TestSupport.findText(root, "九成新台钓竿4.5米") != null);
        assertFalse("a wanted ad is not for sale", TestSupport.texts(root).contains("求购二手路亚竿"));
    }
}
