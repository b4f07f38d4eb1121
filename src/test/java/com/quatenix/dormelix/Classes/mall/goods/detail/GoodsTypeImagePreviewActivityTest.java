package com.quatenix.dormelix.Classes.mall.goods.detail;

import static com.quatenix.dormelix.TestSupport.assertShown;
import static com.quatenix.dormelix.TestSupport.findText;
import static com.quatenix.dormelix.TestSupport.tapText;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SKU sheet's picture opens the models' pictures: the index and the model in light words on black, back returns the model. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTypeImagePreviewActivityTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        TestSupport.signIn("13800000001");
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void theSheetsPictureShowsTheModelsPictures() throws Exception {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        View root = detail.getWindow().getDecorView();
        waitUntil("the SKUs", () -> detail.skuInfo != null);
        tapText(root, "加入购物车");
        waitUntil("the SKU popup", () -> findText(windowView(R.id.btnOk).getRootView(), "5.4米") != null);
        View picture = windowView(R.id.product_img);
        assertShown(picture);
        picture.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsTypeImagePreviewActivity.class.getName(), intent.getComponent().getClassName());

        GoodsTypeImagePreviewActivity preview = Robolectric.buildActivity(GoodsTypeImagePreviewActivity.class, intent).setup().get();
        View page = preview.getWindow().getDecorView();
        int models = intent.getParcelableArrayListExtra("dataList").size();
        View index = findText(page, "1/" + models);
        assertShown(index);
        assertTrue(((android.widget.TextView) index).getCurrentTextColor() == android.graphics.Color.WHITE);
        View back = page.findViewById(R.id.ibtn_back);
        assertShown(back);
        back.performClick();
        assertEquals(102, shadowOf(preview).getResultCode());
        assertTrue(preview.isFinishing());
    }
}
