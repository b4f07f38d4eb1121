/*
 * Both tests sign in and open the publish form for a for-sale listing (type 11) against the local
 * API server. The first fills the title, description, price and the shipping and trade choices. It
 * answers the category and condition pickers by feeding back the config's second entries as
 * activity results, and loads a generated red PNG into the photo adapter. It then submits and
 * waits for the page to finish. Next it opens MyPublishedActivity's 二手 tab, expects the new
 * listing to be marked 审核中, and waits until the row's first picture is drawn in the photo's
 * colour. The second test submits a price of "0.00" and expects a refusal toast with the page
 * still open.
 */
package com.quatenix.dormelix.ui.secondhand.publish;

import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.binding.SecondhandPublishBinding;
import data.holder.TypedValue2;

/** Publishing a listing for sale: the filled form with a photo uploads the photo and the listing, which then shows in the user's listings under review, with its photo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SecondHandPublishActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void tearDown() {
        // Signs out the user that each test signs in, so the next test starts signed out before
        // the server goes away.
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPublishedListingShowsInMyListingsUnderReview() throws Exception {
        // The screen width is taken from display metrics fixed by the w360dp-h780dp qualifiers and
        // set before the activity is built.
        app.util2.ImageLoader.screenWidth = org.robolectric.RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels; // as MainActivity sets it
        TestSupport.signIn("13800000001");
        // as the list's publish button opens it on the selling tab
        SecondHandPublishActivity page = Robolectric.buildActivity(SecondHandPublishActivity.class, new Intent().putExtra("type", 11)).setup().get();
        // The config must be loaded before the pickers are answered, because their results are
        // taken from getConfig().cate and getConfig().quality.
        waitUntil("the form's config", () -> page.getConfig() != null);
        SecondhandPublishBinding form = page.getBinding();
        View screen = page.getWindow().getDecorView();
        // each row shows its label (inferred words) and its field
        for (String label : List.of("价格", "原价", "运费", "分类", "新旧程度", "交易方式", "所在城市", "联系电话", "闲鱼链接")) {
            TestSupport.assertShown(TestSupport.findText(screen, label));
        }
        form.titleEdit.setText("八成新路亚轮");
        form.descEdit.setText("用过一季，顺滑无异响。");
        form.sellPriceEdit.setText("150");
        for (String choice : List.of("包邮", "同城面交")) {
            TestSupport.assertShown(TestSupport.findText(screen, choice));
            TestSupport.findText(screen, choice).performClick();
        }
        // the category and condition rows (hints 请选择分类, 请选择新旧程度) open the picker with the config's choices
        assertEquals("请选择分类", form.cateText.getHint().toString());
        TestSupport.assertShown(form.cateText);
        form.cateText.performClick();
        // The picker started by the click is answered directly with RESULT_OK and cate.get(1), the
        // config's second category, which the later check expects to read 渔轮.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("mSelectedModel", page.getConfig().cate.get(1)));
        assertEquals("请选择新旧程度", form.qualityText.getHint().toString());
        TestSupport.assertShown(form.qualityText);
        form.qualityText.performClick();
        // The condition picker is answered the same way with quality.get(1), which is expected to
        // show as 九成新.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("mSelectedModel", page.getConfig().quality.get(1)));
        assertTrue(TestSupport.texts(screen).containsAll(List.of("渔轮", "九成新")));
        // The temporary PNG is 8 by 6 pixels, all 0xC0392B, and the final check looks for that
        // colour at full alpha, 0xFFC0392B, in the drawn picture.
        File photo = File.createTempFile("reel", ".png");
        BufferedImage reel = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 6; y++) reel.setRGB(x, y, 0xC0392B);
        ImageIO.write(reel, "png", photo);
        // The adapter gets the photo followed by an empty TypedValue2, which shows as the add
        // tile; the first tile is the one marked 封面.
        List<Object> photos = new ArrayList<>(List.of(new TypedValue2(photo.getPath()), new TypedValue2()));
        page.getImageAdapter().setNewData(photos);
        // the picked photo's tile shows, marked 封面, beside the add tile
        waitUntil("the photo's tile", () -> TestSupport.find(form.photoList, R.id.iv_photo) != null);
        View tile = TestSupport.find(form.photoList, R.id.iv_photo);
        assertTrue(tile.isShown() && tile.getWidth() > 0 && tile.getHeight() > 0);
        assertTrue(TestSupport.findText(form.photoList, "封面").isShown());

        TestSupport.tapShown(screen, "提交");
        // The page finishing is taken as the sign that both the photo and the listing have been
        // sent.
        waitUntil("the listing sent", page::isFinishing);

        MyPublishedActivity mine = Robolectric.buildActivity(MyPublishedActivity.class).setup().get();
        View root = mine.getWindow().getDecorView();
        // The 二手 tab is tapped before waiting, because the new listing is looked for in that tab's
        // list.
        TestSupport.tapText(root, "二手");
        waitUntil("the user's listings", () -> texts(root).contains("八成新路亚轮"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("审核中"));
        // with its photo, fetched back from the stand-in
        View row = TestSupport.findText(root, "八成新路亚轮");
        while (TestSupport.find(row, R.id.images_view) == null) row = (View) row.getParent();
        // The loop above climbs from the title until it reaches a view that contains images_view;
        // imageview1 inside that view is the row's first picture.
        View pictures = TestSupport.find(TestSupport.find(row, R.id.images_view), R.id.imageview1); // the first of the row's pictures
        // Polls until the picture's drawing contains the photo's colour, which relies on the
        // GraphicsMode NATIVE set on this test.
        TestSupport.waitUntilDrawn("the drawn photo", pictures, 0xFFC0392B);
    }

    @Test
    public void aZeroPriceWrittenWithDecimalsIsRefused() throws Exception {
        TestSupport.signIn("13800000001");
        SecondHandPublishActivity page = Robolectric.buildActivity(SecondHandPublishActivity.class, new Intent().putExtra("type", 11)).setup().get();
        waitUntil("the form's config", () -> page.getConfig() != null);
        SecondhandPublishBinding form = page.getBinding();
        form.titleEdit.setText("八成新路亚轮");
        form.descEdit.setText("用过一季，顺滑无异响。");
        // "0.00" differs from the text "0" but is zero as a number, and it must still be refused.
        form.sellPriceEdit.setText("0.00");
        // A photo and the add tile are supplied so that the price is what the form refuses.
        page.getImageAdapter().setNewData(new ArrayList<>(List.of(new TypedValue2("reel.png"), new TypedValue2())));
        TestSupport.tapShown(page.getWindow().getDecorView(), "提交");
        assertEquals("价格需大于0元", ShadowToast.getTextOfLatestToast());
        // After the toast the page stays open.
        assertFalse(page.isFinishing());
    }
}
