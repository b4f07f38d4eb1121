/*
 * Opens GroupOnMainActivity and waits for the goods list from the ApiServer. It then checks the
 * rows' titles, group sizes, prices and picture, and taps the 3.6 m rod to check that
 * GroupOnDetailActivity starts with that goods' id. As in the group list test, the server lives
 * for the whole class and app state is reset before each test.
 */
package com.quatenix.groupon.ui.main;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.groupon.ui.detail.GroupOnDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The groupon home (FishCommLinkUtil's "groupon_index"): the group-buy goods from the backend with their pictures and prices, a tap opening one. */
@RunWith(RobolectricTestRunner.class)
public class GroupOnMainActivityTest {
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
    public void listsTheGroupBuyGoodsAndOpensOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOnMainActivity.class);
        GroupOnMainActivity activity = Robolectric.buildActivity(GroupOnMainActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil("the goods list", () -> texts(root).contains("夜钓电子漂套装"));
        // containsAll checks that texts from more than one row are present: both group sizes and
        // the free-shipping tag.
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.Arrays.asList("碳素溪流竿 3.6米 两人团", "2人团", "包邮", "3人团")));
        // a row's group price in bold above the single-buy price it is compared with, struck through; its picture drawn
        assertEquals("拼团价¥99.00", ((android.widget.TextView) TestSupport.find(root, com.quatenix.dormelix.R.id.tv_colonel_price)).getText().toString());
        CharSequence compared = ((android.widget.TextView) TestSupport.find(root, com.quatenix.dormelix.R.id.tv_price_text)).getText();
        // The compared price must begin with its label 单买价 and contain ¥159.00.
        assertTrue(compared.toString(), compared.toString().startsWith("单买价") && compared.toString().contains("¥159.00"));
        // Spans are sought from the ¥ sign to the end of the text, so exactly one
        // StrikethroughSpan must reach into the amount.
        assertEquals(1, ((android.text.Spanned) compared).getSpans(compared.toString().indexOf('¥'), compared.length(), android.text.style.StrikethroughSpan.class).length);
        // The picture loads asynchronously, and a non-null drawable is all that is checked here.
        waitUntil("the goods' picture", () -> ((android.widget.ImageView) TestSupport.find(root, com.quatenix.dormelix.R.id.iv_goods_image)).getDrawable() != null);

        tapText(root, "碳素溪流竿 3.6米 两人团");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupOnDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped goods' id travels as the "id" extra, the same extra the detail tests open
        // goods 1 with.
        assertEquals("1", next.getStringExtra("id"));
    }
}
