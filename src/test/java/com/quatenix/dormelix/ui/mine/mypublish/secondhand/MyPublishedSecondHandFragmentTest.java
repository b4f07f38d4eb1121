package com.quatenix.dormelix.ui.mine.mypublish.secondhand;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My published second-hand listings: the 二手 tab of "my published" lists the user's own listings, with their review state; a listing's 更多 shares or deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MyPublishedSecondHandFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
        server.ApiServer.stop();
    }

    /** 钓鱼老王's 二手 tab, listing his listing 九成新台钓竿4.5米. */
    private static View openListings() throws Exception {
        TestSupport.signIn("13800000001");
        MyPublishedActivity page = Robolectric.buildActivity(MyPublishedActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.tapShown(root, "二手");
        TestSupport.waitUntil("the user's listing", () -> TestSupport.texts(root).contains("九成新台钓竿4.5米"));
        return root;
    }

    /** Taps the listing's 更多 by its word and picks from the menu it opens. */
    private static void pick(View root, String entry) {
        TestSupport.tapShown(TestSupport.listRow(root, "九成新台钓竿4.5米"), "更多");
        TestSupport.pickFromMenu("[分享, 删除]", entry);
    }

    @Test
    public void listsTheUsersOwnListings() throws Exception {
        View root = openListings();
        View row = TestSupport.listRow(root, "九成新台钓竿4.5米");
        TestSupport.assertShown(TestSupport.findText(row, "审核通过"));
        TestSupport.assertShown(TestSupport.find(row, R.id.iv_state_icon));
        // the title, its text and its place and time each at the row's start, one under the other
        int[] title = new int[2], text = new int[2], place = new int[2];
        TestSupport.findText(row, "九成新台钓竿4.5米").getLocationInWindow(title);
        TestSupport.findText(row, "用过三次，送竿包。").getLocationInWindow(text);
        TestSupport.findText(row, "杭州市西湖区 · 1天前").getLocationInWindow(place);
        assertTrue(title[1] < text[1] && text[1] < place[1] && title[0] > 0 && title[0] == text[0] && text[0] == place[0]);
        assertFalse("another user's listing", TestSupport.texts(root).contains("求购二手路亚竿"));
    }

    @Test
    public void theUserDeletesAListingFromItsMenu() throws Exception {
        View root = openListings();
        pick(root, "删除");
        TestSupport.tapWindowText("确定"); // 确定要删除吗？
        TestSupport.waitUntil("the listing gone", () -> !TestSupport.texts(root).contains("九成新台钓竿4.5米"));
        // and gone from the market
        assertFalse(TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/secondhand/list?type=1").contains("九成新台钓竿4.5米"));
    }

    @Test
    public void theUserSharesAListingFromItsMenu() throws Exception {
        View root = openListings();
        pick(root, "分享");
        TestSupport.tapWindowText("复制链接");
        assertTrue(TestSupport.copiedText().endsWith("/html/secondhand/show?secondhand_id=1"));
    }
}
