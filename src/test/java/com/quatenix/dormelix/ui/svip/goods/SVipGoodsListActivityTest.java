/*
 * Opens SVipGoodsListActivity with a bare intent and checks, against the local server, that its
 * header texts and member-price goods appear while a goods item outside that list does not. The
 * server starts once for the class and stops once after it, while freshStart runs before each
 * test.
 */
package com.quatenix.dormelix.ui.svip.goods;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Member-price goods: the header from the response above the member-price goods. */
@RunWith(RobolectricTestRunner.class)
public class SVipGoodsListActivityTest {
    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    /**
     * One server serves every test in the class; only the app state is reset between tests.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void listsTheMemberPriceGoodsUnderTheHeader() {
        // as JumpLinkUtils' "svip_goods_list" link opens it
        SVipGoodsListActivity page = Robolectric.buildActivity(SVipGoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SVipGoodsListActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();
        // One goods title is awaited because the list loads asynchronously; the checks after it
        // read a single snapshot of the texts.
        waitUntil("the member-price goods", () -> texts(root).contains("碳素台钓竿 4.5米"));
        List<String> shown = texts(root);
        // Passing shown.toString() as the message prints every text on the page when a check
        // fails.
        assertTrue(shown.toString(), shown.containsAll(List.of("SVIP会员专享价", "开通会员立享", "高强度尼龙鱼线 100米")));
        // The bait item is expected to be absent from this page even though other goods have
        // loaded.
        assertFalse(shown.toString(), shown.contains("鲫鱼专用饵料 300克"));
    }
}
