package com.quatenix.dormelix.ui.weather.selectcity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.quatenix.dormelix.TestSupport;
import com.quatenix.dormelix.common.database.region.CityDBManager;
import com.quatenix.dormelix.common.database.region.RegionDatabase;
import com.quatenix.dormelix.common.database.region.table.RegionTableArea;
import com.quatenix.dormelix.common.database.region.table.RegionTableCity;
import com.quatenix.dormelix.common.database.region.table.RegionTableProvince;
import com.quatenix.dormelix.ui.weather.model.LocationModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The weather's place picker: a province, then one of its cities, then one of its districts goes back to the caller (a city without districts goes back itself). */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {
    @Before
    public void setUp() {
        TestSupport.freshStart();
        RegionDatabase db = CityDBManager.getDatabaseWrapper();
        RegionTableProvince province = new RegionTableProvince();
        province.setCode("33");
        province.setName("浙江省");
        db.getModelAdapterForTable(RegionTableProvince.class).insert(province, db);
        RegionTableCity city = new RegionTableCity();
        city.setCode("330200");
        city.setName("宁波市");
        city.setProvincecode("33");
        city.setLocation("121.55,29.87");
        db.getModelAdapterForTable(RegionTableCity.class).insert(city, db);
        RegionTableCity island = new RegionTableCity();
        island.setCode("330900");
        island.setName("舟山市");
        island.setProvincecode("33");
        db.getModelAdapterForTable(RegionTableCity.class).insert(island, db);
        RegionTableArea area = new RegionTableArea();
        area.setCode("330226");
        area.setName("宁海县");
        area.setCitycode("330200");
        area.setLocation("121.43,29.29");
        db.getModelAdapterForTable(RegionTableArea.class).insert(area, db);
    }

    /** Opens the picker and taps the province, up to its cities. */
    private static SelectCityActivity openProvince() {
        SelectCityActivity page = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        TestSupport.waitUntil("the provinces", () -> TestSupport.texts(root).contains("浙江省"));
        TestSupport.tapText(root, "浙江省");
        TestSupport.waitUntil("the province's cities", () -> TestSupport.texts(root).contains("舟山市"));
        return page;
    }

    @Test
    public void aProvinceCityAndDistrictGoBackAsThePlace() {
        SelectCityActivity page = openProvince();
        View root = page.getWindow().getDecorView();
        TestSupport.tapText(root, "宁波市");
        TestSupport.waitUntil("the city's districts", () -> TestSupport.texts(root).contains("宁海县"));
        TestSupport.tapText(root, "宁海县");

        assertEquals(4, shadowOf(page).getResultCode());
        LocationModel place = (LocationModel) shadowOf(page).getResultIntent().getSerializableExtra("city");
        assertEquals("宁波市  宁海县", place.getName());
        assertEquals("330226", place.getCode());
        assertEquals("121.43,29.29", place.getLocation());
    }

    @Test
    public void aCityWithoutDistrictsGoesBackItself() {
        SelectCityActivity page = openProvince();
        TestSupport.tapText(page.getWindow().getDecorView(), "舟山市");

        assertEquals(4, shadowOf(page).getResultCode());
        LocationModel place = (LocationModel) shadowOf(page).getResultIntent().getSerializableExtra("city");
        assertEquals("舟山市", place.getName());
        assertEquals("330900", place.getCode());
    }
}
