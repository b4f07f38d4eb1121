package com.quatenix.dormelix.Classes.mall.goods.detail.address;

import com.quatenix.dormelix.TestSupport;
import static com.quatenix.dormelix.TestSupport.find;
import static com.quatenix.dormelix.TestSupport.texts;
import static com.quatenix.dormelix.TestSupport.waitUntil;
import static com.quatenix.dormelix.TestSupport.windowView;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.database.region.CityDBManager;
import com.quatenix.dormelix.common.database.region.RegionDatabase;
import com.quatenix.dormelix.common.database.region.table.RegionTableCity;
import com.quatenix.dormelix.common.database.region.table.RegionTableProvince;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods detail's delivery row: a city picked in the address popup is where the page then ships to. */
@RunWith(RobolectricTestRunner.class)
public class ChangeAddressPopupTest {
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
        // the app ships the region database empty and fills it from elsewhere
        RegionDatabase db = CityDBManager.getDatabaseWrapper();
        RegionTableProvince province = new RegionTableProvince();
        province.setCode("33");
        province.setName("浙江省");
        db.getModelAdapterForTable(RegionTableProvince.class).insert(province, db);
        RegionTableCity city = new RegionTableCity();
        city.setCode("3301");
        city.setName("杭州市");
        city.setProvincecode("33");
        db.getModelAdapterForTable(RegionTableCity.class).insert(city, db);
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
        cache.AppCache.mmkv.remove("ship_city");
        cache.AppCache.mmkv.remove("address_id");
    }

    /** The delivery row (view type 1019) comes below the info and price rows. */
    private static void showDeliveryRow(RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (list.getAdapter().getItemViewType(i) == 1019) list.scrollToPosition(i);
    }

    @Test
    public void thePickedCityIsWhereThePageShipsTo() {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsId", "1").putExtra("stat_param", (String) null)).setup().get();
        View root = detail.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) find(root, R.id.goodsRecyclerView);
        waitUntil("the goods' rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 4);
        showDeliveryRow(list);
        waitUntil("the delivery row", () -> texts(root).contains("请选择配送地址"));
        TestSupport.tapText(root, "请选择配送地址");
        waitUntil("the address popup", () -> windowView(R.id.btn_confirm) != null);
        windowView(R.id.btn_confirm).performClick();
        // the page loads again, for the picked city
        waitUntil("the picked city", () -> {
            showDeliveryRow(list);
            return texts(root).contains("配送至 浙江省 杭州市");
        });
    }
}
