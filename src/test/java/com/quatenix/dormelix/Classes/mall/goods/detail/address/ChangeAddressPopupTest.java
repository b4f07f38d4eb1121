package com.quatenix.dormelix.Classes.mall.goods.detail.address;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.find;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import app.goods.detail.GoodsDetailUtils;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The goods detail's delivery row: a city picked in the address popup is where the page then ships to, on a first start (the bundled region database). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel's rows take their height from the font's measures
@Config(qualifiers = "w360dp-h780dp")
public class ChangeAddressPopupTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        cache.AppCache.mmkv.remove("ship_city");
        cache.AppCache.mmkv.remove("address_id");
    }

    /** The delivery row (view type 1019) comes below the info and price rows. */
    private static void showDeliveryRow(GoodsDetailActivity detail, RecyclerView list) {
        list.scrollToPosition(GoodsDetailUtils.INSTANCE.indexOfItemType(1019, detail.adapter.getData()));
    }

    /** The item that the wheel shows at its centre. */
    private static String shown(WheelView wheel) {
        return String.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem()));
    }

    /** Drags the wheel up until it shows the name at its centre, lets it go and lets it settle. */
    private static void turnTo(WheelView wheel, String name) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int move = 0; move < 5000 && !name.equals(shown(wheel)); move++) wheel.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y -= 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        // half a second of the screen's frames, which run the wheel's settling scroll (Robolectric draws none)
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            wheel.computeScroll();
        }
    }

    @Test
    public void thePickedCityIsWhereThePageShipsTo() {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        View root = detail.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) find(root, R.id.goodsRecyclerView);
        waitUntil("the goods' rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 4);
        showDeliveryRow(detail, list);
        waitUntil("the delivery row", () -> texts(root).contains("请选择配送地址"));
        TestSupport.tapText(root, "请选择配送地址");
        waitUntil("the address popup", () -> windowView(R.id.btn_confirm) != null);
        // 确定 under the wheels, with its word
        TextView confirm = (TextView) windowView(R.id.btn_confirm);
        TestSupport.assertShown(confirm);
        assertEquals("确定", confirm.getText().toString());
        assertTrue(confirm.getLineCount() <= 2);
        turnTo((WheelView) windowView(R.id.options1), "江苏省");
        WheelView cities = (WheelView) windowView(R.id.options2);
        waitUntil("the province's cities", () -> "南京市".equals(shown(cities)));
        TestSupport.tapShown(windowView(R.id.btn_confirm).getRootView(), "确定");
        // the page loads again, for the picked city, which the backend names by its code
        waitUntil("the picked city", () -> {
            showDeliveryRow(detail, list);
            return texts(root).contains("配送至 江苏省 南京市");
        });
    }
}
