/*
 * Opens the second-hand market list on its for-sale tab against the local API server and waits for
 * the server's listings to render. It then checks that a for-sale title shows with its price and
 * that a wanted item does not. From that title it walks up to the card that sits directly in the
 * RecyclerView and checks the card's height. Finally it taps the title and checks that the started
 * intent names the detail activity and carries the listing's id. The server is started once for
 * the class, and TestSupport.freshStart runs before each test.
 */
package com.quatenix.dormelix.ui.secondhand.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The second-hand market: the for-sale tab lists what is for sale (not what is wanted), and a listing opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SecondHandListActivityTest {
    /**
     * Runs before every test so that app state left by one test does not reach the next, while the
     * server keeps running across them.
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
    public void theForSaleTabListsListingsThatOpenTheirDetail() {
        // as the "secondhand_list" link opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondHandListActivity.class).putExtra("type", "0");
        // The "type" extra "0" selects the for-sale tab, which the checks for the for-sale title
        // and the absent wanted title depend on.
        SecondHandListActivity page = Robolectric.buildActivity(SecondHandListActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // Waits on the title rather than checking at once, because the rows arrive from the server
        // after setup.
        TestSupport.waitUntil("the listings", () -> TestSupport.findText(root, "九成新台钓竿4.5米") != null);
        assertTrue(TestSupport.texts(root).contains("¥120.00"));
        assertFalse(TestSupport.texts(root).contains("求购二手路亚竿"));
        // the listing's card, in a list that has grown to hold it, is as high as its content
        View card = TestSupport.findText(root, "九成新台钓竿4.5米");
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) card = (View) card.getParent();
        // The card's height must be above zero and below half the window's, so a card stretched to
        // fill the list fails the second bound.
        assertTrue(card.isShown() && card.getHeight() > 0 && card.getHeight() < root.getHeight() / 2);

        TestSupport.tapText(root, "九成新台钓竿4.5米");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SecondHandDetailActivity.class.getName(), detail.getComponent().getClassName());
        // "1" is the id of the listing titled 九成新台钓竿4.5米, and the detail page receives it under
        // the key "sid".
        assertEquals("1", detail.getStringExtra("sid"));
    }
}
