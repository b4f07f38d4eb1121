/*
 * A Robolectric test opens the post list for goods 1 with the goods_id extra that the detail
 * page's post card sends. It checks that the posts about that goods show and that a post about
 * other goods does not. The server starts once for the class, and state is reset before each test.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.postlist;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;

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

/** The posts about a goods item (钓友实战). */
@RunWith(RobolectricTestRunner.class)
public class GoodsPostListActivityTest {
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
    public void listsThePostsAboutTheGoods() {
        // the extra the goods detail's post card puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsPostListActivity.class).putExtra("goods_id", "1");
        // The page loads its posts from the server after setup, hence the wait below.
        GoodsPostListActivity page = Robolectric.buildActivity(GoodsPostListActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil("the goods' posts", () -> texts(root).containsAll(java.util.List.of("新手求推荐台钓竿", "周末西溪湿地鲫鱼爆护")));
        // This post exists on the server but is not about goods 1, so it must not be listed.
        assertFalse(texts(root).contains("长江边路亚翘嘴"));
    }
}
