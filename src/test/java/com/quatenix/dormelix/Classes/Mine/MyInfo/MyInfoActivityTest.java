/*
 * Exercises the profile-editing page for the signed-in seed user, whose profile from the local API
 * server carries the name 钓鱼老王. Every test waits for that name before it acts. The nickname row
 * opens its editor from the started intent, and the home-town row opens a region picker hosted in
 * ProjectTitleBarFragmentActivity. The gender and birthday rows open dialogs whose buttons are
 * tapped by their text, and the avatar row first asks for a permission. The upload test writes a
 * small PNG, hands it to AvatarPickParams as a pick result, and waits until the avatar view draws
 * the PNG's colour.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.luck.picture.lib.entity.LocalMedia;
import com.quatenix.common.customview.addressList.MyListItem;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.database.region.RegionDatabase;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.module.mine.user_info.UpdateNickNameActivity;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.dispatch.AvatarPickParams;

/** 编辑资料: the profile from app/user/info; the avatar and titled rows show, its 昵称 row opens the editor, and the new name shows on return; the home-town row shows the picked region; an uploaded avatar shows. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
    }

    @After
    public void stopServer() {
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void aNewNicknameShowsOnTheProfile() {
        MyInfoActivity page = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        // Every later check needs the loaded profile, so the name serves as the sign that the info
        // request has answered.
        TestSupport.waitUntil("the user's name", () -> TestSupport.texts(root).contains("钓鱼老王"));
        // Running the queued work lets the rows finish laying out before they are checked as
        // shown.
        TestSupport.idle();
        TestSupport.assertShown(TestSupport.findText(root, "头像"));
        TestSupport.assertShown(page.findViewById(R.id.mAvatarSimpleDraweeView));
        TestSupport.assertShown(TestSupport.findText(root, "家乡"));
        TestSupport.tapShown(root, "昵称");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpdateNickNameActivity.class.getName(), next.getComponent().getClassName());
        UpdateNickNameActivity editor = Robolectric.buildActivity(UpdateNickNameActivity.class, next).setup().get();
        // The wait for text containing 剩余 holds the edit back until the editor has filled in how
        // many changes are left.
        TestSupport.waitUntil("the changes left", () -> TestSupport.texts(editor.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("剩余")));
        ((EditText) editor.findViewById(R.id.et_nickname)).setText("钓鱼老张");
        // Idling after setText lets the work queued by the text change run before the submit
        // click.
        TestSupport.idle();
        editor.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil("the editor to close", editor::isFinishing);
        // The new name is looked for under the first page's root, so the profile page itself must
        // refresh when the editor returns.
        TestSupport.waitUntil("the new name", () -> TestSupport.texts(root).contains("钓鱼老张"));
    }

    @Test
    public void aPickedHomeTownShowsOnItsRow() throws InterruptedException {
        MyInfoActivity page = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the user's name", () -> TestSupport.texts(root).contains("钓鱼老王"));
        page.getBinding().mMivItemHomeAddr.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProjectTitleBarFragmentActivity picker = Robolectric.buildActivity(ProjectTitleBarFragmentActivity.class, next).setup().get();
        // the host's title bar (选择家乡) starts below the status-bar strip
        View bar = picker.getSupportActionBar().getCustomView();
        TestSupport.waitUntil("the picker's title", () -> TestSupport.findText(bar, "选择家乡") != null);
        TestSupport.assertShown(TestSupport.findText(bar, "选择家乡"));
        TestSupport.assertShownBelow(bar, picker.getWindow().getDecorView().findViewWithTag("TAG_STATUS_BAR"));
        ListView list = picker.findViewById(R.id.address_listview);
        Thread.sleep(1000); // the picker ignores a back within its first second (on the wall clock)
        for (String name : new String[]{"浙江省", "杭州市"}) {
            // A one-slot array lets the lambda write the index it finds, since a captured local
            // must be effectively final; -1 means "not found yet".
            int[] at = {-1};
            TestSupport.waitUntil(name, () -> {
                // The loop keeps the last matching position, and the wait repeats the scan until
                // the region has loaded into the list.
                for (int i = 0; i < list.getCount(); i++) if (name.equals(((MyListItem) list.getItemAtPosition(i)).getName())) at[0] = i;
                return at[0] >= 0;
            });
            list.setSelection(at[0]); // scrolled to, as a user would
            TestSupport.idle();
            // With a null view, the position is passed as both position and id. After 浙江省, the
            // next pass waits for 杭州市 to appear in the same list.
            list.performItemClick(null, at[0], at[0]);
            TestSupport.idle();
        }
        // Once both levels are picked the picker has finished, and the row shows them joined as
        // 浙江省/杭州市.
        assertTrue(picker.isFinishing());
        assertTrue(TestSupport.texts(root).contains("浙江省/杭州市"));
    }

    @Test
    public void aPickedGenderAndBirthdayAreKept() {
        MyInfoActivity page = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the user's name", () -> TestSupport.texts(root).contains("钓鱼老王"));
        TestSupport.idle();
        page.getBinding().mMivItemGender.performClick();
        TestSupport.idle();
        // The gender choices are tapped through tapWindowText rather than through the page root.
        TestSupport.tapWindowText("男");
        TestSupport.waitUntil("the gender on the row", () -> TestSupport.texts(root).contains("男"));
        TestSupport.idle();
        page.getBinding().mMivItemBirthday.performClick();
        TestSupport.idle();
        TestSupport.tapWindowText("确定"); // the picker, on today
        TestSupport.idle();
        TestSupport.tapWindowText("确定"); // and its confirmation
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which is what the row is expected to
        // show.
        String today = java.time.LocalDate.now().toString();
        TestSupport.waitUntil("the birthday on the row", () -> TestSupport.texts(root).contains(today));
        // A second page loads the profile again, so both values must have been saved, not only
        // shown on the first page.
        MyInfoActivity again = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TestSupport.waitUntil("the kept gender and birthday", () -> TestSupport.texts(again.getWindow().getDecorView()).containsAll(java.util.List.of("男", today)));
    }

    /** The avatar row asks for the gallery permission before the picker opens, while it is not granted yet. */
    @Test
    public void theAvatarRowAsksForTheGalleryFirst() {
        MyInfoActivity page = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the user's name", () -> TestSupport.texts(root).contains("钓鱼老王"));
        TestSupport.tapShown(root, "头像");
        // shadowOf(page) reads the intent started by the page itself; if it is null, the message
        // prints "null" and the equality fails.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(String.valueOf(next), android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, next == null ? null : next.getAction());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUploadedAvatarShows() throws Exception {
        MyInfoActivity page = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TestSupport.waitUntil("the user's name", () -> TestSupport.texts(page.getWindow().getDecorView()).contains("钓鱼老王"));
        File photo = File.createTempFile("avatar", ".png");
        BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // Every pixel of the 8 by 8 image gets the same colour, so any drawn pixel of the avatar
        // can be compared with it.
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) red.setRGB(x, y, 0xC0392B);
        ImageIO.write(red, "png", photo);
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        // Calling onResult directly skips the picker's screens and hands the page the file as the
        // pick.
        new AvatarPickParams(page, 15).onResult(new ArrayList<>(List.of(picked))); // as the picker hands on the pick
        // the avatar as the page draws it: the uploaded picture, fetched back from its URL
        View avatar = page.getBinding().mAvatarSimpleDraweeView;
        // 0xFFC0392B is the image's 0xC0392B with a full alpha byte, the form in which a drawn
        // pixel is read.
        TestSupport.waitUntilDrawn("the drawn avatar", avatar, 0xFFC0392B);
    }
}
