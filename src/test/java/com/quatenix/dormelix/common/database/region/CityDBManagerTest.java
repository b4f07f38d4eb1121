package com.quatenix.dormelix.common.database.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.cybenia.adapter.ModelAdapter;
import com.quatenix.dormelix.common.database.region.table.RegionTableCity;
import com.quatenix.dormelix.common.database.region.table.RegionTableProvince;
import com.quatenix.dormelix.common.initialize.impl.DatabaseInitializer;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import city.CityItem;

/** The city picker's lookups in the region database, as the app's start-up initialises it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CityDBManagerTest {
    private final CityDBManager cities = CityDBManager.getInstance();

    @Before
    public void seed() {
        MMKV.initialize(RuntimeEnvironment.getApplication()); // as ProjectApplication.onCreate, before the SDK inits
        new DatabaseInitializer().init(RuntimeEnvironment.getApplication());
        RegionDatabase db = CityDBManager.getDatabaseWrapper();
        ModelAdapter<RegionTableProvince> provinces = db.getModelAdapterForTable(RegionTableProvince.class);
        provinces.insert(province("33", "浙江省"), db);
        provinces.insert(province("32", "江苏省"), db);
        RegionTableCity city = new RegionTableCity();
        city.setCode("3301");
        city.setName("杭州市");
        city.setShort_name("杭州");
        city.setProvincecode("33");
        db.getModelAdapterForTable(RegionTableCity.class).insert(city, db);
    }

    private static RegionTableProvince province(String code, String name) {
        RegionTableProvince p = new RegionTableProvince();
        p.setCode(code);
        p.setName(name);
        return p;
    }

    @Test
    public void findsCityByShortOrFullNameAndListsProvincesByCode() {
        CityItem byShort = cities.getRegionCity("杭州");
        assertEquals("3301", byShort.getCode());
        assertEquals("33", byShort.getpCode());
        assertEquals("杭州", cities.getRegionCityByName("杭州市").getShort_name());
        List<CityItem> list = cities.getProvinceList();
        assertEquals("江苏省", list.get(0).getName());
        assertEquals("浙江省", list.get(1).getName());
        assertEquals("33", cities.getProvince("浙江省").getCode());
    }

    @Test
    public void unknownNamesGiveAnEmptyItem() {
        assertNull(cities.getRegionCity("不存在").getCode());
        assertNull(cities.getProvince(null).getName());
    }
}
