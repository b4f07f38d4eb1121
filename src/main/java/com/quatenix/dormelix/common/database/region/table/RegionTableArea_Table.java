package com.quatenix.dormelix.common.database.region.table;

import com.cybenia.adapter.c_2;
import com.cybenia.config.e_2;
import com.cybenia.database.j_2;
import com.cybenia.database.l_2;
import com.cybenia.database.m_2;

import dbproperty.ColumnProperty;
import dbproperty.NamedColumn;

import errors.ErrorLogger;

import dbquery.QueryFactory;

import app.sql.ColumnNameNormalizer;

/**
 * Adapter between RegionTableArea rows and the `region_area` SQLite table. Bind indexes follow the
 * column order in the INSERT and UPDATE statements, and ALL_COLUMN_PROPERTIES lists the columns in
 * that same order.
 */
public final class RegionTableArea_Table extends c_2<RegionTableArea> {
    public static final ColumnProperty[] ALL_COLUMN_PROPERTIES;
    public static final NamedColumn citycode = new NamedColumn("citycode");
    public static final NamedColumn code = new NamedColumn("code");
    public static final NamedColumn id = new NamedColumn("id");
    public static final NamedColumn location = new NamedColumn("location");
    public static final NamedColumn name = new NamedColumn("name");
    public static final NamedColumn nmc_code = new NamedColumn("nmc_code");
    public static final NamedColumn port_id = new NamedColumn("port_id");
    public static final NamedColumn short_name = new NamedColumn("short_name");
    public static final NamedColumn total_fishing = new NamedColumn("total_fishing");
    public static final NamedColumn total_shop = new NamedColumn("total_shop");
    public static final NamedColumn weather_code = new NamedColumn("weather_code");

    static {
        ALL_COLUMN_PROPERTIES = new ColumnProperty[]{id, code, name, short_name, citycode, weather_code, nmc_code, port_id, location, total_fishing, total_shop};
    }

    public RegionTableArea_Table(e_2 database) {
        super(database);
    }

    /**
     * Index 1 binds the single `id` placeholder in the DELETE statement.
     */
    public final void bindToDeleteStatement(j_2 statement, RegionTableArea regionTableArea) {
        statement.u(1, regionTableArea.getId());
    }

    /**
     * Any null text field is stored as "", not NULL. A later read returns "", so null-checks on
     * loaded entities never see a missing value.
     */
    public final void bindToInsertStatement(j_2 statement, RegionTableArea regionTableArea) {
        // An id of 0 is turned into NULL by nullif(?, 0) in the SQL, so SQLite assigns the
        // AUTOINCREMENT key. Any other id is inserted as given.
        statement.u(1, regionTableArea.getId());
        if (regionTableArea.getCode() != null) {
            statement.k(2, regionTableArea.getCode());
        } else {
            statement.k(2, "");
        }
        if (regionTableArea.getName() != null) {
            statement.k(3, regionTableArea.getName());
        } else {
            statement.k(3, "");
        }
        if (regionTableArea.getShort_name() != null) {
            statement.k(4, regionTableArea.getShort_name());
        } else {
            statement.k(4, "");
        }
        if (regionTableArea.getCitycode() != null) {
            statement.k(5, regionTableArea.getCitycode());
        } else {
            statement.k(5, "");
        }
        if (regionTableArea.getWeather_code() != null) {
            statement.k(6, regionTableArea.getWeather_code());
        } else {
            statement.k(6, "");
        }
        if (regionTableArea.getNmc_code() != null) {
            statement.k(7, regionTableArea.getNmc_code());
        } else {
            statement.k(7, "");
        }
        if (regionTableArea.getPort_id() != null) {
            statement.k(8, regionTableArea.getPort_id());
        } else {
            statement.k(8, "");
        }
        if (regionTableArea.getLocation() != null) {
            statement.k(9, regionTableArea.getLocation());
        } else {
            statement.k(9, "");
        }
        if (regionTableArea.getTotal_fishing() != null) {
            statement.k(10, regionTableArea.getTotal_fishing());
        } else {
            statement.k(10, "");
        }
        if (regionTableArea.getTotal_shop() != null) {
            statement.k(11, regionTableArea.getTotal_shop());
        } else {
            statement.k(11, "");
        }
    }

