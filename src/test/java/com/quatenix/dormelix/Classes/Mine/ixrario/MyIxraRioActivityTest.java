/*
 * Checks the My tackle shops page under Robolectric against a local API server. The followed shops
 * are awaited first, and then the 我添加的 tab lists the shops the user added, with their review
 * state.
 */
package com.quatenix.dormelix.Classes.Mine.ixrario;

import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My tackle shops: the shops the user follows, and on the second tab the shops the user added with their review state. */
@RunWith(RobolectricTestRunner.class)
public class MyIxraRioActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void tearDown() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void listsFollowedThenAddedShops() throws Exception {
        TestSupport.signIn("13800000001");
        MyIxraRioActivity page = Robolectric.buildActivity(MyIxraRioActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // One followed shop is awaited before the tab switch, so the first list has loaded before
        // the page changes.
        waitUntil("the followed shops", () -> texts(root).contains("西湖渔具店"));

        tapText(root, "我添加的");
        waitUntil("the added shops", () -> texts(root).contains("拱墅鱼饵铺"));
        // 审核中 is the review state shown with the added shop.
        assertTrue(texts(root).toString(), texts(root).contains("审核中"));
    }
}
