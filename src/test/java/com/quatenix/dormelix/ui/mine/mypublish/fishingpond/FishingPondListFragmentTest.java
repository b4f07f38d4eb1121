package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** My published ponds: the pond tab of "my published" lists the ponds the user added, with their review state; a pond's 更多 deletes it. */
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
        TestSupport.waitUntil("the pond's picture drawn", () -> picture.getHierarchy().hasImage());
        int[] at = new int[2], nameAt = new int[2];
        picture.getLocationInWindow(at);
        TestSupport.findText(row, "西溪野钓塘").getLocationInWindow(nameAt);
        assertTrue("the name beside its picture", nameAt[0] >= at[0] + picture.getWidth());
    }

    @Test
    public void theUserDeletesAPondFromItsMenu() throws Exception {
        View root = openPonds();
        TestSupport.tapShown(TestSupport.listRow(root, "西溪野钓塘"), "更多");
        TestSupport.pickFromMenu("[删除]", "删除");
        TestSupport.tapWindowText("确认"); // 确定要删除吗？
        TestSupport.waitUntil("the pond gone", () -> !TestSupport.texts(root).contains("西溪野钓塘"));
        assertTrue(TestSupport.texts(root).contains("玄武湖垂钓园"));
        // and gone from the ponds' list
        assertFalse(TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/pond/ponds").contains("西溪野钓塘"));
    }

    /** The delete names the object by its id: another user's pond (余杭黑坑鱼塘, id 2) is refused and stays. */
    @Test
    public void anotherUsersPondIsNotDeleted() throws Exception {
        View root = openPonds();
        PublishedPondAdapter adapter = (PublishedPondAdapter) ((androidx.recyclerview.widget.RecyclerView) TestSupport.listRow(root, "西溪野钓塘").getParent()).getAdapter();
        new DeletePublishClickListener(adapter, "2", 0, 0).onClick(null, null);
        TestSupport.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null
                && TestSupport.texts(ShadowToast.getLatestToast().getView()).contains("没有权限")); // the toast's own view holds its word
        assertEquals(2, adapter.getData().size());
        assertTrue(TestSupport.read(System.getProperty(server.ApiServer.BASE_PROPERTY) + "/appv3/pond/ponds").contains("余杭黑坑鱼塘"));
    }
}
