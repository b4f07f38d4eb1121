package com.quatenix.dormelix.Classes.publishmsg;

import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.map.poi.SelectPoiActivity;
import com.quatenix.dormelix.map.poi.SelectPoiModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Publishing a post: the title and the body typed in the editor are sent with the title bar's 发布 (the bar below the status bar), and the editor closes; 添加位置 attaches a place; the footer adds rows, which their arrows move; a picked photo goes with the post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PublishMsgFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        // the post topics come from the init config that the main screen fetches at start
        TestSupport.refetchInitConfig();
        // a config without an answer (the bundled one) has a thread part too, with no topics
        waitUntil("the init config's topics", () -> !AppInitConfig.INSTANCE.getInitInfoModel().thread.subjects.isEmpty());
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        UserInfoHelper.saveUser(null);
    }

    /** Opens the editor as a subject's publish button does (forum "0", the subject preset). */
    private static ActivityController<TempContainerActivity> open(String subject) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("forum_id", "0");
        args.putString("title", "发帖");
        args.putString("default_subj", subject);
        TempContainerActivity.startContainer(from, PublishMsgFragment.class, args);
        ActivityController<TempContainerActivity> editor = Robolectric.buildActivity(TempContainerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle();
        return editor;
    }

    @Test
    public void theTypedPostIsPublished() throws Exception {
        signIn("13800000001");
        ActivityController<TempContainerActivity> editing = open("1");
        long opened = System.currentTimeMillis(); // once the editor stands (it notes its creation while it opens)
        TempContainerActivity editor = editing.get();
        View root = editor.getWindow().getDecorView();
        ((EditText) find(root, R.id.etArticleTitle)).setText("傍晚溪流");
        ((EditText) find(root, R.id.article_edit)).setText("白条很多。");
        PublishMsgFragment fragment = (PublishMsgFragment) editor.getSupportFragmentManager().getFragments().get(0);
        // the editor ignores closing within a second (wall clock) of its creation, as a user could not type a post sooner
        waitUntil("a second since the editor opened", () -> System.currentTimeMillis() - opened >= 1000);
        TextView publish = (TextView) find(root, R.id.post_titlebar_tv_publish);
        // the title bar, above the post's rows, shows 取消 and 发布
        assertTrue(publish.getWidth() > 0 && publish.getHeight() > 0 && publish.isEnabled());
        assertEquals("发布", publish.getText().toString());
        assertEquals("取消", ((TextView) find(root, R.id.post_titlebar_tv_cancel)).getText().toString());
        // the bar starts below the status-bar strip
        assertShownBelow(find(root, R.id.post_titlebar_tv_cancel), root.findViewWithTag("TAG_STATUS_BAR"));
        assertTrue(publish.getBottom() <= find(root, R.id.articleView).getTop());
        publish.performClick();
        waitUntil("the editor closes", editor::isFinishing);
        assertEquals("白条很多。", fragment.buildPublishParams().get("content"));
        // the closed editor is taken down, and with it its auto-save, which ticks on the wall clock and would save
        // the post as a draft into whatever test runs 30 s later
        editing.pause().stop().destroy();
    }

    @Test
    public void aChosenPlaceShowsInTheEditor() throws Exception {
        signIn("13800000001");
        TempContainerActivity editor = open("1").get();
        View root = editor.getWindow().getDecorView();
        TextView add = findText(root, "添加位置");
        assertTrue(add.isShown() && add.getWidth() > 0 && add.getHeight() > 0);
        tapText(root, "添加位置");
        android.content.Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals(SelectPoiActivity.class.getName(), picker.getComponent().getClassName());
        // the place picker hands the chosen place back
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().putExtra("selectedPoi",
                new SelectPoiModel("西湖钓场", "杭州市西湖区龙井路1号", null, "杭州市", "西湖区", "")));
        TextView place = (TextView) find(root, R.id.post_bottom_tv_location_addr);
        assertEquals("西湖钓场", place.getText().toString());
        assertTrue(place.isShown() && !add.isShown());
    }

    @Test
    public void theFooterAddsATextRowAndAsksForPhotos() throws Exception {
        signIn("13800000001");
        ActivityController<TempContainerActivity> editing = open("1");
        TempContainerActivity editor = editing.get();
        View root = editor.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView.Adapter<?> rows =
                ((androidx.recyclerview.widget.RecyclerView) find(root, R.id.articleView)).getAdapter();
        int before = rows.getItemCount();
        tapShown(root, "添加");
        // 文字, 图片 and 拍摄: three buttons side by side, apart
        TextView text = findText(root, "文字"), pictures = findText(root, "图片"), shoot = findText(root, "拍摄");
        assertTrue(text.getRight() < pictures.getLeft() && pictures.getRight() < shoot.getLeft());
        tapShown(root, "文字");
        assertEquals(before + 1, rows.getItemCount());
        // each row's arrows: the first row's up and the last row's down in their disabled art; the first row's down moves it below the next
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(root, R.id.articleView);
        View first = list.findViewHolderForAdapterPosition(1).itemView, last = list.findViewHolderForAdapterPosition(2).itemView;
        ((EditText) find(first, R.id.article_edit)).setText("甲");
        ((EditText) find(last, R.id.article_edit)).setText("乙");
        assertEquals(java.util.List.of(R.drawable.ic_post_item_up_disabled, R.drawable.ic_post_item_down_normal,
                R.drawable.ic_post_item_up_normal, R.drawable.ic_post_item_down_disabled), java.util.List.of(
                art(first, R.id.post_iv_position_up), art(first, R.id.post_iv_position_down),
                art(last, R.id.post_iv_position_up), art(last, R.id.post_iv_position_down)));
        ((View) find(first, R.id.post_iv_position_down).getParent()).performClick();
        idle();
        assertTrue(texts(list).toString(), texts(list).indexOf("乙") < texts(list).indexOf("甲"));
        // a row's 删除 takes it away once confirmed
        tapShown(root, "删除");
        tapWindowText("确定");
        assertEquals(before, rows.getItemCount());
        for (String word : new String[] {"图片", "拍摄"}) {
            tapShown(root, word);
            assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(editor).getNextStartedActivity().getAction());
        }
        editing.pause().stop().destroy();
    }

    /** The art an arrow shows (shown with a size). */
    private static int art(View row, int arrow) {
        View icon = find(row, arrow);
        assertShown(icon);
        return shadowOf(((android.widget.ImageView) icon).getDrawable()).getCreatedFromResId();
    }

    /** A photo picked with 图片 becomes a picture row, is uploaded with the post, and the user's posts then draw it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPickedPhotoIsPublishedAndShownInMyPosts() throws Exception {
        app.util2.ImageLoader.screenWidth = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels; // as MainActivity sets it
        signIn("13800000001");
        ActivityController<TempContainerActivity> editing = open("1");
        long opened = System.currentTimeMillis(); // once the editor stands (it notes its creation while it opens)
        View root = editing.get().getWindow().getDecorView();
        ((EditText) find(root, R.id.etArticleTitle)).setText("傍晚溪流");
        ((EditText) find(root, R.id.article_edit)).setText("白条很多。");
        java.io.File photo = java.io.File.createTempFile("catch", ".png");
        java.awt.image.BufferedImage red = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) red.setRGB(x, y, 0xC0392B);
        javax.imageio.ImageIO.write(red, "png", photo);
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setPath(photo.getPath());
        PublishMsgFragment fragment = (PublishMsgFragment) editing.get().getSupportFragmentManager().getFragments().get(0);
        new androidx.appcompat.widget.r_2(fragment, 15).accept(new java.util.ArrayList<>(java.util.List.of(picked))); // as the picker hands on the pick
        waitUntil("a second since the editor opened", () -> System.currentTimeMillis() - opened >= 1000);
        find(root, R.id.post_titlebar_tv_publish).performClick();
        waitUntil("the editor closes", editing.get()::isFinishing);
        editing.pause().stop().destroy();

        View mine = Robolectric.buildActivity(com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity.class).setup().get().getWindow().getDecorView();
        waitUntil("the post", () -> texts(mine).containsAll(java.util.List.of("傍晚溪流", "白条很多。")));
        View pictures = find(mine, R.id.images_view);
        TestSupport.waitUntilDrawn("the drawn photo", pictures, 0xFFC0392B);
    }
}
