/*
 * Table names shared by the three region entities' getTableName overrides.
 */
package com.quatenix.dormelix.common.db.region;

public class RegionTable {

    public static final String PROVINCE = "region_province";
    public static final String CITY = "region_city";
    public static final String AREA = "region_area";
}
