package com.quatenix.groupon.ui.detail;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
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

/** A groupon goods' page, its 评价 tab: the goods' comments and their count. */
@RunWith(RobolectricTestRunner.class)
public class GroupOnDetailListFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @Test
    public void listsTheGoodsComments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOnDetailActivity.class).putExtra("id", "1");
        GroupOnDetailActivity activity = Robolectric.buildActivity(GroupOnDetailActivity.class, intent).setup().get();
        View page = activity.getWindow().getDecorView();
        waitUntil("the goods' tabs", () -> texts(page).contains("评价"));
        tapText(page, "评价");
        waitUntil("the comments", () -> texts(page).contains("共1条评论"));
        assertTrue(texts(page).toString(), texts(page).containsAll(java.util.Arrays.asList("竿子很轻，做工不错。", "江边小李")));
    }
}
