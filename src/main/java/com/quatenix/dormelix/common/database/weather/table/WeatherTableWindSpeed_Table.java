/*
 * Maps wind speed rows between the `wind_speed` SQLite table and WeatherTableWindSpeed objects for
 * the DBFlow ModelAdapter base class. The create, insert, update and save SQL strings share one
 * column order. The bind methods follow it by position and loadFromCursor reads columns by name,
 * so a new column has to be added to each of them. Integer fields are bound as longs, and text
 * fields bind an empty string in place of null. An id of 0 stands for an unsaved row: the insert
 * SQL swaps it for NULL so SQLite assigns the id, and updateAutoIncrement stores that id on the
 * object.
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

public final class WeatherTableWindSpeed_Table extends ModelAdapter<WeatherTableWindSpeed> {
  public static final Property<Long> id = new Property<Long>("id");

  public static final Property<Integer> wind_level = new Property<Integer>("wind_level");

  public static final Property<String> wind_speed_low = new Property<String>("wind_speed_low");

  public static final Property<String> wind_speed_high = new Property<String>("wind_speed_high");

  public static final Property<Integer> score = new Property<Integer>("score");

  public static final Property<Integer> extreme = new Property<Integer>("extreme");

  public static final Property<String> guide_str_3 = new Property<String>("guide_str_3");

  public static final Property<String> guide_str_6 = new Property<String>("guide_str_6");

  /**
   * Same order as the table columns; getAllColumnProperties returns this shared array itself.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,wind_level,wind_speed_low,wind_speed_high,score,extreme,guide_str_3,guide_str_6};

  public WeatherTableWindSpeed_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WeatherTableWindSpeed> getTable() {
    return WeatherTableWindSpeed.class;
  }

  @Override
  public final String getName() {
    return "`wind_speed`";
  }

  @Override
  public final String getCreationQuery() {
    // wind_speed_low and wind_speed_high are TEXT, so comparing them in SQL compares strings, not
    // numbers: "10" sorts before "9".
    return "CREATE TABLE IF NOT EXISTS `wind_speed`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `wind_level` INTEGER, `wind_speed_low` TEXT, `wind_speed_high` TEXT, `score` INTEGER, `extreme` INTEGER, `guide_str_3` TEXT, `guide_str_6` TEXT)";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      WeatherTableWindSpeed model) {
    // Position 1 feeds nullif(?, 0). An id of 0 inserts NULL and SQLite picks the next id, while
    // any other value, such as 7, is stored as given.
    databaseStatement.bindLong(1, model.getId());
    // int values such as the wind level widen to long for binding with no loss.
    databaseStatement.bindLong(2, model.getWind_level());
    if (model.getWind_speed_low() != null) {
      databaseStatement.bindString(3, model.getWind_speed_low());
    } else {
      // Null becomes empty text, so reading the row back returns "" rather than null.
      databaseStatement.bindString(3,"");
    }
    if (model.getWind_speed_high() != null) {
      databaseStatement.bindString(4, model.getWind_speed_high());
    } else {
      databaseStatement.bindString(4,"");
    }
    databaseStatement.bindLong(5, model.getScore());

    databaseStatement.bindLong(6, model.getExtreme());

    if (model.getGuide_str_3() != null) {
      databaseStatement.bindString(7, model.getGuide_str_3());
    } else {
      databaseStatement.bindString(7,"");
    }
    if (model.getGuide_str_6() != null) {
      databaseStatement.bindString(8, model.getGuide_str_6());
    } else {
      databaseStatement.bindString(8,"");
    }

  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      WeatherTableWindSpeed model) {
    // The update binds the same 8 values in the same positions as the insert, then binds the id
    // again at 9 for the WHERE clause.
    databaseStatement.bindLong(1, model.getId());
    databaseStatement.bindLong(2, model.getWind_level());
    if (model.getWind_speed_low() != null) {
      databaseStatement.bindString(3, model.getWind_speed_low());
    } else {
      databaseStatement.bindString(3,"");
    }
    if (model.getWind_speed_high() != null) {
      databaseStatement.bindString(4, model.getWind_speed_high());
    } else {
      databaseStatement.bindString(4,"");
    }
    databaseStatement.bindLong(5, model.getScore());

    databaseStatement.bindLong(6, model.getExtreme());

    if (model.getGuide_str_3() != null) {
      databaseStatement.bindString(7, model.getGuide_str_3());
    } else {
      databaseStatement.bindString(7,"");
    }
    if (model.getGuide_str_6() != null) {
      databaseStatement.bindString(8, model.getGuide_str_6());
    } else {
      databaseStatement.bindString(8,"");
    }
    // Fills WHERE `id`=?. Because position 1 sets id to this same value, the row keeps its id.
    databaseStatement.bindLong(9, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      WeatherTableWindSpeed model) {
    databaseStatement.bindLong(1, model.getId());
  }

  @Override
  public final void updateAutoIncrement(WeatherTableWindSpeed model, Number id) {
    // Receives the id SQLite assigned on insert; without it the object keeps id 0, and update and
    // delete by id would not find its row.
    model.setId(id.longValue());
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(WeatherTableWindSpeed model) {
    OperatorGroup clause = new OperatorGroup();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Eight placeholders, filled by position by bindToInsertStatement.
    return "INSERT INTO `wind_speed`(`id`,`wind_level`,`wind_speed_low`,`wind_speed_high`,`score`,`extreme`,`guide_str_3`,`guide_str_6`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `wind_speed` SET `id`=?,`wind_level`=?,`wind_speed_low`=?,`wind_speed_high`=?,`score`=?,`extreme`=?,`guide_str_3`=?,`guide_str_6`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `wind_speed` WHERE `id`=?";
  }

  @Override
  public final String getSaveStatementQuery() {
    // INSERT OR REPLACE replaces any row with the same id; an id of 0 still becomes a new row
    // through nullif.
    return "INSERT OR REPLACE INTO `wind_speed`(`id`,`wind_level`,`wind_speed_low`,`wind_speed_high`,`score`,`extreme`,`guide_str_3`,`guide_str_6`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public final boolean exists(WeatherTableWindSpeed model, DatabaseWrapper wrapper) {
    // An id of 0 or below counts as unsaved and returns false without a query; otherwise a SELECT
    // on the primary key clause checks for a match.
    if(model.getId()>0){
      Select select = SQLite.select();
      return new From(select, WeatherTableWindSpeed.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }
    return false;
  }

  @Override
  public final WeatherTableWindSpeed loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) {
    WeatherTableWindSpeed model = new WeatherTableWindSpeed();
    // Columns are read by name, so the cursor's column order does not matter; NULL values come
    // back as the cursor's defaults.
    model.setId(cursor.getLongOrDefault("id"));
    model.setWind_level(cursor.getIntOrDefault("wind_level"));
    model.setWind_speed_low(cursor.getStringOrDefault("wind_speed_low"));
    model.setWind_speed_high(cursor.getStringOrDefault("wind_speed_high"));
    model.setScore(cursor.getIntOrDefault("score"));
    model.setExtreme(cursor.getIntOrDefault("extreme"));
    model.setGuide_str_3(cursor.getStringOrDefault("guide_str_3"));
    model.setGuide_str_6(cursor.getStringOrDefault("guide_str_6"));
    return model;
  }

  @Override
  public final Property getProperty(String columnName) {
    // The switch compares the normalized name with backtick-quoted names such as "`score`".
    columnName = ColumnNameNormalizer.normalize(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`wind_level`": {
        return wind_level;
      }
      case "`wind_speed_low`": {
        return wind_speed_low;
      }
      case "`wind_speed_high`": {
        return wind_speed_high;
      }
      case "`score`": {
        return score;
      }
      case "`extreme`": {
        return extreme;
      }
      case "`guide_str_3`": {
        return guide_str_3;
      }
      case "`guide_str_6`": {
        return guide_str_6;
      }
      default: {
        // An unknown name logs an error and returns null rather than throwing, so the caller must
        // handle null.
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
