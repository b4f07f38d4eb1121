package com.quatenix.dormelix.ui.secondhand.publish;

import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.binding.SecondhandPublishBinding;
import data.holder.TypedValue2;

/** Publishing a listing for sale: the filled form with a photo uploads the photo and the listing, which then shows in the user's listings under review. */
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
        UserInfoHelper.notifyLogout();
        server.ApiServer.stop();
    }

    @Test
    public void aPublishedListingShowsInMyListingsUnderReview() throws Exception {
        TestSupport.signIn("13800000001");
        // as the list's publish button opens it on the selling tab
        SecondHandPublishActivity page = Robolectric.buildActivity(SecondHandPublishActivity.class, new Intent().putExtra("type", 11)).setup().get();
        waitUntil("the form's config", () -> page.getConfig() != null);
        SecondhandPublishBinding form = page.getBinding();
        form.titleEdit.setText("八成新路亚轮");
        form.descEdit.setText("用过一季，顺滑无异响。");
        form.sellPriceEdit.setText("150");
        ((RadioButton) form.freightGroup.getChildAt(0)).setChecked(true);
        ((CheckBox) form.transTypeLayout.getChildAt(0)).setChecked(true);
        form.cateText.performClick();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("mSelectedModel", page.getConfig().cate.get(1)));
        form.qualityText.performClick();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("mSelectedModel", page.getConfig().quality.get(1)));
        File photo = File.createTempFile("reel", ".png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
        List<Object> photos = new ArrayList<>(List.of(new TypedValue2(photo.getPath()), new TypedValue2()));
        page.getImageAdapter().setNewData(photos);
        // the picked photo's tile shows, marked 封面, beside the add tile
        waitUntil("the photo's tile", () -> TestSupport.find(form.photoList, R.id.iv_photo) != null);
        View tile = TestSupport.find(form.photoList, R.id.iv_photo);
        assertTrue(tile.isShown() && tile.getWidth() > 0 && tile.getHeight() > 0);
        assertTrue(TestSupport.findText(form.photoList, "封面").isShown());

        TestSupport.tapText(page.getWindow().getDecorView(), "提交");
        waitUntil("the listing sent", page::isFinishing);

        MyPublishedActivity mine = Robolectric.buildActivity(MyPublishedActivity.class).setup().get();
        View root = mine.getWindow().getDecorView();
        TestSupport.tapText(root, "二手");
        waitUntil("the user's listings", () -> texts(root).contains("八成新路亚轮"));
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("审核中"));
    }
}
