/*
 * LitePal entity holding a province's code and name, stored in the table that RegionTable.PROVINCE
 * names.
 */
package com.quatenix.dormelix.common.db.region;

import org.litepal.crud.LitePalSupport;

public class RegionProvinceEntity extends LitePalSupport {

    public int id;
    public String code;
    public String name;

    @Override
    protected String getTableName() {
        return RegionTable.PROVINCE;
    }
}
