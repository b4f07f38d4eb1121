/*
 * Tests the ponds tab of my-published against a local API server that starts afresh for each test.
 * openPonds signs in, taps 钓场 and waits for the first pond's name, and every test starts from the
 * root view it returns. The tests cover the row's contents and layout, and deleting, sharing and
 * editing through a row's 更多 menu. They also check the refusals when another user's pond is named
 * by id. Results are checked on screen and by reading the server's endpoints directly.
 */
package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.pond.model.PondModel;
import data.holder.TypedValue2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.collect.x4_2;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** My published ponds: the pond tab of "my published" lists the ponds the user added, with their review state; a pond's 更多 shares, edits or deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FishingPondListFragmentTest {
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

    /** 钓鱼老王's 钓场 tab, listing his ponds 西溪野钓塘 and 玄武湖垂钓园. */
    private static View openPonds() throws Exception {
        TestSupport.signIn("13800000001");
        MyPublishedActivity page = Robolectric.buildActivity(MyPublishedActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.tapShown(root, "钓场");
        // The ponds load after the tab tap. Returning before a name appears would hand callers a
        // list with no rows yet.
        TestSupport.waitUntil("the user's ponds", () -> TestSupport.texts(root).contains("西溪野钓塘"));
        return root;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Fresco decodes the pond's picture
    public void listsTheUsersOwnPonds() throws Exception {
        View root = openPonds();
        assertTrue(TestSupport.texts(root).contains("玄武湖垂钓园"));
        assertFalse("another user's pond", TestSupport.texts(root).contains("余杭黑坑鱼塘"));
        View row = TestSupport.listRow(root, "西溪野钓塘");
        TestSupport.assertShown(TestSupport.findText(row, "审核通过"));
        SimpleDraweeView picture = (SimpleDraweeView) TestSupport.find(row, R.id.sdr_pond_thumb);
        TestSupport.assertShown(picture);
        // Fresco delivers the image asynchronously, so the test polls the hierarchy until it holds
        // an image instead of asserting right after layout.
        TestSupport.waitUntil("the pond's picture drawn", () -> picture.getHierarchy().hasImage());
        int[] at = new int[2], nameAt = new int[2];
        picture.getLocationInWindow(at);
        TestSupport.findText(row, "西溪野钓塘").getLocationInWindow(nameAt);
        // This compares window x coordinates. A picture at x 16 that is 80 wide requires the name
        // to start at 96 or later.
        assertTrue("the name beside its picture", nameAt[0] >= at[0] + picture.getWidth());
    }

    @Test
    public void theUserDeletesAPondFromItsMenu() throws Exception {
        View root = openPonds();
        TestSupport.tapShown(TestSupport.listRow(root, "西溪野钓塘"), "更多");
        TestSupport.pickFromMenu("[分享, 修改, 删除]", "删除");
        TestSupport.tapWindowText("确认"); // 确定要删除吗？
        // The other pond must still be listed, so the delete removed one row and did not leave the
        // list empty.
        TestSupport.waitUntil("the pond gone", () -> !TestSupport.texts(root).contains("西溪野钓塘"));
        assertTrue(TestSupport.texts(root).contains("玄武湖垂钓园"));
        // and gone from the ponds' list
        assertFalse(TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/pond/ponds").contains("西溪野钓塘"));
    }

    @Test
    public void theUserSharesAPondFromItsMenu() throws Exception {
        View root = openPonds();
        TestSupport.tapShown(TestSupport.listRow(root, "西溪野钓塘"), "更多");
        TestSupport.pickFromMenu("[分享, 修改, 删除]", "分享");
        TestSupport.tapWindowText("复制链接");
        // The link ends in pond_id=1 although the row sits at index 0, so the share is built from
        // the pond's id.
        assertTrue(TestSupport.copiedText().endsWith("/appv3/pond/lee_view?pond_id=1"));
    }

    /** 修改 opens the pond's form filled in; the changed name, sent, names the same pond in 我的发布, which keeps its picture. */
    @Test
    public void theUserEditsAPondFromItsMenu() throws Exception {
        View root = openPonds();
        TestSupport.tapShown(TestSupport.listRow(root, "西溪野钓塘"), "更多");
        TestSupport.pickFromMenu("[分享, 修改, 删除]", "修改");
        // peekNextStartedActivity leaves the intent in place while polling. The next line then
        // takes the intent and builds the form from it, so the form receives the same extras.
        TestSupport.waitUntil("the pond's form", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        FishingPondAddActivity form = Robolectric.buildActivity(FishingPondAddActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        EditText name = (EditText) form.findViewById(R.id.et_name);
        // The form fills its fields after fetching the pond, so the name is polled until it
        // matches.
        TestSupport.waitUntil("the pond's information", () -> "西溪野钓塘".contentEquals(name.getText()));
        assertEquals("杭州市西湖区西溪路", ((TextView) form.findViewById(R.id.et_addr_loc)).getText().toString());
        assertEquals("野钓、台钓", ((TextView) form.findViewById(R.id.tv_pond_type)).getText().toString());
        // Exactly one photo entry of kind 2 must be present; the assertion message calls it the
        // pond's picture.
        assertEquals("its picture", 1, form.photoAdapter.getData().stream().filter(p -> ((TypedValue2) p).kind == 2).count());
        name.setText("西溪北岸野钓塘");
        TestSupport.tapText(form.getWindow().getDecorView(), "提交");
        // The form finishes once the save answers, so isFinishing marks the save as done.
        TestSupport.waitUntil("the change sent", form::isFinishing);

        // A new activity is built so that the list loads again from the server.
        View mine = Robolectric.buildActivity(MyPublishedActivity.class).setup().get().getWindow().getDecorView();
        TestSupport.tapShown(mine, "钓场");
        TestSupport.waitUntil("the changed pond", () -> TestSupport.texts(mine).contains("西溪北岸野钓塘"));
        assertFalse(TestSupport.texts(mine).contains("西溪野钓塘"));
        // Two entries with the new name and without the old one mean the existing pond changed. A
        // save that created a pond would leave three entries.
        assertEquals("no pond added", 2, ((PublishedPondAdapter) ((androidx.recyclerview.widget.RecyclerView) TestSupport.listRow(mine, "西溪北岸野钓塘").getParent()).getAdapter()).getData().size());
        assertTrue("its picture kept", TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/pond/lee_view?pond_id=1").contains("/pond/1.jpg"));
    }

    /** Another user's pond (余杭黑坑鱼塘, id 2) is neither opened for editing nor changed by a save that names it. */
    @Test
    public void anotherUsersPondIsNotEdited() throws Exception {
        View root = openPonds();
        PublishedPondAdapter adapter = (PublishedPondAdapter) ((androidx.recyclerview.widget.RecyclerView) TestSupport.listRow(root, "西溪野钓塘").getParent()).getAdapter();
        PondModel other = new PondModel();
        // The model carries only the id "2", while the adapter is this user's own list. The
        // refusal must therefore follow from the id alone.
        other.user_pond_id = "2";
        new x4_2(new PondItemMenuListener(adapter, other, 0, 0), other, 0, 1).a("修改");
        TestSupport.waitUntil("the refusal", () -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The save URL is called directly with the signed-in user's token, which bypasses the form
        // and exercises the server's own check.
        String save = System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/pond/savepond?pond_id=2&name=x&oauth_token="
                + com.quatenix.dormelix.common.userinfo.UserInfoHelper.getUser().getToken();
        assertTrue(TestSupport.read(save).contains("没有权限"));
        assertTrue(TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/pond/ponds").contains("余杭黑坑鱼塘"));
    }

    /** The delete names the object by its id: another user's pond (余杭黑坑鱼塘, id 2) is refused and stays. */
    @Test
    public void anotherUsersPondIsNotDeleted() throws Exception {
        View root = openPonds();
        PublishedPondAdapter adapter = (PublishedPondAdapter) ((androidx.recyclerview.widget.RecyclerView) TestSupport.listRow(root, "西溪野钓塘").getParent()).getAdapter();
        // The id "2" is passed straight in, and onClick gets null for both arguments, so this path
        // uses neither the dialog nor the view.
        new DeletePublishClickListener(adapter, "2", 0, 0).onClick(null, null);
        TestSupport.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null
                && TestSupport.texts(ShadowToast.getLatestToast().getView()).contains("没有权限")); // the toast's own view holds its word
        // Both of the user's own ponds stay in the adapter, so the refused delete removed no row.
        assertEquals(2, adapter.getData().size());
        assertTrue(TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/pond/ponds").contains("余杭黑坑鱼塘"));
    }
}
