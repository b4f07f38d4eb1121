/*
 * A Robolectric test opens goods 1's detail page against a local API server and scrolls to the
 * service row. It taps the row's click area and waits for the services popup, then checks the
 * service names, their explanations and the 确定 button. Tapping 确定 must close the popup. The server
 * runs once for the class, while app state is reset before each test.
 */
package com.quatenix.dormelix.Classes.mall.goods.service;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.find;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.goods.detail.GoodsDetailUtils;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The goods detail's service row opens the popup that explains each of the goods' services. */
@RunWith(RobolectricTestRunner.class)
public class GoodsServicePopupTest {
    /**
     * State is reset before each test, while the class-wide server keeps running.
     */
    @Before
    public void freshStart() {
        TestSupport.freshStart();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server.ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void theServiceRowOpensTheGoodsServices() {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        View root = detail.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) find(root, R.id.goodsRecyclerView);
        // More than four rows means the rows down to the service row have been loaded.
        waitUntil("the goods' rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 4);
        // the service row (view type 1030) comes below the info, price and address rows
        list.scrollToPosition(GoodsDetailUtils.INSTANCE.indexOfItemType(1030, detail.adapter.getData()));
        // The click area exists only once the scrolled-to row has been bound.
        waitUntil("the service row", () -> find(root, R.id.view_click) != null);
        TestSupport.assertShown(find(root, R.id.view_click)); // it lies over the service names, the row's size
        // The tap goes to the overlay and not to one service's name.
        find(root, R.id.view_click).performClick();
        // The popup is known to be open once its list shows a service's explanation line.
        waitUntil("the services popup", () -> texts(windowView(R.id.goods_service_recycle).getRootView()).contains("退货时补贴退货运费"));
        List<String> shown = texts(windowView(R.id.goods_service_recycle).getRootView());
        // The failure message prints everything the popup shows.
        assertTrue(shown.toString(), shown.containsAll(List.of("服务", "七天无理由退货", "签收后7天内可申请无理由退货", "确定")));
        // 确定 is the popup's button across its bottom: a tap closes the popup
        View popup = windowView(R.id.goods_service_recycle).getRootView();
        // 确定 must lie below the list on screen, so it is not hidden behind it.
        TestSupport.assertShownBelow(TestSupport.findText(popup, "确定"), find(popup, R.id.goods_service_recycle));
        TestSupport.tapShown(popup, "确定");
        // Closing hides the popup's root view.
        waitUntil("the popup closed", () -> !popup.isShown());
    }
}
