/*
 * Maps the region_area SQLite table to RegionTableArea objects for DBFlow. It supplies the SQL
 * text for create, insert, save, update and delete, binds object fields to those statements'
 * placeholders, and rebuilds objects from cursor rows. The placeholder indices in the bind methods
 * follow the column order of the SQL strings and of ALL_COLUMN_PROPERTIES, so adding or moving a
 * column means changing all of them together. Null string fields are bound as empty strings, and
 * an id of 0 becomes NULL on insert so SQLite assigns one, which updateAutoIncrement copies back
 * onto the object.
 */
package com.quatenix.dormelix.common.database.region.table;

import com.dbflow5.query.property.Property;
import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.SQLite;
import com.dbflow5.query.OperatorGroup;
import com.dbflow5.query.From;
import com.dbflow5.database.FlowCursor;
import com.dbflow5.database.DatabaseWrapper;
import com.dbflow5.database.DatabaseStatement;
import com.dbflow5.config.DBFlowDatabase;
import com.dbflow5.adapter.ObjectType;
import com.dbflow5.adapter.ModelAdapter;

import errors.ErrorLogger;

import app.sql.ColumnNameNormalizer;

public final class RegionTableArea_Table extends ModelAdapter<RegionTableArea> {
    /**
     * Listed in table column order (id first, total_shop last), not in the alphabetical order of
     * the field declarations below; the order matches the creation and insert SQL.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES;
    public static final Property citycode = new Property("citycode");
    public static final Property code = new Property("code");
    public static final Property id = new Property("id");
    public static final Property location = new Property("location");
    public static final Property name = new Property("name");
    public static final Property nmc_code = new Property("nmc_code");
    public static final Property port_id = new Property("port_id");
    public static final Property short_name = new Property("short_name");
    public static final Property total_fishing = new Property("total_fishing");
    public static final Property total_shop = new Property("total_shop");
    public static final Property weather_code = new Property("weather_code");

    static {
        ALL_COLUMN_PROPERTIES = new IProperty[]{id, code, name, short_name, citycode, weather_code, nmc_code, port_id, location, total_fishing, total_shop};
    }

    public RegionTableArea_Table(DBFlowDatabase database) {
        super(database);
    }

    /**
     * The delete SQL has a single placeholder, the id in its WHERE clause, so only index 1 is
     * bound.
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, RegionTableArea regionTableArea) {
        statement.bindLong(1, regionTableArea.getId());
    }

    /**
     * Index 1 is the id; the insert SQL wraps it in nullif(?, 0), so an object whose id is still 0
     * gets a new id from SQLite. Indices 2 to 11 follow the column list of the insert SQL, and
     * each null string is written as "" rather than NULL.
     */
    public final void bindToInsertStatement(DatabaseStatement statement, RegionTableArea regionTableArea) {
        statement.bindLong(1, regionTableArea.getId());
        if (regionTableArea.getCode() != null) {
            statement.bindString(2, regionTableArea.getCode());
        } else {
            statement.bindString(2, "");
        }
        if (regionTableArea.getName() != null) {
            statement.bindString(3, regionTableArea.getName());
        } else {
            statement.bindString(3, "");
        }
        if (regionTableArea.getShort_name() != null) {
            statement.bindString(4, regionTableArea.getShort_name());
        } else {
            statement.bindString(4, "");
        }
        if (regionTableArea.getCitycode() != null) {
            statement.bindString(5, regionTableArea.getCitycode());
        } else {
            statement.bindString(5, "");
        }
        if (regionTableArea.getWeather_code() != null) {
            statement.bindString(6, regionTableArea.getWeather_code());
        } else {
            statement.bindString(6, "");
        }
        if (regionTableArea.getNmc_code() != null) {
            statement.bindString(7, regionTableArea.getNmc_code());
        } else {
            statement.bindString(7, "");
        }
        if (regionTableArea.getPort_id() != null) {
            statement.bindString(8, regionTableArea.getPort_id());
        } else {
            statement.bindString(8, "");
        }
        if (regionTableArea.getLocation() != null) {
            statement.bindString(9, regionTableArea.getLocation());
        } else {
            statement.bindString(9, "");
        }
        if (regionTableArea.getTotal_fishing() != null) {
            statement.bindString(10, regionTableArea.getTotal_fishing());
        } else {
            statement.bindString(10, "");
        }
        if (regionTableArea.getTotal_shop() != null) {
            statement.bindString(11, regionTableArea.getTotal_shop());
        } else {
            statement.bindString(11, "");
        }
    }

