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

/** A groupon goods' page, its 评价 tab: the goods' comments and their count; the page's comments with their photos. */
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
        // the total over the list, and the list's row laid out under it (the goods page shows the comment too)
        waitUntil("the comments", () -> findText(page, "共1条评论") != null
                && findText((View) findText(page, "共1条评论").getParent(), "竿子很轻，做工不错。") != null);
        View tab = (View) findText(page, "共1条评论").getParent();
        assertTrue(texts(tab).toString(), texts(tab).containsAll(java.util.Arrays.asList("竿子很轻，做工不错。", "江边小李")));
        // the comment's row: its avatar shown, and only as tall as the comment, so the next one follows it
        View row = (View) findText(tab, "竿子很轻，做工不错。").getParent();
        assertShown(find(row, com.quatenix.dormelix.R.id.iv_user_avatar));
        assertTrue("the row wraps its comment", row.getHeight() < tab.getHeight() / 2);
        // the list's footer takes a tap, so it can take focus (a keyboard, or the window's first focus): the comment stays in view
        android.view.ViewGroup list = (android.view.ViewGroup) find(tab, com.quatenix.dormelix.R.id.lrvhRecyclerView);
        list.getChildAt(list.getChildCount() - 1).requestFocus();
        idle();
        assertShownBelow(findText(list, "竿子很轻，做工不错。"), findText(page, "共1条评论"));
    }

    /** The goods' page draws a comment's photos: the seed comment's pictures, fetched from the stand-in (a plain 0x5B9A68 picture). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aCommentsPhotosShowOnTheGoodsPage() {
        app.util2.ImageLoader.screenWidth = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels; // as MainActivity sets it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOnDetailActivity.class).putExtra("id", "2");
        View page = Robolectric.buildActivity(GroupOnDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil("the comment", () -> texts(page).contains("夜里看得很清楚，附两张实拍。"));
        View photo = ((android.view.ViewGroup) ((View) findText(page, "夜里看得很清楚，附两张实拍。").getParent())
                .findViewById(com.quatenix.dormelix.R.id.images_view)).getChildAt(0);
        TestSupport.waitUntilDrawn("the drawn photo", photo, 0xFF5B9A68);
    }
}
