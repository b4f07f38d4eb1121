/*
 * Opens the tag page with a tag name and tag id 1 in the intent, waits for the goods under that
 * tag, then checks the shown name and that a goods outside the tag is absent. The server starts
 * once for the class, and freshStart resets state before each test.
 */
package com.quatenix.dormelix.ui.mall.goods.tag;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Goods by tag (the goods_tag link): the tag's name as the title, and the goods under that tag. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListByTagActivityTest {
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
    public void listsTheGoodsUnderTheTag() {
        GoodsListByTagActivity page = Robolectric.buildActivity(GoodsListByTagActivity.class,
                new Intent().putExtra("cate_name", "新手套装").putExtra("tag_id", "1")).setup().get();
        View root = page.getWindow().getDecorView();
        // Both tagged goods must be shown before the negative check, so an absent goods reflects
        // the filter and not a list that has not loaded yet.
        waitUntil("the tagged goods", () -> texts(root).containsAll(List.of("高强度尼龙鱼线 100米", "鲫鱼专用饵料 300克")));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("新手套装"));
        // 碳素台钓竿 4.5米 exists on the server but is not under tag 1, so showing it would mean the
        // list ignores the tag.
        assertFalse(shown.toString(), shown.contains("碳素台钓竿 4.5米"));
    }
}
