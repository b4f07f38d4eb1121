/*
 * Maps wind direction rows between the `wind_direction` SQLite table and WeatherTableWindDirection
 * objects for the DBFlow ModelAdapter base class. The SQL strings fix the column order, and the
 * bind methods fill their placeholders in that same order, so a column added to one must also be
 * added to the others and to loadFromCursor. An id of 0 means the row is not yet stored. On insert
 * it becomes NULL so SQLite picks the next id, updateAutoIncrement writes that id back to the
 * object, and exists skips the query for it.
 */
package com.quatenix.dormelix.common.database.weather.table;

import com.dbflow5.query.property.Property;
import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.SQLite;
import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.adapter.ObjectType;
import com.dbflow5.config.DBFlowDatabase;
import com.dbflow5.database.DatabaseStatement;
import com.dbflow5.database.DatabaseWrapper;
import com.dbflow5.database.FlowCursor;
import com.dbflow5.query.From;
import com.dbflow5.query.OperatorGroup;
import com.dbflow5.query.Select;

import logging.ErrorLogger;

import app.sql.ColumnNameNormalizer;

public final class WeatherTableWindDirection_Table extends ModelAdapter<WeatherTableWindDirection> {
  /**
   * Column handles used to build typed query conditions; getPrimaryConditionClause uses id to
   * address a single row.
   */
  public static final Property<Long> id = new Property<Long>("id");

  public static final Property<String> wind_direction_low = new Property<String>("wind_direction_low");

  public static final Property<String> wind_direction_high = new Property<String>("wind_direction_high");

  public static final Property<String> wind_center_direction = new Property<String>("wind_center_direction");

  public static final Property<String> wind_direction_name = new Property<String>("wind_direction_name");

  public static final Property<Integer> score = new Property<Integer>("score");

