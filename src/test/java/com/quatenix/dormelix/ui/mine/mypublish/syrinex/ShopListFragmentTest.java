/*
 * Tests the shops tab of my-published against a local API server that starts afresh for each test.
 * Each test signs in, opens the tab through the "type" extra or by tapping 渔具店, and waits for a
 * shop's name before asserting. The tests cover the list and which rows open a detail page, and
 * deleting and sharing through a row's 更多 menu. They also cover editing through the form that
 * editForm opens, and refusals for another user's shop, both from the menu and from a form sent
 * under another account. The checks read the server's endpoints as well as the screen.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import app.shop.model.ShopModel;

import com.google.common.collect.x4_2;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PondItemMenuListener;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PublishedPondAdapter;
import com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My published page's shop tab: the shops the user added, with their review state; a published one opens its detail; a shop's 更多 shares, edits or deletes it. */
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
        // The "type" extra selects the 渔具店 tab at launch. No tab tap is needed here, unlike in
        // openShops.
        Intent intent = new Intent().putExtra("type", "渔具店");
        MyPublishedActivity page = Robolectric.buildActivity(MyPublishedActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil("the user's shops", () -> texts(root).contains("拱墅鱼饵铺"));
        List<String> shown = texts(root);
        // Passing the whole list as the message prints every shown text if the check fails.
        assertTrue(shown.toString(), shown.containsAll(List.of("已发布", "拱墅鱼饵铺", "审核中")));
        assertFalse("another user's shop", shown.contains("西湖渔具店"));

        View name = TestSupport.findText(root, "拱墅鱼饵铺");
        // The picture is searched two parents above the name, so this relies on the row's view
        // nesting.
        View picture = TestSupport.find((View) name.getParent().getParent(), com.quatenix.dormelix.R.id.sdr_pond_thumb);
        TestSupport.assertShown(picture);
        int[] at = new int[2], nameAt = new int[2];
        picture.getLocationInWindow(at);
        name.getLocationInWindow(nameAt);
        // The picture must sit left of the name and also be taller than it. For example, a picture
        // at x 16 that is 80 wide needs the name at x 96 or more.
        assertTrue("the name beside its picture", nameAt[0] >= at[0] + picture.getWidth() && picture.getHeight() > name.getHeight());
        tapText(root, "拱墅鱼饵铺");
        // Tapping 拱墅鱼饵铺 must launch nothing; the message ties this to the shop being under review.
        assertNull("a shop under review opens nothing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TestSupport.tapShown(root, "钱塘钓具行");
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SyriNexDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries shop_id "2". The share test's link ends with the same id for
        // 钱塘钓具行.
        assertEquals("2", detail.getStringExtra("shop_id"));
    }

    /** 钓鱼老王's 渔具店 tab, listing his shops 钱塘钓具行 and 拱墅鱼饵铺. */
    private static View openShops() throws Exception {
        TestSupport.signIn("13800000001");
        MyPublishedActivity page = Robolectric.buildActivity(MyPublishedActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.tapShown(root, "渔具店");
        waitUntil("the user's shops", () -> texts(root).contains("钱塘钓具行"));
        return root;
    }

    @Test
    public void theUserDeletesAShopFromItsMenu() throws Exception {
        View root = openShops();
        TestSupport.tapShown(TestSupport.listRow(root, "钱塘钓具行"), "更多");
        TestSupport.pickFromMenu("[分享, 修改, 删除]", "删除");
        TestSupport.tapWindowText("确认"); // 确定要删除吗？
        waitUntil("the shop gone", () -> !texts(root).contains("钱塘钓具行"));
        assertTrue(texts(root).contains("拱墅鱼饵铺"));
        // and gone from the shops' list
        assertFalse(TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/syrinex/list").contains("钱塘钓具行"));
    }

    @Test
    public void theUserSharesAShopFromItsMenu() throws Exception {
        View root = openShops();
        TestSupport.tapShown(TestSupport.listRow(root, "钱塘钓具行"), "更多");
        TestSupport.pickFromMenu("[分享, 修改, 删除]", "分享");
        TestSupport.tapWindowText("复制链接");
        assertTrue(TestSupport.copiedText().endsWith("/appv3/syrinex/lee_view?shop_id=2"));
    }

    /** 修改 opens the add form filled with the shop; the change saved shows in the user's shops, the same shop with its picture. */
    @Test
    public void theUserEditsAShopFromItsMenu() throws Exception {
        View root = openShops();
        SyriNexAddActivity form = editForm(root);
        View page = form.getWindow().getDecorView();
        List<String> shown = texts(page);
        // The form splits the address into "杭州市上城区钱江路" and "8号". The list later shows these joined
        // as "杭州市上城区钱江路8号".
        assertTrue(shown.toString(), shown.containsAll(List.of("编辑渔具店", "钱塘钓具行", "杭州市上城区钱江路", "8号", "0571-88880002")));
        assertTrue("我是店主", form.getBinding().identityBossRadio.isChecked());
        String picture = System.getProperty(server.ApiServer.BASE_PROPERTY) + "/shop/3.jpg";
        // The existing picture comes back as one full URL built from the server's base property,
        // with no other selected path.
        assertEquals(List.of(picture), form.getBinding().photoPickerView.getSelectedPaths());
        form.getBinding().name.setText("钱塘钓具行江干店");
        form.getBinding().desc.setText("路亚台钓用品齐全");
        // 提交 is checked as enabled only after both fields have changed.
        assertTrue("提交 taken once the form changed", TestSupport.findText(page, "提交").isEnabled());
        TestSupport.tapShown(page, "提交");
        waitUntil("the shop saved", form::isFinishing);

        // A new activity loads the list again from the server, so the saved name must come from
        // the backend.
        MyPublishedActivity mine = Robolectric.buildActivity(MyPublishedActivity.class, new Intent().putExtra("type", "渔具店")).setup().get();
        View shops = mine.getWindow().getDecorView();
        waitUntil("the user's shops", () -> texts(shops).contains("钱塘钓具行江干店"));
        assertTrue(texts(shops).containsAll(List.of("路亚台钓用品齐全", "杭州市上城区钱江路8号", "拱墅鱼饵铺")));
        // The old name must be gone. A save that created a shop would keep 钱塘钓具行 listed beside the
        // new name.
        assertFalse("no shop added", texts(shops).contains("钱塘钓具行"));
        assertTrue("its picture kept", TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/syrinex/album?shop_id=2").contains(picture));
    }

    /** Another user's shop is neither opened for editing (西湖渔具店, id 1, by the menu's 修改) nor changed by a form sent in another user's name. */
    @Test
    public void anotherUsersShopIsNotEdited() throws Exception {
        View root = openShops();
        ShopModel other = new ShopModel();
        other.user_shop_id = "1";
        // The shop list's adapter is cast to PublishedPondAdapter, the same class the ponds tab
        // uses, so the pond menu listener is built on it here.
        PublishedPondAdapter adapter = (PublishedPondAdapter) ((RecyclerView) TestSupport.listRow(root, "钱塘钓具行").getParent()).getAdapter();
        new x4_2(new PondItemMenuListener(adapter, other, 0, 1), other, 0, 2).a("修改");
        waitUntil("the refusal", () -> toasted("没有权限"));
        assertNull("no form", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The form is opened for this user's own shop while still signed in as its owner. Only
        // then does the other account sign in, so the submit goes out in that account's name.
        SyriNexAddActivity form = editForm(root);
        TestSupport.signIn("13800000002");
        form.getBinding().name.setText("别人的店");
        form.getBinding().desc.setText("改名");
        // Clearing the toasts means the next wait can only pass on a new refusal, not the menu's
        // earlier one.
        ShadowToast.reset();
        TestSupport.tapShown(form.getWindow().getDecorView(), "提交");
        waitUntil("the refusal", () -> toasted("没有权限"));
        assertFalse(form.isFinishing());
        // After the refusal the shop keeps its picture, and no shop named 别人的店 appears in the
        // list.
        assertTrue(TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/syrinex/album?shop_id=2").contains("/shop/3.jpg"));
        assertFalse(TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/syrinex/list").contains("别人的店"));
    }

    /** 钱塘钓具行's 更多 › 修改, and the form it opens. */
    private static SyriNexAddActivity editForm(View root) {
        TestSupport.tapShown(TestSupport.listRow(root, "钱塘钓具行"), "更多");
        TestSupport.pickFromMenu("[分享, 修改, 删除]", "修改");
        // peekNextStartedActivity polls without consuming the intent. getNextStartedActivity then
        // takes it, so the form is built from the real intent and its extras.
        waitUntil("the edit form", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SyriNexAddActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(SyriNexAddActivity.class, edit).setup().get();
    }

    /** Whether the latest toast says this (a plain toast's text, or its own view's). */
    private static boolean toasted(String text) {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // && binds tighter than ||, so a toast's own view is searched only when it has one. A
        // plain toast is matched by its text instead.
        return toast != null && (text.equals(ShadowToast.getTextOfLatestToast()) || toast.getView() != null && texts(toast.getView()).contains(text));
    }
}