    /**
     * Indices 1 to 11 fill the SET list in the same order as the insert binding; index 12 is the
     * id again, this time for the WHERE clause, so the row is found by its current id.
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, RegionTableArea regionTableArea) {
        statement.bindLong(1, regionTableArea.getId());
        if (regionTableArea.getCode() != null) {
            statement.bindString(2, regionTableArea.getCode());
        } else {
            statement.bindString(2, "");
        }
        if (regionTableArea.getName() != null) {
            statement.bindString(3, regionTableArea.getName());
        } else {
            statement.bindString(3, "");
        }
        if (regionTableArea.getShort_name() != null) {
            statement.bindString(4, regionTableArea.getShort_name());
        } else {
            statement.bindString(4, "");
        }
        if (regionTableArea.getCitycode() != null) {
            statement.bindString(5, regionTableArea.getCitycode());
        } else {
            statement.bindString(5, "");
        }
        if (regionTableArea.getWeather_code() != null) {
            statement.bindString(6, regionTableArea.getWeather_code());
        } else {
            statement.bindString(6, "");
        }
        if (regionTableArea.getNmc_code() != null) {
            statement.bindString(7, regionTableArea.getNmc_code());
        } else {
            statement.bindString(7, "");
        }
        if (regionTableArea.getPort_id() != null) {
            statement.bindString(8, regionTableArea.getPort_id());
        } else {
            statement.bindString(8, "");
        }
        if (regionTableArea.getLocation() != null) {
            statement.bindString(9, regionTableArea.getLocation());
        } else {
            statement.bindString(9, "");
        }
        if (regionTableArea.getTotal_fishing() != null) {
            statement.bindString(10, regionTableArea.getTotal_fishing());
        } else {
            statement.bindString(10, "");
        }
        if (regionTableArea.getTotal_shop() != null) {
            statement.bindString(11, regionTableArea.getTotal_shop());
        } else {
            statement.bindString(11, "");
        }
        statement.bindLong(12, regionTableArea.getId());
    }

    /**
     * The id check comes first and short-circuits, so an object with id 0 or below is reported
     * missing without running a count query.
     */
    public final boolean exists(RegionTableArea regionTableArea, DatabaseWrapper wrapper) {
        return regionTableArea.getId() > 0L && new From(SQLite.selectCountOf(), RegionTableArea.class).where(getPrimaryConditionClause(regionTableArea)).hasData(wrapper);
    }

    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getCreationQuery() {
        // id is an INTEGER PRIMARY KEY with AUTOINCREMENT, so SQLite generates ids when a NULL id
        // is inserted; every other column is TEXT, which makes ORDER BY on any of them a string
        // comparison.
        return "CREATE TABLE IF NOT EXISTS `region_area`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `name` TEXT, `short_name` TEXT, `citycode` TEXT, `weather_code` TEXT, `nmc_code` TEXT, `port_id` TEXT, `location` TEXT, `total_fishing` TEXT, `total_shop` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `region_area` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, which lets the AUTOINCREMENT key assign
        // the next id; any other id is inserted as given.
        return "INSERT INTO `region_area`(`id`,`code`,`name`,`short_name`,`citycode`,`weather_code`,`nmc_code`,`port_id`,`location`,`total_fishing`,`total_shop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getName() {
        return "`region_area`";
    }

    /**
     * The primary key is id alone, so the condition is a single equality; exists and DBFlow's
     * keyed operations rely on it.
     */
    public final OperatorGroup getPrimaryConditionClause(RegionTableArea regionTableArea) {
        OperatorGroup clause = new OperatorGroup();
        clause.and(id.eq(regionTableArea.getId()));
        return clause;
    }

    /**
     * The given name is first normalized and then compared against backtick-quoted names, so only
     * a normalized result in that quoted form matches any case; an unknown name is logged and null
     * is returned, which callers must handle.
     */
    public final Property getProperty(String columnName) {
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
        // INSERT OR REPLACE: when a row with the same id exists it is replaced as a whole; with id
        // 0 the nullif turns it into a plain insert with a new id.
        return "INSERT OR REPLACE INTO `region_area`(`id`,`code`,`name`,`short_name`,`citycode`,`weather_code`,`nmc_code`,`port_id`,`location`,`total_fishing`,`total_shop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final Class<RegionTableArea> getTable() {
        return RegionTableArea.class;
    }

    public final ObjectType getType() {
        return ObjectType.Table;
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Binds twelve placeholders, eleven for SET and a final id for WHERE, matching
        // bindToUpdateStatement.
        return "UPDATE `region_area` SET `id`=?,`code`=?,`name`=?,`short_name`=?,`citycode`=?,`weather_code`=?,`nmc_code`=?,`port_id`=?,`location`=?,`total_fishing`=?,`total_shop`=? WHERE `id`=?";
    }

    @Override
    public final RegionTableArea loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) {
        RegionTableArea regionTableArea = new RegionTableArea();
        regionTableArea.setId(cursor.getLongOrDefault("id"));
        regionTableArea.setCode(cursor.getStringOrDefault("code"));
        regionTableArea.setName(cursor.getStringOrDefault("name"));
        regionTableArea.setShort_name(cursor.getStringOrDefault("short_name"));
        regionTableArea.setCitycode(cursor.getStringOrDefault("citycode"));
        regionTableArea.setWeather_code(cursor.getStringOrDefault("weather_code"));
        regionTableArea.setNmc_code(cursor.getStringOrDefault("nmc_code"));
        regionTableArea.setPort_id(cursor.getStringOrDefault("port_id"));
        regionTableArea.setLocation(cursor.getStringOrDefault("location"));
        regionTableArea.setTotal_fishing(cursor.getStringOrDefault("total_fishing"));
        regionTableArea.setTotal_shop(cursor.getStringOrDefault("total_shop"));
        return regionTableArea;
    }

    /**
     * Called with the id SQLite generated after an insert, so the object afterwards carries its
     * stored key and later updates, deletes and exists checks find the row.
     */
    public final void updateAutoIncrement(RegionTableArea regionTableArea, Number number) {
        regionTableArea.setId(number.longValue());
    }
}