  /**
   * Listed in table column order and returned as-is by getAllColumnProperties, so every caller
   * shares this one array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,wind_direction_low,wind_direction_high,wind_center_direction,wind_direction_name,score};

  public WeatherTableWindDirection_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WeatherTableWindDirection> getTable() {
    return WeatherTableWindDirection.class;
  }

  @Override
  public final String getName() {
    return "`wind_direction`";
  }

  @Override
  public final String getCreationQuery() {
    // With AUTOINCREMENT, SQLite does not reuse the id of a deleted row, so new ids keep growing.
    return "CREATE TABLE IF NOT EXISTS `wind_direction`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `wind_direction_low` TEXT, `wind_direction_high` TEXT, `wind_center_direction` TEXT, `wind_direction_name` TEXT, `score` INTEGER)";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      WeatherTableWindDirection model) {
    // Position 1 feeds nullif(?, 0) in the insert and save queries. An id of 0 becomes NULL and
    // the table assigns the next id, while an id such as 42 is stored as 42.
    databaseStatement.bindLong(1, model.getId());
    if (model.getWind_direction_low() != null) {
      databaseStatement.bindString(2, model.getWind_direction_low());
    } else {
      // A null value is stored as empty text, not SQL NULL, so the row reads back "" where the
      // object held null.
      databaseStatement.bindString(2,"");
    }

    if (model.getWind_direction_high() != null) {
      databaseStatement.bindString(3, model.getWind_direction_high());
    } else {
      databaseStatement.bindString(3,"");
    }

    if (model.getWind_center_direction() != null) {
      databaseStatement.bindString(4, model.getWind_center_direction());
    } else {
      databaseStatement.bindString(4,"");
    }

    if (model.getWind_direction_name() != null) {
      databaseStatement.bindString(5, model.getWind_direction_name());
    } else {
      databaseStatement.bindString(5,"");
    }

    databaseStatement.bindLong(6, model.getScore());

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      WeatherTableWindDirection model) {
    // Position 1 is the SET value for id and position 7 the WHERE value; both take model.getId(),
    // so the row is found and keeps its id.
    databaseStatement.bindLong(1, model.getId());
    if (model.getWind_direction_low() != null) {
      databaseStatement.bindString(2, model.getWind_direction_low());
    } else {
      databaseStatement.bindString(2,"");
    }

    if (model.getWind_direction_high() != null) {
      databaseStatement.bindString(3, model.getWind_direction_high());
    } else {
      databaseStatement.bindString(3,"");
    }

    if (model.getWind_center_direction() != null) {
      databaseStatement.bindString(4, model.getWind_center_direction());
    } else {
      databaseStatement.bindString(4,"");
    }

    if (model.getWind_direction_name() != null) {
      databaseStatement.bindString(5, model.getWind_direction_name());
    } else {
      databaseStatement.bindString(5,"");
    }

    databaseStatement.bindLong(6, model.getScore());
    // Fills the WHERE `id`=? at the end of the update query.
    databaseStatement.bindLong(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      WeatherTableWindDirection model) {
    databaseStatement.bindLong(1, model.getId());
  }

  @Override
  public final void updateAutoIncrement(WeatherTableWindDirection model, Number id) {
    // Called with the id SQLite assigned after an insert, so the object can later be updated or
    // deleted by that id.
    model.setId(id.longValue());
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(WeatherTableWindDirection model) {
    OperatorGroup clause = new OperatorGroup();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Six placeholders, filled by bindToInsertStatement in the column order shown.
    return "INSERT INTO `wind_direction`(`id`,`wind_direction_low`,`wind_direction_high`,`wind_center_direction`,`wind_direction_name`,`score`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `wind_direction` SET `id`=?,`wind_direction_low`=?,`wind_direction_high`=?,`wind_center_direction`=?,`wind_direction_name`=?,`score`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `wind_direction` WHERE `id`=?";
  }

  @Override
  public final String getSaveStatementQuery() {
    // INSERT OR REPLACE deletes and replaces any row that has the bound id; with id 0, nullif
    // still makes a new row.
    return "INSERT OR REPLACE INTO `wind_direction`(`id`,`wind_direction_low`,`wind_direction_high`,`wind_center_direction`,`wind_direction_name`,`score`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public final boolean exists(WeatherTableWindDirection model, DatabaseWrapper wrapper) {
    // An id of 0 or less is treated as unsaved, so the method answers false without querying; a
    // positive id is checked with a SELECT on the primary key clause.
    if(model.getId()>0){
      Select select = SQLite.select();
      return new From(select, WeatherTableWindDirection.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }
    return false;
  }

  @Override
  public final WeatherTableWindDirection loadFromCursor(FlowCursor cursor,
      DatabaseWrapper wrapper) {
    WeatherTableWindDirection model = new WeatherTableWindDirection();
    // Each column is read by name, so the cursor's column order does not matter; a NULL column
    // yields the cursor's default value instead of failing.
    model.setId(cursor.getLongOrDefault("id"));
    model.setWind_direction_low(cursor.getStringOrDefault("wind_direction_low"));
    model.setWind_direction_high(cursor.getStringOrDefault("wind_direction_high"));
    model.setWind_center_direction(cursor.getStringOrDefault("wind_center_direction"));
    model.setWind_direction_name(cursor.getStringOrDefault("wind_direction_name"));
    model.setScore(cursor.getIntOrDefault("score"));
    return model;
  }

  @Override
  public final Property getProperty(String columnName) {
    // The normalized name is matched against backtick-quoted names, the same form getName and the
    // SQL strings use.
    columnName = ColumnNameNormalizer.normalize(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`wind_direction_low`": {
        return wind_direction_low;
      }
      case "`wind_direction_high`": {
        return wind_direction_high;
      }
      case "`wind_center_direction`": {
        return wind_center_direction;
      }
      case "`wind_direction_name`": {
        return wind_direction_name;
      }
      case "`score`": {
        return score;
      }
      default: {
        // Unknown names are logged and return null rather than throwing, so callers must check the
        // result.
        ErrorLogger.log("Invalid column name passed. Ensure you are calling the correct table's column");
        return null;
      }
    }
  }

  @Override
  public final ObjectType getType() {
    return ObjectType.Table;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
}