    /**
     * Indexes 1 to 11 fill the SET list, including `id` itself. Index 12 fills the WHERE clause.
     * Both use the current id, so the key never changes here.
     */
    public final void bindToUpdateStatement(j_2 statement, RegionTableArea regionTableArea) {
        statement.u(1, regionTableArea.getId());
        if (regionTableArea.getCode() != null) {
            statement.k(2, regionTableArea.getCode());
        } else {
            statement.k(2, "");
        }
        if (regionTableArea.getName() != null) {
            statement.k(3, regionTableArea.getName());
        } else {
            statement.k(3, "");
        }
        if (regionTableArea.getShort_name() != null) {
            statement.k(4, regionTableArea.getShort_name());
        } else {
            statement.k(4, "");
        }
        if (regionTableArea.getCitycode() != null) {
            statement.k(5, regionTableArea.getCitycode());
        } else {
            statement.k(5, "");
        }
        if (regionTableArea.getWeather_code() != null) {
            statement.k(6, regionTableArea.getWeather_code());
        } else {
            statement.k(6, "");
        }
        if (regionTableArea.getNmc_code() != null) {
            statement.k(7, regionTableArea.getNmc_code());
        } else {
            statement.k(7, "");
        }
        if (regionTableArea.getPort_id() != null) {
            statement.k(8, regionTableArea.getPort_id());
        } else {
            statement.k(8, "");
        }
        if (regionTableArea.getLocation() != null) {
            statement.k(9, regionTableArea.getLocation());
        } else {
            statement.k(9, "");
        }
        if (regionTableArea.getTotal_fishing() != null) {
            statement.k(10, regionTableArea.getTotal_fishing());
        } else {
            statement.k(10, "");
        }
        if (regionTableArea.getTotal_shop() != null) {
            statement.k(11, regionTableArea.getTotal_shop());
        } else {
            statement.k(11, "");
        }
        // Must match the 12th placeholder. Leaving it out would bind nothing to WHERE `id`=?, and
        // the update would change no rows.
        statement.u(12, regionTableArea.getId());
    }

    /**
     * An id of 0 or less counts as never saved and is reported as not existing without running a
     * query. Otherwise it runs a COUNT on the primary key.
     */
    public final boolean exists(RegionTableArea regionTableArea, l_2 wrapper) {
        return regionTableArea.getId() > 0L && new com.cybenia.query.e_2(QueryFactory.selectCount(), RegionTableArea.class).g(getPrimaryConditionClause(regionTableArea)).c(wrapper);
    }

    public final ColumnProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `region_area`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `name` TEXT, `short_name` TEXT, `citycode` TEXT, `weather_code` TEXT, `nmc_code` TEXT, `port_id` TEXT, `location` TEXT, `total_fishing` TEXT, `total_shop` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `region_area` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `region_area`(`id`,`code`,`name`,`short_name`,`citycode`,`weather_code`,`nmc_code`,`port_id`,`location`,`total_fishing`,`total_shop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getName() {
        return "`region_area`";
    }

    public final com.cybenia.query.l_2 getPrimaryConditionClause(RegionTableArea regionTableArea) {
        com.cybenia.query.l_2 clause = new com.cybenia.query.l_2();
        clause.e(id.eq(regionTableArea.getId()));
        return clause;
    }

    /**
     * Input names are normalized to the back-quoted form before matching, so "name" and "`name`"
     * both resolve. An unknown name is logged and returns null, which callers must handle.
     */
    public final NamedColumn getProperty(String columnName) {
        String quotedName = ColumnNameNormalizer.normalize(columnName);
        switch (quotedName) {
            case "`citycode`":
                return citycode;
            case "`location`":
                return location;
            case "`total_shop`":
                return total_shop;
            case "`short_name`":
                return short_name;
            case "`nmc_code`":
                return nmc_code;
            case "`port_id`":
                return port_id;
            case "`name`":
                return name;
            case "`code`":
                return code;
            case "`weather_code`":
                return weather_code;
            case "`total_fishing`":
                return total_fishing;
            case "`id`":
                return id;
            default:
                ErrorLogger.error("Invalid column name passed. Ensure you are calling the correct table's column");
                return null;
        }
    }

    @Override
    public final String getSaveStatementQuery() {
        // INSERT OR REPLACE: a row with the same id is replaced, and an id of 0 still gets a fresh
        // key through nullif.
        return "INSERT OR REPLACE INTO `region_area`(`id`,`code`,`name`,`short_name`,`citycode`,`weather_code`,`nmc_code`,`port_id`,`location`,`total_fishing`,`total_shop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final Class<RegionTableArea> getTable() {
        return RegionTableArea.class;
    }

    public final com.cybenia.adapter.e_2 getType() {
        return com.cybenia.adapter.e_2.Table;
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `region_area` SET `id`=?,`code`=?,`name`=?,`short_name`=?,`citycode`=?,`weather_code`=?,`nmc_code`=?,`port_id`=?,`location`=?,`total_fishing`=?,`total_shop`=? WHERE `id`=?";
    }

    @Override
    public final RegionTableArea loadFromCursor(m_2 cursor, l_2 wrapper) {
        RegionTableArea regionTableArea = new RegionTableArea();
        // The id is read with cursor.b(), not by column name like the other fields.
        regionTableArea.setId(cursor.b());
        regionTableArea.setCode(cursor.d("code"));
        regionTableArea.setName(cursor.d("name"));
        regionTableArea.setShort_name(cursor.d("short_name"));
        regionTableArea.setCitycode(cursor.d("citycode"));
        regionTableArea.setWeather_code(cursor.d("weather_code"));
        regionTableArea.setNmc_code(cursor.d("nmc_code"));
        regionTableArea.setPort_id(cursor.d("port_id"));
        regionTableArea.setLocation(cursor.d("location"));
        regionTableArea.setTotal_fishing(cursor.d("total_fishing"));
        regionTableArea.setTotal_shop(cursor.d("total_shop"));
        return regionTableArea;
    }

    /**
     * Called with the row id SQLite generated, so the entity then holds its stored key.
     */
    public final void updateAutoIncrement(RegionTableArea regionTableArea, Number number) {
        regionTableArea.setId(number.longValue());
    }
}
