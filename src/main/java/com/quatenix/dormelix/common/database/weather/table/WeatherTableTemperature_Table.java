/*
 * Maps WeatherTableTemperature objects to rows of the SQLite table `temperature` for the DBFlow
 * library's ModelAdapter. The table has an auto-incremented id, integer temperature, score and
 * extreme columns, and two text columns, guide_str_1 and guide_str_5. The SQL strings, the column
 * list and the bind methods share the column order, and each bind index matches the position of
 * its ? in the statement. An id of 0 means the model is not stored yet: the insert lets SQLite
 * choose the key and updateAutoIncrement copies it back.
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

public final class WeatherTableTemperature_Table extends ModelAdapter<WeatherTableTemperature> {
  public static final Property id = new Property("id");

  public static final Property temperature = new Property("temperature");

  public static final Property score = new Property("score");

  public static final Property extreme = new Property("extreme");

  public static final Property guide_str_1 = new Property("guide_str_1");

  public static final Property guide_str_5 = new Property("guide_str_5");

  /**
   * Matches the six columns of the table definition in order; the statements below and their bind
   * methods assume the same order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,temperature,score,extreme,guide_str_1,guide_str_5};

  public final ObjectType getType() {
    return ObjectType.Table;
  }

  @Override
  public final String getName() {
    return "`temperature`";
  }

  public WeatherTableTemperature_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    // temperature is an INTEGER column, so it holds only whole numbers; it is bound with bindLong
    // and read back with getIntOrDefault.
    return "CREATE TABLE IF NOT EXISTS `temperature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `temperature` INTEGER, `score` INTEGER, `extreme` INTEGER, `guide_str_1` TEXT, `guide_str_5` TEXT)";
  }

  public final OperatorGroup getPrimaryConditionClause(WeatherTableTemperature model) {
    OperatorGroup clause = new OperatorGroup();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Class<WeatherTableTemperature> getTable() {
    return WeatherTableTemperature.class;
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `temperature` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // nullif(?, 0) stores a bound id of 0 as NULL, which makes SQLite assign the next
    // AUTOINCREMENT key.
    return "INSERT INTO `temperature`(`id`,`temperature`,`score`,`extreme`,`guide_str_1`,`guide_str_5`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public final String getSaveStatementQuery() {
    // Replaces an existing row with the same nonzero id instead of failing, so a save either
    // inserts or overwrites.
    return "INSERT OR REPLACE INTO `temperature`(`id`,`temperature`,`score`,`extreme`,`guide_str_1`,`guide_str_5`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public final void updateAutoIncrement(WeatherTableTemperature model,
      Number id) {
    // Writes the generated key into the model after an insert that bound id 0, so later update,
    // delete and exists calls address that row.
    model.setId(id.longValue());
  }

  public final Property getProperty(String columnInQuary) {
    // quote the column name so it matches the keys below
    String columnName = ColumnNameNormalizer.normalize(columnInQuary);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`temperature`": {
        return temperature;
      }
      case "`score`": {
        return score;
      }
      case "`extreme`": {
        return extreme;
      }
      case "`guide_str_1`": {
        return guide_str_1;
      }
      case "`guide_str_5`": {
        return guide_str_5;
      }
      default:
      ErrorLogger.error("Invalid column name passed. Ensure you are calling the correct table's column");
      // A name outside the six columns is logged and gives null instead of an exception.
      return null;
    }
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Seven parameters: six SET values, then the WHERE id. The same id fills the first and last
    // slots, so a row keeps its key on update.
    return "UPDATE `temperature` SET `id`=?,`temperature`=?,`score`=?,`extreme`=?,`guide_str_1`=?,`guide_str_5`=? WHERE `id`=?";
  }

  @Override
  public final WeatherTableTemperature loadFromCursor(FlowCursor cursor,
      DatabaseWrapper wrapper) {
    WeatherTableTemperature model = new WeatherTableTemperature();
    // Columns are read by name with defaults for NULL or absent columns, so a cursor that holds
    // only some columns still builds a model.
    model.setId(cursor.getLongOrDefault("id"));
    model.setTemperature(cursor.getIntOrDefault("temperature"));
    model.setScore(cursor.getIntOrDefault("score"));
    model.setExtreme(cursor.getIntOrDefault("extreme"));
    model.setGuide_str_1(cursor.getStringOrDefault("guide_str_1"));
    model.setGuide_str_5(cursor.getStringOrDefault("guide_str_5"));
    return model;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      WeatherTableTemperature model) {
    statement.bindLong(1, model.getId());
    // The three int fields go through bindLong, which widens each int without loss.
    statement.bindLong(2, model.getTemperature());
    statement.bindLong(3, model.getScore());
    statement.bindLong(4, model.getExtreme());
    if (model.getGuide_str_1() != null) {
      statement.bindString(5, model.getGuide_str_1());
    } else {
      // Null text fields are written as "", so after a reload guide_str_1 and guide_str_5 are
      // empty strings, never null.
      statement.bindString(5, "");
    }
    if (model.getGuide_str_5() != null) {
      statement.bindString(6, model.getGuide_str_5());
    } else {
      statement.bindString(6, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      WeatherTableTemperature model) {
    statement.bindLong(1, model.getId());
  }

  public final boolean exists(WeatherTableTemperature model, DatabaseWrapper wrapper) {
    // An id at or below 0 never reaches the database, because an unsaved model carries id 0.
    if (model.getId() <= 0) {
      return false;
    }
    // look for a row with this model's primary key
    return new From(SQLite.select(), WeatherTableTemperature.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      WeatherTableTemperature model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getTemperature());
    statement.bindLong(3, model.getScore());
    statement.bindLong(4, model.getExtreme());
    if (model.getGuide_str_1() != null) {
      statement.bindString(5, model.getGuide_str_1());
    } else {
      statement.bindString(5, "");
    }
    if (model.getGuide_str_5() != null) {
      statement.bindString(6, model.getGuide_str_5());
    } else {
      statement.bindString(6, "");
    }
    // Seventh slot: the WHERE id, after the six SET values.
    statement.bindLong(7, model.getId());
  }
}
