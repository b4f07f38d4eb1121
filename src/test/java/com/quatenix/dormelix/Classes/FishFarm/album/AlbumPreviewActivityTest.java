package com.quatenix.dormelix.Classes.FishFarm.album;

import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.fishing_pond.add_comment.AddFishingPondCommentActivity;
import com.quatenix.dormelix.ui.fishingpond.detail.FishingPondDetailActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import server.ApiServer;

/**
 * The photo preview, from a pond comment's photos: the photos sent with the comment show on the pond's page; a tapped
 * one opens full screen under the bar of back and the counter, which follows the pages; back closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AlbumPreviewActivityTest {
    @Before
    public void startServer() throws Exception {
        freshStart();
        ApiServer.start();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    private static FishingPondDetailActivity openPond() {
        FishingPondDetailActivity pond = Robolectric.buildActivity(FishingPondDetailActivity.class,
                new Intent().putExtra("pond_id", "1")).setup().get();
        waitUntil("the pond's page", () -> texts(pond.getWindow().getDecorView()).contains("西溪野钓塘"));
        return pond;
    }

    @Test
    public void aCommentsPhotosOpenInThePreviewAtTheTappedOne() throws Exception {
        signIn("13800000002");
        View comment = find(openPond().getWindow().getDecorView(), R.id.tv_action_comment);
        assertShown(comment);
        comment.performClick();
        AddFishingPondCommentActivity form = Robolectric.buildActivity(AddFishingPondCommentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View formRoot = form.getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_content)).setText("晨雾里的钓位，两张实拍，水面很开阔。");
        // the add tile opens the gallery, which hands back two photos
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File photo = File.createTempFile("pond-comment", ".png");
            // two different pictures: the upload names its compressed copy by the content's MD5 and deletes it after
            BufferedImage picture = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
            picture.setRGB(0, 0, 0xFFFFFF * i);
            ImageIO.write(picture, "png", photo);
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            picked.add(media);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the gallery ignores a tap within 600 ms of the clock's start
        tapShown(formRoot, "+ 图片");
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(picked));
        idle();
        Thread.sleep(1100); // the title bar's submit ignores a second tap within its debounce time
        tapShown(formRoot, "提交");
        waitUntil("the comment sent", form::isFinishing);

        // the pond's page shows the comment with its two photos, three to a row
        View page = openPond().getWindow().getDecorView();
        waitUntil("the comment's photos", () -> texts(page).contains("晨雾里的钓位，两张实拍，水面很开阔。")
                && ((ViewGroup) find(page, R.id.rv_comment_image)).getChildCount() == 2);
        View second = ((ViewGroup) find(page, R.id.rv_comment_image)).getChildAt(1).findViewById(R.id.sdr_comment_image);
        assertShown(second);
        assertTrue(second.getWidth() > page.getWidth() / 5);
        second.performClick();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlbumPreviewActivity.class.getName(), opened.getComponent().getClassName());
        AlbumPreviewActivity preview = Robolectric.buildActivity(AlbumPreviewActivity.class, opened).setup().get();
        View root = preview.getWindow().getDecorView();
        idle();
        // the pager fills the screen; over its top, below the status bar, back with its art and the counter in white
        assertEquals(root.getHeight(), preview.getBinding().pager.getHeight());
        TextView counter = preview.getBinding().tvPhotoIndex;
        assertShown(counter);
        assertEquals("2/2", counter.getText().toString());
        assertEquals(0xFFFFFFFF, counter.getCurrentTextColor());
        View back = preview.getBinding().ibtnBack;
        assertShown(back);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        assertTrue(at[1] >= utils.AppUtils.getStatusBarHeight());
        assertTrue(((android.widget.ImageView) back).getDrawable() != null);
        assertFalse("this preview saves nothing", find(root, R.id.btn_save).isShown());

        ViewPager pager = preview.getBinding().pager;
        pager.setCurrentItem(0);
        idle();
        assertEquals("1/2", counter.getText().toString());
        back.performClick();
        assertTrue(preview.isFinishing());
    }
}
