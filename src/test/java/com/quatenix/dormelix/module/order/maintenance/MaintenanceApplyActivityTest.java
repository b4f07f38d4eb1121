package com.quatenix.dormelix.module.order.maintenance;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.quatenix.modulebase.network.HttpRequests;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import app.media.MediaItem;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatenix.dormelix.R;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** A maintenance application opened by a received order's 申请维修 link on its page: the goods line it is for, and the address it needs. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceApplyActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        com.quatenix.dormelix.common.userinfo.UserInfoHelper.notifyLogout(); // the app keeps its user in statics across tests
    }

    /** Opens the form as a person does for goods line 2-21 (the fishing line of order 2): my orders, the order's page, the line's 申请维修 link; once it shows the line. */
    private static MaintenanceApplyActivity open() {
        android.content.Intent list = new android.content.Intent(RuntimeEnvironment.getApplication(), com.quatenix.dormelix.module.order.myorder.MyOrderActivity.class).putExtra("tabIndex", 0);
        View orders = Robolectric.buildActivity(com.quatenix.dormelix.module.order.myorder.MyOrderActivity.class, list).setup().get().getWindow().getDecorView();
        waitUntil("the order", () -> texts(orders).contains("高强度尼龙鱼线 100米"));
        tapText(orders, "高强度尼龙鱼线 100米");
        Activity detail = Robolectric.buildActivity(com.quatenix.dormelix.Classes.mall.myorder.main.MyOrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Idling lets the detail page load its WebView before its last URL is read.
        idle();
        android.webkit.WebView web = TestSupport.webView(detail.getWindow().getDecorView());
        // The loaded page is read as markup so the link can be found by text rather than by
        // rendering.
        String html = TestSupport.read(shadowOf(web).getLastLoadedUrl());
        int at = html.indexOf("dormelix123://maintain?order_goods_id=2-21");
        // The link must be present, and 申请维修 must come after it, which ties that label to this
        // goods line's link.
        assertTrue(html, at >= 0 && html.indexOf("申请维修", at) > 0);
        // The URL runs from the link's start to the next double quote, which closes the attribute;
        // handing it to shouldOverrideUrlLoading stands for the user's tap.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, html.substring(at, html.indexOf('"', at)));
        MaintenanceApplyActivity form = Robolectric.buildActivity(MaintenanceApplyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Waiting for the line's name confirms the form loaded the goods line the link's
        // order_goods_id named.
        waitUntil("the goods line", () -> "高强度尼龙鱼线 100米".equals(form.getBinding().goodsNameText.getText().toString()));
        return form;
    }

    @Test
    public void theLinkOpensTheFormForItsGoodsLine() throws Exception {
        // Sign-in happens inside each test, because the second test must add an address between
        // signing in and opening the form.
        signIn("13800000002");
        MaintenanceApplyActivity form = open();
        assertEquals("1.0号", form.getBinding().goodsModelText.getText().toString());
        // seed user 2 has no address: the form asks for one
        assertEquals(View.VISIBLE, form.getBinding().addAddrText.getVisibility());
    }

    @Test
    public void anApplicationWithAPhotoIsSubmitted() throws Exception {
        signIn("13800000002");
        // The address must exist before open, because the form loads it when opening; the first
        // test skips this call and so sees the add prompt.
        HttpRequests.requestForm("/app/address/addAddress", 2, Map.of("consignee", "李师傅", "mobile", "13800000002", "address", "江边路1号")).call();
        MaintenanceApplyActivity form = open();
        waitUntil("the user's address", () -> form.getBinding().recAddrLayout.getVisibility() == View.VISIBLE);
        form.getBinding().descEditText.setText("竿梢断了");
        form.getBinding().applyButton.performClick();
        // With a description but no photo, the click is refused at once, so the toast is read
        // without waiting.
        assertEquals("请上传商品图片", ShadowToast.getTextOfLatestToast());

        File photo = File.createTempFile("maintain", ".png");
        // An 8 by 6 PNG written to a temp file gives the picker a real path to list.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
        // the add tile opens the gallery, and the picked photo joins the grid before the add tile
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the gallery ignores a tap within 600 ms of the clock's start
        find(form.getBinding().photoPickerView, R.id.ll_add_image).performClick();
        idle();
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        // The gallery's pick is delivered straight through the selector's result listener, wrapped
        // in an ArrayList, the type that callback takes.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picked)));
        idle();
        assertEquals(List.of(photo.getPath()), form.getBinding().photoPickerView.getSelectedPaths());
        assertEquals(41, ((MediaItem) form.getBinding().photoPickerView.photoAdapter.getData().get(1)).itemType);
        form.getBinding().applyButton.performClick();
        // Finishing marks the server's acceptance, and only then is the confirming toast read.
        waitUntil("the application sent", form::isFinishing);
        assertEquals("维修申请已提交", ShadowToast.getTextOfLatestToast());
    }
}
