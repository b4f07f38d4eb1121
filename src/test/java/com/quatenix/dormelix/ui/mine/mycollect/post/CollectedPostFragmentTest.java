package com.quatenix.dormelix.ui.mine.mycollect.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.mine.mycollect.MyCollectedActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** The favourites page's first tab: the posts the signed-in user keeps, and none they don't; with none, the empty state's picture and word; a failed load is retried by its word. */
@RunWith(RobolectricTestRunner.class)
public class CollectedPostFragmentTest {
    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void listsTheKeptPosts() throws Exception {
        TestSupport.signIn("13800000001");
        MyCollectedActivity page = Robolectric.buildActivity(MyCollectedActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the kept post", () -> TestSupport.texts(root).contains("西湖区放流活动报名"));
        assertFalse("a post the user has not kept", TestSupport.texts(root).contains("新手求推荐台钓竿"));
    }

    @Test
    public void aUserWhoKeepsNoPostSeesTheEmptyPictureAndWordCentred() throws Exception {
        TestSupport.signIn("13800000003"); // keeps nothing
        MyCollectedActivity page = Robolectric.buildActivity(MyCollectedActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the empty word", () -> TestSupport.findText(root, "暂无内容") != null && TestSupport.findText(root, "暂无内容").isShown());
        TextView word = TestSupport.findText(root, "暂无内容");
        View picture = ((View) word.getParent()).findViewById(R.id.empty_image);
        View state = (View) word.getParent().getParent();
        TestSupport.assertShown(word);
        TestSupport.assertShown(picture);
        int[] at = new int[2], box = new int[2], column = new int[2];
        picture.getLocationInWindow(at);
        state.getLocationInWindow(box);
        ((View) word.getParent()).getLocationInWindow(column);
        assertEquals("the picture is centred across", box[0] + state.getWidth() / 2, at[0] + picture.getWidth() / 2, 2);
        assertEquals("picture and word are centred down", box[1] + state.getHeight() / 2, column[1] + ((View) word.getParent()).getHeight() / 2, 2);
    }

    @Test
    public void aFailedLoadIsRetriedByTappingItsWord() throws Exception {
        TestSupport.signIn("13800000001");
        String base = System.getProperty(ApiServer.BASE_PROPERTY);
        System.setProperty(ApiServer.BASE_PROPERTY, "http://127.0.0.1:1"); // a refused address
        View posts;
        try {
            MyCollectedActivity page = Robolectric.buildActivity(MyCollectedActivity.class).setup().get();
            posts = page.getSupportFragmentManager().getFragments().get(0).getView();
            TestSupport.waitUntil("the error word", () -> TestSupport.findText(posts, "加载失败，点击重新加载").isShown());
        } finally {
            System.setProperty(ApiServer.BASE_PROPERTY, base);
        }
        TestSupport.tapShown(posts, "加载失败，点击重新加载");
        TestSupport.waitUntil("the kept post", () -> TestSupport.texts(posts).contains("西湖区放流活动报名"));
    }
}
