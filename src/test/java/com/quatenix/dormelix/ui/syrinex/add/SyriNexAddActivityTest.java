package com.quatenix.dormelix.ui.syrinex.add;

import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity;
import com.quatenix.dormelix.ui.syrinex.list.SyriNexListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.binding.ShopAddressBinding;
import app.media.MediaItem;

/** The add-shop form, from the shop list's 添加渔具店: its labelled fields filled, located on the map and given a photo, it uploads the photo and the shop, which then shows in the user's shops under review. */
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
        // as the shop list's 添加渔具店 opens it
        SyriNexListActivity list = Robolectric.buildActivity(SyriNexListActivity.class, new Intent()).setup().get();
        TestSupport.tapShown(list.getWindow().getDecorView(), "添加渔具店");
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SyriNexAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(6, add.getIntExtra("pageType", 0)); // a new shop
        SyriNexAddActivity page = Robolectric.buildActivity(SyriNexAddActivity.class, add).setup().get();
        View root = page.getWindow().getDecorView();
        ShopAddressBinding form = page.getBinding();
        field(root, "渔具店名称").setText("文一路渔具店");
        field(root, "位置").performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("location", "杭州市西湖区文一路").putExtra("lonlat", "120.1200,30.2900"));
        field(root, "详细地址").setText("88号");
        TextView boss = TestSupport.findText(root, "我是店主");
        TestSupport.assertShown(boss);
        boss.performClick(); // a radio button checks itself on a click (tapText looks for a listener)
        field(root, "店主电话").setText("0571-88880009");
        field(root, "简介").setText("路亚台钓用品");
        File photo = File.createTempFile("shop", ".png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
        List<MediaItem> photos = new ArrayList<>(List.of(new MediaItem(photo.getPath(), 43)));
        form.photoPickerView.photoAdapter.setList(photos);

        TestSupport.tapShown(root, "提交");
        waitUntil("the shop sent", page::isFinishing);

        MyPublishedActivity mine = Robolectric.buildActivity(MyPublishedActivity.class, new Intent().putExtra("type", "渔具店")).setup().get();
        View shops = mine.getWindow().getDecorView();
        waitUntil("the user's shops", () -> texts(shops).contains("文一路渔具店"));
        List<String> shown = texts(shops);
        assertEquals(shown.toString(), "审核中", shown.get(shown.indexOf("文一路渔具店") - 2)); // the row's review word, then its 更多
    }

    /** The form's field in the row of this label, both shown with a size. */
    private static EditText field(View root, String label) {
        TextView shown = TestSupport.findText(root, label);
        TestSupport.assertShown(shown);
        EditText field = (EditText) ((ViewGroup) shown.getParent()).getChildAt(1);
        TestSupport.assertShown(field);
        return field;
    }
}
