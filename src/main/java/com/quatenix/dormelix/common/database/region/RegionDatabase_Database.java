package com.quatenix.dormelix.common.database.region;

import com.quatenix.dormelix.common.database.region.table.RegionTableArea_Table;
import com.quatenix.dormelix.common.database.region.table.RegionTableCity_Table;
import com.quatenix.dormelix.common.database.region.table.RegionTableProvince_Table;

/**
 * The database class that DBFlow's annotation processor generates for RegionDatabase: the concrete
 * RegionDatabase that FlowManager builds, with the adapters of its tables.
 */
public final class RegionDatabase_Database extends RegionDatabase {
    public RegionDatabase_Database() {
        addModelAdapter(new RegionTableProvince_Table(this));
        addModelAdapter(new RegionTableCity_Table(this));
        addModelAdapter(new RegionTableArea_Table(this));
    }
}
