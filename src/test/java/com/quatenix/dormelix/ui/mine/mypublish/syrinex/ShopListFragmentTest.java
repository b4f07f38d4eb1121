package com.quatenix.dormelix.ui.mine.mypublish.syrinex;

import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** My published page's shop tab: the shops the user added, with their review state; a published one opens its detail; a shop's 更多 deletes it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class ShopListFragmentTest {
    @org.junit.Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start(); // afresh for each test: one deletes a shop
    }

    @org.junit.After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void theShopTabListsTheUsersShopsAndOnlyAPublishedOneOpens() throws Exception {
        TestSupport.signIn("13800000001");
        Intent intent = new Intent().putExtra("type", "渔具店");
        MyPublishedActivity page = Robolectric.buildActivity(MyPublishedActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil("the user's shops", () -> texts(root).contains("拱墅鱼饵铺"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of("已发布", "拱墅鱼饵铺", "审核中")));
        assertFalse("another user's shop", shown.contains("西湖渔具店"));

        View name = TestSupport.findText(root, "拱墅鱼饵铺");
        View picture = TestSupport.find((View) name.getParent().getParent(), com.quatenix.dormelix.R.id.sdr_pond_thumb);
        TestSupport.assertShown(picture);
        int[] at = new int[2], nameAt = new int[2];
        picture.getLocationInWindow(at);
        name.getLocationInWindow(nameAt);
        assertTrue("the name beside its picture", nameAt[0] >= at[0] + picture.getWidth() && picture.getHeight() > name.getHeight());
        tapText(root, "拱墅鱼饵铺");
        assertNull("a shop under review opens nothing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TestSupport.tapShown(root, "钱塘钓具行");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SyriNexDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("shop_id"));
    }

    @Test
    public void theUserDeletesAShopFromItsMenu() throws Exception {
        TestSupport.signIn("13800000001");
        MyPublishedActivity page = Robolectric.buildActivity(MyPublishedActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.tapShown(root, "渔具店");
        waitUntil("the user's shops", () -> texts(root).contains("钱塘钓具行"));
        TestSupport.tapShown(TestSupport.listRow(root, "钱塘钓具行"), "更多");
        TestSupport.pickFromMenu("[删除]", "删除");
        TestSupport.tapWindowText("确认"); // 确定要删除吗？
        waitUntil("the shop gone", () -> !texts(root).contains("钱塘钓具行"));
        assertTrue(texts(root).contains("拱墅鱼饵铺"));
        // and gone from the shops' list
        assertFalse(TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/syrinex/list").contains("钱塘钓具行"));
    }
}
