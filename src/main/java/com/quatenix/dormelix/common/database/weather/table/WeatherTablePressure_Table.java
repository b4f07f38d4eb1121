/*
 * Maps WeatherTablePressure objects to rows of the SQLite table `pressure` for the DBFlow
 * library's ModelAdapter. The table has an auto-incremented id, a text pressure and an integer
 * score. The fixed SQL strings, the column list and the bind methods all use the column order id,
 * pressure, score, so each positional ? matches its bind index. An id of 0 marks an unsaved model:
 * inserts turn it into NULL so SQLite picks the key, and updateAutoIncrement copies that key back
 * into the model.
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

import app.sql.ColumnNameNormalizer;

import logging.ErrorLogger;

public final class WeatherTablePressure_Table extends ModelAdapter<WeatherTablePressure> {
  public static final Property id = new Property("id");

  public static final Property pressure = new Property("pressure");

  public static final Property score = new Property("score");

  /**
   * Keeps the same column order as the table definition and the insert, save and update
   * statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,pressure,score};

  public final ObjectType getType() {
    return ObjectType.Table;
  }

  @Override
  public final String getName() {
    return "`pressure`";
  }

  public WeatherTablePressure_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `pressure`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pressure` TEXT, `score` INTEGER)";
  }

  public final OperatorGroup getPrimaryConditionClause(WeatherTablePressure model) {
    OperatorGroup clause = new OperatorGroup();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Class<WeatherTablePressure> getTable() {
    return WeatherTablePressure.class;
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `pressure` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT key
    // instead of storing a row at key 0.
    return "INSERT INTO `pressure`(`id`,`pressure`,`score`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public final String getSaveStatementQuery() {
    // Works like the insert, but a nonzero id that already exists replaces that row rather than
    // failing on the primary key.
    return "INSERT OR REPLACE INTO `pressure`(`id`,`pressure`,`score`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public final void updateAutoIncrement(WeatherTablePressure model, Number id) {
    // Receives the key SQLite generated for an insert that bound id 0, so later update, delete and
    // exists calls find the row by id.
    model.setId(id.longValue());
  }

  public final Property getProperty(String columnInQuary) {
    // quote the column name so it matches the keys below
    String columnName = ColumnNameNormalizer.normalize(columnInQuary);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`score`": {
        return score;
      }
      case "`pressure`": {
        return pressure;
      }
      default:
      ErrorLogger.error("Invalid column name passed. Ensure you are calling the correct table's column");
      // Unknown names are logged and yield null rather than an exception, so callers must check
      // the result.
      return null;
    }
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The id is bound both as the first SET value and as the WHERE value, with the same number, so
    // an update never moves a row to another key.
    return "UPDATE `pressure` SET `id`=?,`pressure`=?,`score`=? WHERE `id`=?";
  }

  @Override
  public final WeatherTablePressure loadFromCursor(FlowCursor cursor,
      DatabaseWrapper wrapper) {
    WeatherTablePressure model = new WeatherTablePressure();
    model.setId(cursor.getLongOrDefault("id"));
    model.setPressure(cursor.getStringOrDefault("pressure"));
    model.setScore(cursor.getIntOrDefault("score"));
    return model;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      WeatherTablePressure model) {
    statement.bindLong(1, model.getId());
    if (model.getPressure() != null) {
      statement.bindString(2, model.getPressure());
    } else {
      // A null pressure is stored as an empty string, so after a reload the field holds "" rather
      // than null.
      statement.bindString(2, "");
    }
    statement.bindLong(3, model.getScore());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      WeatherTablePressure model) {
    statement.bindLong(1, model.getId());
  }

  public final boolean exists(WeatherTablePressure model, DatabaseWrapper wrapper) {
    // Unsaved models carry id 0, so any id at or below 0 is reported as absent without querying
    // the database.
    if (model.getId() <= 0) {
      return false;
    }
    // look for a row with this model's primary key
    return new From(SQLite.select(), WeatherTablePressure.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      WeatherTablePressure model) {
    statement.bindLong(1, model.getId());
    if (model.getPressure() != null) {
      statement.bindString(2, model.getPressure());
    } else {
      statement.bindString(2, "");
    }
    statement.bindLong(3, model.getScore());
    statement.bindLong(4, model.getId());
  }
}
