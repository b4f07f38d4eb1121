/*
 * Checks CityDBManager's lookups of cities and provinces by name in the region database: known
 * names return their codes, and unknown names return an item whose fields are null rather than
 * null itself. Each test resets app state and starts the server, and stops it afterwards.
 */
package com.quatenix.dormelix.common.database.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quatenix.dormelix.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import city.CityItem;

/** The city picker's lookups in the region database (the one the app ships). */
@RunWith(RobolectricTestRunner.class)
public class CityDBManagerTest {
    private final CityDBManager cities = CityDBManager.getInstance();

    /**
     * freshStart runs before the server starts, whereas StartTest keeps one server for the whole
     * class.
     */
    @Before
    public void startServer() throws Exception {
        TestSupport.freshStart();
        server.ApiServer.start();
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void findsCityByShortOrFullNameAndListsProvincesByCode() {
        CityItem byShort = cities.getRegionCity("杭州");
        assertEquals("330100", byShort.getCode());
        // The city's parent code is its province's code, the same code that getProvince returns
        // for "浙江省" below.
        assertEquals("330000", byShort.getpCode());
        assertEquals("杭州", cities.getRegionCityByName("杭州市").getShort_name());
        List<CityItem> list = cities.getProvinceList();
        // The province list's order is asserted, so the database must list "北京市" first and "天津市"
        // second.
        assertEquals("北京市", list.get(0).getName());
        assertEquals("天津市", list.get(1).getName());
        assertEquals("330000", cities.getProvince("浙江省").getCode());
    }

    @Test
    public void unknownNamesGiveAnEmptyItem() {
        // Unknown names, null included, give an item with null fields rather than null, so callers
        // can read fields without a null check.
        assertNull(cities.getRegionCity("不存在").getCode());
        assertNull(cities.getProvince(null).getName());
    }
}
