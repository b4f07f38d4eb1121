/*
 * Maps WeatherTableSkycon objects to rows of the SQLite table `skycon` for the DBFlow library's
 * ModelAdapter. The table has an auto-incremented id, four text columns (skycon, skycon_name,
 * guide_str_2, guide_str_4) and two integer columns (score, extreme). The SQL strings,
 * ALL_COLUMN_PROPERTIES and the bind methods share one column order, so the bind index n always
 * fills the n-th ? of its statement. A model with id 0 is inserted under a generated key, which
 * updateAutoIncrement writes back so the other id-based calls can find the row.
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

public final class WeatherTableSkycon_Table extends ModelAdapter<WeatherTableSkycon> {
  public static final Property id = new Property("id");

  public static final Property skycon = new Property("skycon");

  public static final Property skycon_name = new Property("skycon_name");

  public static final Property score = new Property("score");

  public static final Property extreme = new Property("extreme");

  public static final Property guide_str_2 = new Property("guide_str_2");

  public static final Property guide_str_4 = new Property("guide_str_4");

  /**
   * The order here is the order of the seven columns in every statement below; a new column has to
   * go in the same place in all of them.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,skycon,skycon_name,score,extreme,guide_str_2,guide_str_4};

  public final ObjectType getType() {
    return ObjectType.Table;
  }

  @Override
  public final String getName() {
    return "`skycon`";
  }

  public WeatherTableSkycon_Table(DBFlowDatabase databaseDefinition) {
    super(databaseDefinition);
  }

  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `skycon`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `skycon` TEXT, `skycon_name` TEXT, `score` INTEGER, `extreme` INTEGER, `guide_str_2` TEXT, `guide_str_4` TEXT)";
  }

  public final OperatorGroup getPrimaryConditionClause(WeatherTableSkycon model) {
    OperatorGroup clause = new OperatorGroup();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Class<WeatherTableSkycon> getTable() {
    return WeatherTableSkycon.class;
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `skycon` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // A bound id of 0 becomes NULL through nullif, so SQLite chooses the key; any other id is
    // inserted as given.
    return "INSERT INTO `skycon`(`id`,`skycon`,`skycon_name`,`score`,`extreme`,`guide_str_2`,`guide_str_4`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public final String getSaveStatementQuery() {
    // INSERT OR REPLACE overwrites a row that has the same nonzero id, so saving a loaded model
    // writes all seven columns back over it.
    return "INSERT OR REPLACE INTO `skycon`(`id`,`skycon`,`skycon_name`,`score`,`extreme`,`guide_str_2`,`guide_str_4`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public final void updateAutoIncrement(WeatherTableSkycon model, Number id) {
    // Called with the key SQLite produced for an id-0 insert; without it the model would keep id 0
    // and exists would keep reporting it as absent.
    model.setId(id.longValue());
  }

  public final Property getProperty(String columnInQuary) {
    // quote the column name so it matches the keys below
    String columnName = ColumnNameNormalizer.normalize(columnInQuary);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`skycon`": {
        return skycon;
      }
      case "`skycon_name`": {
        return skycon_name;
      }
      case "`score`": {
        return score;
      }
      case "`extreme`": {
        return extreme;
      }
      case "`guide_str_2`": {
        return guide_str_2;
      }
      case "`guide_str_4`": {
        return guide_str_4;
      }
      default:
      ErrorLogger.error("Invalid column name passed. Ensure you are calling the correct table's column");
      // Logs and returns null for a name that is not one of the seven columns, so callers must
      // handle null.
      return null;
    }
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eight parameters: seven SET values plus the WHERE id. bindToUpdateStatement fills slot 1 and
    // slot 8 with the same id, so the key stays unchanged.
    return "UPDATE `skycon` SET `id`=?,`skycon`=?,`skycon_name`=?,`score`=?,`extreme`=?,`guide_str_2`=?,`guide_str_4`=? WHERE `id`=?";
  }

  @Override
  public final WeatherTableSkycon loadFromCursor(FlowCursor cursor,
      DatabaseWrapper wrapper) {
    WeatherTableSkycon model = new WeatherTableSkycon();
    model.setId(cursor.getLongOrDefault("id"));
    // Each column is read by name and falls back to a default when it is NULL or not in the
    // cursor, so a query that selects only some columns still yields a model.
    model.setSkycon(cursor.getStringOrDefault("skycon"));
    model.setSkycon_name(cursor.getStringOrDefault("skycon_name"));
    model.setScore(cursor.getIntOrDefault("score"));
    model.setExtreme(cursor.getIntOrDefault("extreme"));
    model.setGuide_str_2(cursor.getStringOrDefault("guide_str_2"));
    model.setGuide_str_4(cursor.getStringOrDefault("guide_str_4"));
    return model;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      WeatherTableSkycon model) {
    statement.bindLong(1, model.getId());
    if (model.getSkycon() != null) {
      statement.bindString(2, model.getSkycon());
    } else {
      // Each of the four text columns stores null as "", so a model reloaded after saving a null
      // field gets an empty string there.
      statement.bindString(2, "");
    }
    if (model.getSkycon_name() != null) {
      statement.bindString(3, model.getSkycon_name());
    } else {
      statement.bindString(3, "");
    }
    // score and extreme are ints bound through bindLong, which widens them without loss.
    statement.bindLong(4, model.getScore());
    statement.bindLong(5, model.getExtreme());
    if (model.getGuide_str_2() != null) {
      statement.bindString(6, model.getGuide_str_2());
    } else {
      statement.bindString(6, "");
    }
    if (model.getGuide_str_4() != null) {
      statement.bindString(7, model.getGuide_str_4());
    } else {
      statement.bindString(7, "");
    }
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      WeatherTableSkycon model) {
    statement.bindLong(1, model.getId());
  }

  public final boolean exists(WeatherTableSkycon model, DatabaseWrapper wrapper) {
    // Ids at or below 0 short-circuit to false, since an unsaved model carries id 0 and the query
    // could not match a generated key.
    if (model.getId() <= 0) {
      return false;
    }
    // look for a row with this model's primary key
    return new From(SQLite.select(), WeatherTableSkycon.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      WeatherTableSkycon model) {
    statement.bindLong(1, model.getId());
    if (model.getSkycon() != null) {
      statement.bindString(2, model.getSkycon());
    } else {
      statement.bindString(2, "");
    }
    if (model.getSkycon_name() != null) {
      statement.bindString(3, model.getSkycon_name());
    } else {
      statement.bindString(3, "");
    }
    statement.bindLong(4, model.getScore());
    statement.bindLong(5, model.getExtreme());
    if (model.getGuide_str_2() != null) {
      statement.bindString(6, model.getGuide_str_2());
    } else {
      statement.bindString(6, "");
    }
    if (model.getGuide_str_4() != null) {
      statement.bindString(7, model.getGuide_str_4());
    } else {
      statement.bindString(7, "");
    }
    // Fills the WHERE slot, the eighth ?, which follows the seven SET values.
    statement.bindLong(8, model.getId());
  }
}
