/*
 * Exercises SyriNexDetailActivity for shop 1 against one local server shared by the whole class,
 * with freshStart before each test and a sign-out when the class ends. Both open helpers build the
 * activity from an intent carrying shop_id and wait until the shop's name has loaded, so each test
 * starts from a filled page. Tests then sign in or out as needed and follow what the page starts:
 * the dialler, map, login, album, comment form, private letter and correction flows. Started
 * intents are read from the application shadow, or from the activity shadow when started for a
 * result. The class-wide qualifier gives a 1000dp tall screen, and one test sets its own size.
 */
package com.quatenix.dormelix.ui.syrinex.detail;

import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumListActivity;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.ui.syrinex.detail.comment.add.SyriNexAddCommentActivity;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** A shop's detail page, as a shop list opens it: the shop, its comments and its neighbours; address and phone only after sign-in; 评论 adds a comment; its picture opens its album; its title bar shares it and leads on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SyriNexDetailActivityTest {
    @org.junit.Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    /**
     * The server is started once for the class rather than per test; only freshStart runs before
     * each.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // The user is signed out only here, so a sign-in made by one test can still be active in
        // the tests that follow it.
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    /**
     * Shortcut for tests that only need the page's views: builds from a shop_id intent and returns
     * the decor view.
     */
    private static View open(String shopId) {
        return open(new Intent().putExtra("shop_id", shopId)).getWindow().getDecorView();
    }

    private static SyriNexDetailActivity open(Intent intent) {
        SyriNexDetailActivity page = Robolectric.buildActivity(SyriNexDetailActivity.class, intent).setup().get();
        // The shop's name is the load marker for shop 1 only; opening another id would wait on
        // this name until the wait gives up.
        waitUntil("the shop", () -> texts(page.getWindow().getDecorView()).contains("西湖渔具店"));
        return page;
    }

    /** An address-row mark as a person sees it: shown with a size and its art. */
    private static View mark(View root, int id) {
        View mark = TestSupport.find(root, id);
        TestSupport.assertShown(mark);
        // The cast is reached only when the background is null, so a mark that has a background
        // need not be an ImageView.
        assertTrue("the mark's art", mark.getBackground() != null || ((android.widget.ImageView) mark).getDrawable() != null);
        return mark;
    }

    @Test
    public void showsTheShopItsCommentsAndTheShopsNearby() throws Exception {
        TestSupport.signIn("13800000001");
        View root = open("1");
        List<String> shown = texts(root);
        // The list mixes the address shown to a signed-in user, a comment, a nearby shop and the
        // favourite state, so one assertion covers the shop, its comments and its neighbours.
        assertTrue(shown.toString(), shown.containsAll(List.of("杭州市西湖区文三路100号", "老板很热情，鱼饵很新鲜", "钱塘钓具行", "已收藏")));
        // the address row's phone mark dials the shop, its map mark opens the shop's map
        mark(root, R.id.iv_icon_phone).performClick();
        // The phone mark starts an intent whose data is a tel: URI with the shop's number.
        assertEquals("tel:0571-88880001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        mark(root, R.id.iv_icon_loc).performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.quatenix.dormelix.Classes.ixrario.detail.IxraRioMapActivity.class.getName(), map.getComponent().getClassName());
        // 已收藏 lets the shop go, 收藏 keeps it again
        TestSupport.tapShown(root, "已收藏");
        // contains matches whole texts, so this holds only once some text reads exactly 收藏, that
        // is once the button has been relabelled after the server call.
        waitUntil("the shop let go", () -> texts(root).contains("收藏"));
        TestSupport.tapShown(root, "收藏");
        waitUntil("the shop kept", () -> texts(root).contains("已收藏"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theShopsPictureOpensItsAlbumAndAPhotosPreview() {
        // No sign-in here: the picture and album steps run under whatever user state earlier tests
        // left behind.
        View root = open("1");
        // the shop's picture, drawn, with its photo count at its corner
        View picture = root.findViewById(R.id.sdv_shop_thumb);
        TestSupport.assertShown(picture);
        // NATIVE graphics mode on this test makes the picture render to real pixels, which
        // waitUntilDrawn inspects for the given colour.
        TestSupport.waitUntilDrawn("the shop's picture", picture, 0xFF5B9A68);
        TextView count = root.findViewById(R.id.rtv_thumb_total);
        TestSupport.assertShown(count);
        // The corner count reads 2, the same number of photos the album is then expected to list.
        assertEquals("2", count.getText().toString());
        picture.performClick();
        AlbumListActivity album = Robolectric.buildActivity(AlbumListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ViewGroup grid = (ViewGroup) TestSupport.find(album.getWindow().getDecorView(), R.id.lrvhRecyclerView);
        // Both conditions must hold: the adapter holds the 2 photos and the grid has laid out more
        // than two children, after which the child at index 1 is taken as the second photo.
        waitUntil("the shop's photos", () -> album.albumAdapter.getData().size() == 2 && grid.getChildCount() > 2);
        View second = grid.getChildAt(1);
        TestSupport.assertShown(second);
        TestSupport.waitUntilDrawn("the second photo", second, 0xFF5B9A68);
        second.performClick();
        AlbumPreviewActivity preview = Robolectric.buildActivity(AlbumPreviewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView counter = preview.getBinding().tvPhotoIndex;
        TestSupport.assertShown(counter);
        // The preview opens at the tapped photo, so its counter reads 2 of 2.
        assertEquals("2/2", counter.getText().toString());
    }

    @Test
    public void aRatedCommentFromItsFormJoinsTheShopsComments() throws Exception {
        // This test signs in as the second account, so the comment is posted under that user.
        TestSupport.signIn("13800000002");
        SyriNexDetailActivity page = open(new Intent().putExtra("shop_id", "1"));
        View root = page.getWindow().getDecorView();
        TextView comment = page.findViewById(R.id.tv_action_comment);
        assertEquals("评论", comment.getText().toString());
        comment.performClick();
        // The comment form is started for a result, so it is read from the page's shadow rather
        // than from the application's.
        ShadowActivity.IntentForResult form = shadowOf(page).getNextStartedActivityForResult();
        SyriNexAddCommentActivity add = Robolectric.buildActivity(SyriNexAddCommentActivity.class, form.intent).setup().get();
        ((ViewGroup) add.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        ((EditText) add.findViewById(R.id.et_content)).setText("新到的路亚饵很全");
        // Before this tap, the rating bar's child at index 3 was clicked to set a rating and the
        // text was filled; 提交 then sets the form's result.
        tapText(add.getWindow().getDecorView(), "提交");
        // Robolectric does not route results between activities, so the form's result code and
        // intent are handed back to the page by hand before the new comment text is awaited.
        shadowOf(page).receiveResult(form.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitUntil("the new comment", () -> texts(root).contains("新到的路亚饵很全"));
    }

    /** The title bar's share mark copies the shop's link; its more mark's 首页 leads to the app's home tab. */
    @Test
    public void theTitleBarsMarksShareTheShopAndLeadOn() {
        SyriNexDetailActivity page = open(new Intent().putExtra("shop_id", "1"));
        // getDelegate yields the title bar, whose first and second right image views are the share
        // and more marks.
        ui.titlebar.CommonTitleBar bar = page.getAppBarView().getDelegate();
        View share = bar.rightImageView1, more = bar.rightImageView2;
        TestSupport.assertShown(share);
        TestSupport.assertShown(more);
        share.performClick();
        waitUntil("the share popup", () -> texts(TestSupport.windowView(R.id.rv_share)).contains("复制链接"));
        TestSupport.tapWindowText("复制链接");
        // copiedText reads the clipboard; only the path and shop_id at the end of the link are
        // checked, not the host before them.
        assertTrue(TestSupport.copiedText().endsWith("/appv3/syrinex/lee_view?shop_id=1"));
        more.performClick();
        // All four destinations must be listed; tapping 首页 must then start MainActivity and finish
        // the detail page.
        waitUntil("the more popup", () -> texts(TestSupport.windowView(R.id.rv_direct)).containsAll(List.of("首页", "同城", "消息", "我的")));
        TestSupport.tapWindowText("首页");
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.quatenix.dormelix.Classes.MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSignedOutUserIsAskedToSignInForTheAddress() {
        // Since earlier tests may leave a user signed in, this test signs out explicitly before
        // opening the page.
        UserInfoHelper.notifyLogout();
        View root = open("1");
        List<String> shown = texts(root);
        // Signed out, a sign-in prompt takes the place of the address, which must not appear at
        // all.
        assertTrue(shown.toString(), shown.contains("登录后可查看地址和电话"));
        assertFalse(shown.contains("杭州市西湖区文三路100号"));
        // the lock mark in the address row asks to sign in
        mark(root, R.id.iv_icon_lock).performClick();
        // Clicking the lock mark starts the login page through the application.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.quatenix.dormelix.ui.user.login.LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void theWrongInfoReportStartsFromTheShopsInfo() throws Exception {
        TestSupport.signIn("13800000001");
        View root = open("1");
        // idle settles pending main-looper work before 纠错 is tapped, so the popup is in place when
        // 信息有误 is tapped.
        TestSupport.idle();
        TestSupport.tapText(root, "纠错");
        TestSupport.tapWindowText("信息有误");
        Intent form = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity.class.getName(), form.getComponent().getClassName());
        // pageType 7 opens the add-shop form for a correction, whereas the shop list's button
        // opens it with 6 for a new shop; draftInfo carries the shop as JSON, checked here by its
        // name field.
        org.junit.Assert.assertEquals(7, form.getIntExtra("pageType", 0));
        assertTrue(form.getStringExtra("draftInfo"), form.getStringExtra("draftInfo").contains("\"name\":\"西湖渔具店\""));
    }

    @Test
    public void aDuplicateShopIsReportedWithTheOtherShopsName() throws Exception {
        TestSupport.signIn("13800000001");
        View root = open("1");
        TestSupport.tapShown(root, "纠错");
        TestSupport.tapWindowText("重复渔具店");
        // The duplicate choice opens a DialogX input dialog; its txt_input id comes from that
        // library's resources and is found under the page's own root.
        EditText name = (EditText) TestSupport.find(root, com.kongzue.dialogx.R.id.txt_input);
        TestSupport.assertShown(name);
        name.setText("西湖钓具行");
        TestSupport.tapShown(root, "确定");
        // No page finishes for this report, so the thank-you toast is polled instead.
        waitUntil("the report sent", () -> "感谢您的反馈".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aMisplacedShopIsReportedWithThePointPickedOnTheMap() throws Exception {
        TestSupport.signIn("13800000001");
        SyriNexDetailActivity page = open(new Intent().putExtra("shop_id", "1"));
        TestSupport.tapShown(page.getWindow().getDecorView(), "纠错");
        TestSupport.tapWindowText("地图位置有误");
        // The map picker is started for a result, so it is read from the page's shadow; its lonlat
        // extra is expected to hold the shop's own point.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(com.quatenix.dormelix.ui.weather.ui.BaiduFishMapActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("120.1400,30.2800", pick.intent.getStringExtra("lonlat")); // the map starts at the shop
        // Handing the picked point back as the map's result is what sends the report.
        shadowOf(page).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("lonlat", "120.1500,30.2900"));
        waitUntil("the report sent", () -> "感谢您的反馈".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCommentsPrivateLetterGoesToItsAuthor() throws Exception {
        TestSupport.signIn("13800000001");
        View root = open("1");
        // the comment's row: avatar, name and level, with 私信 apart at the right
        View name = TestSupport.findText(root, "江边小李"), level = TestSupport.findText(root, "LV.0");
        // The row is checked as laid out: the avatar is shown, and the level sits at or to the
        // right of the name's right edge.
        TestSupport.assertShown(root.findViewById(R.id.sdr_avatar));
        TestSupport.assertShown(level);
        assertTrue(level.getLeft() >= name.getRight());
        TestSupport.tapShown(root, "私信");
        Intent letter = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.quatenix.dormelix.Classes.UserInfo.PrivateLetterActivity.class.getName(), letter.getComponent().getClassName());
        // to_uid "2" is the id of the comment's author, so the letter is addressed to that author.
        assertEquals("2", letter.getStringExtra("to_uid"));
    }
}
