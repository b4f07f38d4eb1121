package com.quatenix.dormelix.Classes.FishFarm.SwitchCity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.database.region.CityDBManager;
import com.quatenix.dormelix.common.database.region.RegionDatabase;
import com.quatenix.dormelix.common.database.region.table.RegionTableCity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing a city: the region database's cities are listed by letter, and a tapped one goes back to the caller with its code. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCityActivityTest {
    @Before
    public void setUp() {
        TestSupport.freshStart();
        RegionDatabase db = CityDBManager.getDatabaseWrapper();
        RegionTableCity city = new RegionTableCity();
        city.setCode("320100");
        city.setName("南京市");
        city.setShort_name("南京");
        city.setCity_group("n");
        city.setProvincecode("32");
        db.getModelAdapterForTable(RegionTableCity.class).insert(city, db);
    }

    @Test
    public void aTappedCityGoesBackWithItsCode() {
        SwitchCityActivity page = Robolectric.buildActivity(SwitchCityActivity.class,
                new Intent().putExtra("utm_source", SwitchCityPageUTM.SELECT_CITY)).setup().get();
        View root = page.getWindow().getDecorView();
        // the title bar starts below the status-bar strip drawn over the page's top
        TestSupport.assertShownBelow(page.findViewById(R.id.tb_back), root.findViewWithTag("TAG_STATUS_BAR"));
        // the cities follow the current and hot city headers on the first screen (an empty hot-city grid is not as tall as the window)
        TestSupport.waitUntil("the cities", () -> TestSupport.texts(root).contains("南京"));
        TestSupport.tapShown(root, "南京");

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("320100", shadowOf(page).getResultIntent().getStringExtra("city_code"));
    }
}
