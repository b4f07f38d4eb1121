package com.quatenix.dormelix.Classes.mall.category;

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

import java.util.List;

/** Mall category: the goods of the category passed in, in a grid. */
@RunWith(RobolectricTestRunner.class)
public class MallCategoryActivityTest {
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
    public void listsTheGoodsOfTheCategory() {
        // the extras MallCategoryActivity.showGoodsList puts
        MallCategoryActivity page = Robolectric.buildActivity(MallCategoryActivity.class,
                new Intent().putExtra("cate_id", "3").putExtra("cate_name", "饵料")).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil("the category's goods", () -> texts(root).contains("鲫鱼专用饵料 300克"));
        List<String> shown = texts(root);
        assertFalse(shown.toString(), shown.contains("碳素台钓竿 4.5米"));
    }
}
