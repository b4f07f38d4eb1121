/*
 * Maps RegionTableCity objects to rows of the SQLite table `region_city` and back, through the
 * DBFlow ModelAdapter contract. The static Property objects name the twelve columns for building
 * queries. The SQL strings and the bind methods must agree on parameter positions: id is parameter
 * 1, and the eleven text columns follow in the order of ALL_COLUMN_PROPERTIES. Writes turn null
 * strings into empty strings and an id of 0 into NULL so SQLite assigns the key, which
 * updateAutoIncrement then stores on the object. The Object-typed overrides at the end only cast
 * and forward to the typed methods.
 */
package com.quatenix.dormelix.common.database.region.table;

import com.dbflow5.query.property.Property;
import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.SQLite;
import com.dbflow5.query.OperatorGroup;
import com.dbflow5.query.From;
import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.adapter.ObjectType;
import com.dbflow5.config.DBFlowDatabase;
import com.dbflow5.database.DatabaseStatement;
import com.dbflow5.database.DatabaseWrapper;
import com.dbflow5.database.FlowCursor;

import app.sql.ColumnNameNormalizer;

import errors.ErrorLogger;

public final class RegionTableCity_Table extends ModelAdapter {
   /**
    * Column handles used to build typed queries against region_city; each wraps the bare column
    * name, as in id.eq(...) inside getPrimaryConditionClause.
    */
   public static final Property id;
   public static final Property code;
   public static final Property name;
   public static final Property short_name;
   public static final Property provincecode;
   public static final Property weather_code;
   public static final Property nmc_code;
   public static final Property port_id;
   public static final Property pinyin;
   public static final Property py;
   public static final Property city_group;
   public static final Property location;
   /**
    * All twelve columns in table order, the same order as the column lists of the insert, save and
    * update queries.
    */
   public static final IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      id = new Property("id");
      code = new Property("code");
      name = new Property("name");
      short_name = new Property("short_name");
      provincecode = new Property("provincecode");
      weather_code = new Property("weather_code");
      nmc_code = new Property("nmc_code");
      port_id = new Property("port_id");
      pinyin = new Property("pinyin");
      py = new Property("py");
      city_group = new Property("city_group");
      location = new Property("location");
      ALL_COLUMN_PROPERTIES = new IProperty[]{id, code, name, short_name, provincecode, weather_code, nmc_code, port_id, pinyin, py, city_group, location};
   }

   public RegionTableCity_Table(DBFlowDatabase databaseDefinition) {
      super(databaseDefinition);
   }

   /**
    * Binds only the primary key to the single placeholder of getDeleteStatementQuery, so the other
    * fields have no effect on which row is deleted.
    */
   public final void bindToDeleteStatement(DatabaseStatement wrapper, RegionTableCity city) {
      wrapper.bindLong(1, city.getId());
   }

   /**
    * Fills the twelve placeholders of the insert and save queries in column order. Position 1 goes
    * through nullif(?, 0), so an id of 0 is stored as NULL and SQLite picks the next key. Each
    * null string is bound as "" instead, so rows written here hold "" where the object had null.
    */
   public final void bindToInsertStatement(DatabaseStatement wrapper, RegionTableCity city) {
      wrapper.bindLong(1, city.getId());
      if (city.getCode() != null) {
         wrapper.bindString(2, city.getCode());
      } else {
         wrapper.bindString(2, "");
      }

      if (city.getName() != null) {
         wrapper.bindString(3, city.getName());
      } else {
         wrapper.bindString(3, "");
      }

      if (city.getShort_name() != null) {
         wrapper.bindString(4, city.getShort_name());
      } else {
         wrapper.bindString(4, "");
      }

      if (city.getProvincecode() != null) {
         wrapper.bindString(5, city.getProvincecode());
      } else {
         wrapper.bindString(5, "");
      }

      if (city.getWeather_code() != null) {
         wrapper.bindString(6, city.getWeather_code());
      } else {
         wrapper.bindString(6, "");
      }

      if (city.getNmc_code() != null) {
         wrapper.bindString(7, city.getNmc_code());
      } else {
         wrapper.bindString(7, "");
      }

      if (city.getPort_id() != null) {
         wrapper.bindString(8, city.getPort_id());
      } else {
         wrapper.bindString(8, "");
      }

      if (city.getPinyin() != null) {
         wrapper.bindString(9, city.getPinyin());
      } else {
         wrapper.bindString(9, "");
      }

      if (city.getPy() != null) {
         wrapper.bindString(10, city.getPy());
      } else {
         wrapper.bindString(10, "");
      }

      if (city.getCity_group() != null) {
         wrapper.bindString(11, city.getCity_group());
      } else {
         wrapper.bindString(11, "");
      }

      if (city.getLocation() != null) {
         wrapper.bindString(12, city.getLocation());
      } else {
         wrapper.bindString(12, "");
      }

   }

   /**
    * Binds the twelve SET values in the same positions as the insert, then binds the id again as
    * parameter 13 for the WHERE clause. Since both come from getId(), an update rewrites the row
    * in place and cannot move it to another id.
    */
   public final void bindToUpdateStatement(DatabaseStatement wrapper, RegionTableCity city) {
      wrapper.bindLong(1, city.getId());
      if (city.getCode() != null) {
         wrapper.bindString(2, city.getCode());
      } else {
         wrapper.bindString(2, "");
      }

      if (city.getName() != null) {
         wrapper.bindString(3, city.getName());
      } else {
         wrapper.bindString(3, "");
      }

      if (city.getShort_name() != null) {
         wrapper.bindString(4, city.getShort_name());
      } else {
         wrapper.bindString(4, "");
      }

      if (city.getProvincecode() != null) {
         wrapper.bindString(5, city.getProvincecode());
      } else {
         wrapper.bindString(5, "");
      }

      if (city.getWeather_code() != null) {
         wrapper.bindString(6, city.getWeather_code());
      } else {
         wrapper.bindString(6, "");
      }

      if (city.getNmc_code() != null) {
         wrapper.bindString(7, city.getNmc_code());
      } else {
         wrapper.bindString(7, "");
      }

      if (city.getPort_id() != null) {
         wrapper.bindString(8, city.getPort_id());
      } else {
         wrapper.bindString(8, "");
      }

      if (city.getPinyin() != null) {
         wrapper.bindString(9, city.getPinyin());
      } else {
         wrapper.bindString(9, "");
      }

      if (city.getPy() != null) {
         wrapper.bindString(10, city.getPy());
      } else {
         wrapper.bindString(10, "");
      }

      if (city.getCity_group() != null) {
         wrapper.bindString(11, city.getCity_group());
      } else {
         wrapper.bindString(11, "");
      }

      if (city.getLocation() != null) {
         wrapper.bindString(12, city.getLocation());
      } else {
         wrapper.bindString(12, "");
      }

      // Parameter 13 is the WHERE `id`=? placeholder; left unbound it would be NULL in SQLite and
      // no row would match.
      wrapper.bindLong(13, city.getId());
   }

   /**
    * Reports whether a row with this city's id is stored. Ids of 0 or below return false without a
    * query, because 0 is the value the insert turns into a new key. For id 7 it selects from
    * region_city where id = 7 and returns whether any row came back.
    */
   public final boolean exists(RegionTableCity city, DatabaseWrapper wrapper) {
      if (city.getId() > 0L) {
         com.dbflow5.query.Select select = SQLite.select();
         if (new From(select, RegionTableCity.class).where(this.getPrimaryConditionClause(city)).hasData(wrapper)) {
            return true;
         }
      }

      return false;
   }

   public final IProperty[] getAllColumnProperties() {
      return ALL_COLUMN_PROPERTIES;
   }

   @Override
   public final String getCreationQuery() {
      // The AUTOINCREMENT key is the only constraint and the text columns have no NOT NULL or
      // defaults, so the "" substitution in the bind methods is what keeps NULL out of rows
      // written by this adapter.
      return "CREATE TABLE IF NOT EXISTS `region_city`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `name` TEXT, `short_name` TEXT, `provincecode` TEXT, `weather_code` TEXT, `nmc_code` TEXT, `port_id` TEXT, `pinyin` TEXT, `py` TEXT, `city_group` TEXT, `location` TEXT)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `region_city` WHERE `id`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      // nullif(?, 0) yields NULL when parameter 1 is 0, letting the AUTOINCREMENT key be
      // generated; any other id is inserted as given, and a duplicate id makes this plain INSERT
      // fail.
      return "INSERT INTO `region_city`(`id`,`code`,`name`,`short_name`,`provincecode`,`weather_code`,`nmc_code`,`port_id`,`pinyin`,`py`,`city_group`,`location`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final String getName() {
      return "`region_city`";
   }

   public final OperatorGroup getPrimaryConditionClause(RegionTableCity city) {
      OperatorGroup clause = new OperatorGroup();
      clause.and(id.eq(city.getId()));
      return clause;
   }

   /**
    * Normalizes the name with ColumnNameNormalizer.quoteIfNeeded and matches the result against
    * backtick-quoted labels, so "`py`" matches directly and a bare name matches only if
    * normalization adds the backticks. An unknown name is logged and yields null, which callers
    * must handle.
    */
   public final Property getProperty(String columnName) {
      String quotedName = ColumnNameNormalizer.quoteIfNeeded(columnName);
      switch (quotedName) {
         case "`nmc_code`":
            return nmc_code;
         case "`code`":
            return code;
         case "`name`":
            return name;
         case "`port_id`":
            return port_id;
         case "`pinyin`":
            return pinyin;
         case "`id`":
            return id;
         case "`py`":
            return py;
         case "`weather_code`":
            return weather_code;
         case "`short_name`":
            return short_name;
         case "`provincecode`":
            return provincecode;
         case "`city_group`":
            return city_group;
         case "`location`":
            return location;
         default:
            ErrorLogger.error("Invalid column name passed. Ensure you are calling the correct table's column");
            return null;
      }
   }

   @Override
   public final String getSaveStatementQuery() {
      // Same placeholders as the insert, but INSERT OR REPLACE overwrites an existing row with the
      // same id instead of failing; id 0 still becomes NULL and produces a new row.
      return "INSERT OR REPLACE INTO `region_city`(`id`,`code`,`name`,`short_name`,`provincecode`,`weather_code`,`nmc_code`,`port_id`,`pinyin`,`py`,`city_group`,`location`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final Class<RegionTableCity> getTable() {
      return RegionTableCity.class;
   }

   public final ObjectType getType() {
      return ObjectType.Table;
   }

   @Override
   public final String getUpdateStatementQuery() {
      // Thirteen placeholders: the id and eleven text columns in the SET list, then the id again
      // for the WHERE clause, matching bindToUpdateStatement.
      return "UPDATE `region_city` SET `id`=?,`code`=?,`name`=?,`short_name`=?,`provincecode`=?,`weather_code`=?,`nmc_code`=?,`port_id`=?,`pinyin`=?,`py`=?,`city_group`=?,`location`=? WHERE `id`=?";
   }

   @Override
   public final RegionTableCity loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) {
      RegionTableCity city = new RegionTableCity();
      city.setId(cursor.getLongOrDefault("id"));
      city.setCode(cursor.getStringOrDefault("code"));
      city.setName(cursor.getStringOrDefault("name"));
      city.setShort_name(cursor.getStringOrDefault("short_name"));
      city.setProvincecode(cursor.getStringOrDefault("provincecode"));
      city.setWeather_code(cursor.getStringOrDefault("weather_code"));
      city.setNmc_code(cursor.getStringOrDefault("nmc_code"));
      city.setPort_id(cursor.getStringOrDefault("port_id"));
      city.setPinyin(cursor.getStringOrDefault("pinyin"));
      city.setPy(cursor.getStringOrDefault("py"));
      city.setCity_group(cursor.getStringOrDefault("city_group"));
      city.setLocation(cursor.getStringOrDefault("location"));
      return city;
   }

   /**
    * Writes a key back onto the city, narrowing the Number with longValue(). Given the key
    * generated for an insert of a city whose id was 0, it lets exists and the update and delete
    * bindings target the new row.
    */
   public final void updateAutoIncrement(RegionTableCity city, Number id) {
      city.setId(id.longValue());
   }

   @Override
   public void updateAutoIncrement(Object model, Number id) {
      updateAutoIncrement((RegionTableCity) model, id);
   }

   @Override
   public void bindToDeleteStatement(DatabaseStatement wrapper, Object model) {
      bindToDeleteStatement(wrapper, (RegionTableCity) model);
   }

   @Override
   public OperatorGroup getPrimaryConditionClause(Object model) {
      return getPrimaryConditionClause((RegionTableCity) model);
   }

   public boolean exists(Object model, DatabaseWrapper wrapper) {
      return exists((RegionTableCity) model, wrapper);
   }

   @Override
   public void bindToInsertStatement(DatabaseStatement wrapper, Object model) {
      bindToInsertStatement(wrapper, (RegionTableCity) model);
   }

   @Override
   public void bindToUpdateStatement(DatabaseStatement wrapper, Object model) {
      bindToUpdateStatement(wrapper, (RegionTableCity) model);
   }
}
