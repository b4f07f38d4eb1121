package com.quatenix.dormelix.ui.syrinex.add;

import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.binding.ShopAddressBinding;
import app.media.MediaItem;

/** The add-shop form: filled, located on the map and given a photo, it uploads the photo and the shop, which then shows in the user's shops under review. */
@RunWith(RobolectricTestRunner.class)
public class SyriNexAddActivityTest {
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
    public void anAddedShopShowsInMyShopsUnderReview() throws Exception {
        TestSupport.signIn("13800000001");
        SyriNexAddActivity page = Robolectric.buildActivity(SyriNexAddActivity.class, new Intent()).setup().get();
        ShopAddressBinding form = page.getBinding();
        form.name.setText("文一路渔具店");
        form.addrLoc.performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("location", "杭州市西湖区文一路").putExtra("lonlat", "120.1200,30.2900"));
        form.addrDetail.setText("88号");
        form.identityBossRadio.setChecked(true);
        form.phone.setText("0571-88880009");
        form.desc.setText("路亚台钓用品");
        File photo = File.createTempFile("shop", ".png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
        List<MediaItem> photos = new ArrayList<>(List.of(new MediaItem(photo.getPath(), 43)));
        form.photoPickerView.photoAdapter.setList(photos);

        TestSupport.tapText(page.getWindow().getDecorView(), "提交");
        waitUntil("the shop sent", page::isFinishing);

        MyPublishedActivity mine = Robolectric.buildActivity(MyPublishedActivity.class, new Intent().putExtra("type", "渔具店")).setup().get();
        View root = mine.getWindow().getDecorView();
        waitUntil("the user's shops", () -> texts(root).contains("文一路渔具店"));
        List<String> shown = texts(root);
        assertEquals(shown.toString(), "审核中", shown.get(shown.indexOf("文一路渔具店") - 1));
    }
}
