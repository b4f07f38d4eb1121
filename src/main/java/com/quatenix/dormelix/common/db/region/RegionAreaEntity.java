/*
 * LitePal entity for one row of the area-level region table; its public fields map to columns, and
 * getTableName fixes the table to RegionTable.AREA rather than a name derived from the class.
 */
package com.quatenix.dormelix.common.db.region;

import org.litepal.crud.LitePalSupport;

public class RegionAreaEntity extends LitePalSupport {

    public int id;
    public String code;
    public String name;
    public String location;
    public String short_name;
    public String weather_code;
    public String citycode;
    public String nmc_code;
    public String port_id;
    public String total_shop;
    public String total_fishing;


    @Override
    protected String getTableName() {
        return RegionTable.AREA;
    }
}
