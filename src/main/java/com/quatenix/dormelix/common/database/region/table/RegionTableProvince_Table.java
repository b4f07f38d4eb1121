/*
 * Maps RegionTableProvince objects to rows of the SQLite table `region_province`: an AUTOINCREMENT
 * id plus code and name text. The insert, save and update strings and the bind methods share
 * positions, with id at 1, code at 2 and name at 3, and the update adds the id again as parameter
 * 4 for its WHERE clause. An id of 0 is written as NULL so SQLite generates the key, which
 * updateAutoIncrement copies back, and null strings are written as "". The Object-typed overrides
 * at the end cast and forward to the typed methods.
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

public final class RegionTableProvince_Table extends ModelAdapter {
   public static final Property id;
   public static final Property code;
   public static final Property name;
   /**
    * Columns in table order, matching the column lists of the insert, save and update queries.
    */
   public static final IProperty[] ALL_COLUMN_PROPERTIES;

   static {
      id = new Property("id");
      code = new Property("code");
      name = new Property("name");
      ALL_COLUMN_PROPERTIES = new IProperty[]{id, code, name};
   }

   public RegionTableProvince_Table(DBFlowDatabase databaseDefinition) {
      super(databaseDefinition);
   }

   public final void bindToDeleteStatement(DatabaseStatement wrapper, RegionTableProvince provinces) {
      wrapper.bindLong(1, provinces.getId());
   }

   /**
    * Binds the id into the nullif(?, 0) slot, so 0 becomes a generated key, then binds code and
    * name, each replaced by "" when null.
    */
   public final void bindToInsertStatement(DatabaseStatement wrapper, RegionTableProvince provinces) {
      wrapper.bindLong(1, provinces.getId());
      if (provinces.getCode() != null) {
         wrapper.bindString(2, provinces.getCode());
      } else {
         wrapper.bindString(2, "");
      }

      if (provinces.getName() != null) {
         wrapper.bindString(3, provinces.getName());
      } else {
         wrapper.bindString(3, "");
      }

   }

   /**
    * Binds the SET values at positions 1 to 3 and the id again at 4 for WHERE `id`=?. Because both
    * ids come from getId(), the row is updated in place and its key never changes.
    */
   public final void bindToUpdateStatement(DatabaseStatement wrapper, RegionTableProvince provinces) {
      wrapper.bindLong(1, provinces.getId());
      if (provinces.getCode() != null) {
         wrapper.bindString(2, provinces.getCode());
      } else {
         wrapper.bindString(2, "");
      }

      if (provinces.getName() != null) {
         wrapper.bindString(3, provinces.getName());
      } else {
         wrapper.bindString(3, "");
      }

      wrapper.bindLong(4, provinces.getId());
   }

   /**
    * Returns false without touching the database for ids of 0 or below, since 0 is the value the
    * insert treats as "generate a key". Otherwise it selects by primary key, so id 3 checks for a
    * row with id 3.
    */
   public final boolean exists(RegionTableProvince provinces, DatabaseWrapper wrapper) {
      if (provinces.getId() > 0L) {
         com.dbflow5.query.Select select = SQLite.select();
         if (new From(select, RegionTableProvince.class).where(this.getPrimaryConditionClause(provinces)).hasData(wrapper)) {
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
      return "CREATE TABLE IF NOT EXISTS `region_province`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `name` TEXT)";
   }

   @Override
   public final String getDeleteStatementQuery() {
      return "DELETE FROM `region_province` WHERE `id`=?";
   }

   @Override
   public final String getInsertStatementQuery() {
      // A duplicate non-zero id makes this plain INSERT fail; getSaveStatementQuery is the
      // replacing variant.
      return "INSERT INTO `region_province`(`id`,`code`,`name`) VALUES (nullif(?, 0),?,?)";
   }

   @Override
   public final String getName() {
      return "`region_province`";
   }

   public final OperatorGroup getPrimaryConditionClause(RegionTableProvince provinces) {
      OperatorGroup clause = new OperatorGroup();
      clause.and(id.eq(provinces.getId()));
      return clause;
   }

   /**
    * Normalizes the name with quoteIfNeeded and matches only the three backtick-quoted column
    * names; anything else, such as a city column like "`py`", is logged and returns null.
    */
   public final Property getProperty(String columnName) {
      String quotedName = ColumnNameNormalizer.quoteIfNeeded(columnName);
      switch (quotedName) {
         case "`code`":
            return code;
         case "`name`":
            return name;
         case "`id`":
            return id;
         default:
            ErrorLogger.error("Invalid column name passed. Ensure you are calling the correct table's column");
            return null;
      }
   }

   @Override
   public final String getSaveStatementQuery() {
      // INSERT OR REPLACE overwrites the row with the same id; an id of 0 still becomes NULL and
      // creates a new row.
      return "INSERT OR REPLACE INTO `region_province`(`id`,`code`,`name`) VALUES (nullif(?, 0),?,?)";
   }

   @Override
   public final Class<RegionTableProvince> getTable() {
      return RegionTableProvince.class;
   }

   public final ObjectType getType() {
      return ObjectType.Table;
   }

   @Override
   public final String getUpdateStatementQuery() {
      return "UPDATE `region_province` SET `id`=?,`code`=?,`name`=? WHERE `id`=?";
   }

   @Override
   public final RegionTableProvince loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) {
      RegionTableProvince province = new RegionTableProvince();
      province.setId(cursor.getLongOrDefault("id"));
      province.setCode(cursor.getStringOrDefault("code"));
      province.setName(cursor.getStringOrDefault("name"));
      return province;
   }

   /**
    * Stores a key narrowed with longValue(); given the key generated for an insert, it lets later
    * exists, update and delete calls target the new row.
    */
   public final void updateAutoIncrement(RegionTableProvince provinces, Number id) {
      provinces.setId(id.longValue());
   }

   @Override
   public void updateAutoIncrement(Object model, Number id) {
      updateAutoIncrement((RegionTableProvince) model, id);
   }

   @Override
   public void bindToDeleteStatement(DatabaseStatement wrapper, Object model) {
      bindToDeleteStatement(wrapper, (RegionTableProvince) model);
   }

   @Override
   public OperatorGroup getPrimaryConditionClause(Object model) {
      return getPrimaryConditionClause((RegionTableProvince) model);
   }

   public boolean exists(Object model, DatabaseWrapper wrapper) {
      return exists((RegionTableProvince) model, wrapper);
   }

   @Override
   public void bindToInsertStatement(DatabaseStatement wrapper, Object model) {
      bindToInsertStatement(wrapper, (RegionTableProvince) model);
   }

   @Override
   public void bindToUpdateStatement(DatabaseStatement wrapper, Object model) {
      bindToUpdateStatement(wrapper, (RegionTableProvince) model);
   }
}
