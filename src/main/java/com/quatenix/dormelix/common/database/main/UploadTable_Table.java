/*
 * Maps UploadTable objects to the `uploadtable` SQLite table for the DBFlow library. It supplies
 * the SQL text plus the code that binds model fields to statement parameters and reads rows back
 * from cursors. Insert and save bind thirteen values in column order. Update binds the same
 * thirteen plus id again as the fourteenth for its WHERE clause, and delete binds only id. An id
 * of 0 is turned into NULL by nullif, so SQLite assigns the next autoincrement value, which
 * updateAutoIncrement then stores on the model.
 */
package com.quatenix.dormelix.common.database.main;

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

import errors.ErrorLogger;

import app.sql.ColumnNameNormalizer;

/**
 * This is generated code. Please do not modify
 *
 * Class [UploadTable_Table], used to generate SQL queries.
 */
public final class UploadTable_Table extends ModelAdapter {

    /**
     * Primary key
     */
    public static final Property id = new Property("id");

    /**
     * Column names are the lower-cased field names, for example imageType becomes imagetype.
     * loadFromCursor reads columns by these same names.
     */
    public static final Property imagetype = new Property("imagetype");

    public static final Property error_msg = new Property("error_msg");

    public static final Property method = new Property("method");

    public static final Property pid = new Property("pid");

    public static final Property params = new Property("params");

    public static final Property lastdate = new Property("lastdate");

    public static final Property fromclassname = new Property("fromclassname");

    public static final Property imagepath = new Property("imagepath");

    public static final Property darft_type = new Property("darft_type");

    public static final Property fishid = new Property("fishid");

    public static final Property uploadedimageinfo = new Property("uploadedimageinfo");

    public static final Property tag = new Property("tag");

    /**
     * The array order matches the column order used in the creation, insert and save queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {
            id, imagetype, error_msg, method, pid, params, lastdate, fromclassname, imagepath,
            darft_type, fishid, uploadedimageinfo, tag};

    public UploadTable_Table(DBFlowDatabase databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<UploadTable> getTable() {
        return UploadTable.class;
    }

    @Override
    public final String getName() {
        return "`uploadtable`";
    }

    /**
     * Maps a column name to its property, or null for an unknown column.
     */
    public final Property getProperty(String columnName) {
        // The switch only matches backtick-quoted names, so the input passes through
        // ColumnNameNormalizer.quote before the lookup.
        String inNamed = ColumnNameNormalizer.quote(columnName);
        switch (inNamed) {
            case "`id`": {
                return id;
            }
            case "`imagetype`": {
                return imagetype;
            }
            case "`error_msg`": {
                return error_msg;
            }
            case "`method`": {
                return method;
            }
            case "`pid`": {
                return pid;
            }
            case "`params`": {
                return params;
            }
            case "`lastdate`": {
                return lastdate;
            }
            case "`fromclassname`": {
                return fromclassname;
            }
            case "`imagepath`": {
                return imagepath;
            }
            case "`darft_type`": {
                return darft_type;
            }
            case "`fishid`": {
                return fishid;
            }
            case "`uploadedimageinfo`": {
                return uploadedimageinfo;
            }
            case "`tag`": {
                return tag;
            }
            default: {
                // For an unknown column the method logs and returns null, so callers must handle a
                // null property.
                ErrorLogger.error("Invalid column name passed. Ensure you are calling the correct table's column");
                return null;
            }
        }
    }

    @Override
    public final String getCreationQuery() {
        // The id column is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite generates it. IF NOT
        // EXISTS leaves an existing table untouched, including any older column layout it has.
        return "CREATE TABLE IF NOT EXISTS `uploadtable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `imagetype` TEXT, `error_msg` TEXT, `method` TEXT, `pid` TEXT, `params` TEXT, `lastdate` TEXT, `fromclassname` TEXT, `imagepath` TEXT, `darft_type` TEXT, `fishid` TEXT, `uploadedimageinfo` TEXT, `tag` TEXT)";
    }

    public final void bindToInsertStatement(DatabaseStatement statement, UploadTable model) {
        // Positions 1 to 13 follow the column list in getInsertStatementQuery. bindStringOrNull
        // binds SQL NULL for null fields, so missing values stay NULL rather than empty text.
        statement.bindLong(1, model.id);
        String imageType = model.getImageType();
        DatabaseStatement baseStatement = statement;
        baseStatement.bindStringOrNull(2, imageType);
        baseStatement.bindStringOrNull(3, model.getError_msg());
        baseStatement.bindStringOrNull(4, model.getMethod());
        baseStatement.bindStringOrNull(5, model.getPid());
        baseStatement.bindStringOrNull(6, model.getParams());
        baseStatement.bindStringOrNull(7, model.getLastdate());
        baseStatement.bindStringOrNull(8, model.getFromClassName());
        baseStatement.bindStringOrNull(9, model.getImagePath());
        baseStatement.bindStringOrNull(10, model.getDarft_type());
        baseStatement.bindStringOrNull(11, model.getFishId());
        baseStatement.bindStringOrNull(12, model.getUploadedImageInfo());
        baseStatement.bindStringOrNull(13, model.getTag());
    }

    public final void bindToUpdateStatement(DatabaseStatement statement, UploadTable model) {
        // The first thirteen positions fill the SET list and position 14 fills WHERE `id`=?. For
        // example, a model with id 7 binds 7 at both 1 and 14, so the row keeps its key.
        statement.bindLong(1, model.id);
        String imageType = model.getImageType();
        DatabaseStatement baseStatement = statement;
        baseStatement.bindStringOrNull(2, imageType);
        baseStatement.bindStringOrNull(3, model.getError_msg());
        baseStatement.bindStringOrNull(4, model.getMethod());
        baseStatement.bindStringOrNull(5, model.getPid());
        baseStatement.bindStringOrNull(6, model.getParams());
        baseStatement.bindStringOrNull(7, model.getLastdate());
        baseStatement.bindStringOrNull(8, model.getFromClassName());
        baseStatement.bindStringOrNull(9, model.getImagePath());
        baseStatement.bindStringOrNull(10, model.getDarft_type());
        baseStatement.bindStringOrNull(11, model.getFishId());
        baseStatement.bindStringOrNull(12, model.getUploadedImageInfo());
        baseStatement.bindStringOrNull(13, model.getTag());
        statement.bindLong(14, model.id);
    }

    @Override
    public void updateAutoIncrement(Object model, Number id) {
        // This overload and the Object-typed ones below cast to UploadTable, so passing any other
        // model type throws ClassCastException.
        updateAutoIncrement((UploadTable) model, id);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, Object model) {
        bindToDeleteStatement(statement, (UploadTable) model);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) { return getPrimaryConditionClause((UploadTable) model); }

    public boolean exists(Object model, DatabaseWrapper wrapper) {
        return exists((UploadTable) model, wrapper);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Object model) {
        bindToInsertStatement(statement, (UploadTable) model);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, Object model) {
        bindToUpdateStatement(statement, (UploadTable) model);
    }

    public final void bindToDeleteStatement(DatabaseStatement statement, UploadTable model) {
        // Only the primary key is bound, matching the single placeholder in
        // getDeleteStatementQuery.
        statement.bindLong(1, model.id);
    }

    public final void updateAutoIncrement(UploadTable model, Number id) {
        // Stores the key SQLite assigned. intValue narrows the Number, so the field can only hold
        // ids within int range.
        model.id = id.intValue();
    }

    public final OperatorGroup getPrimaryConditionClause(UploadTable model) {
        // Builds the `id` = model.id condition that exists uses to find the row.
        OperatorGroup clause = new OperatorGroup();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // nullif(?, 0) turns an unsaved id of 0 into NULL, so SQLite picks the next autoincrement
        // id. Any non-zero id is inserted as given.
        return "INSERT INTO `uploadtable`(`id`,`imagetype`,`error_msg`,`method`,`pid`,`params`,`lastdate`,`fromclassname`,`imagepath`,`darft_type`,`fishid`,`uploadedimageinfo`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getSaveStatementQuery() {
        // INSERT OR REPLACE deletes any row with the same id and inserts the new one, so every
        // column is taken from the model.
        return "INSERT OR REPLACE INTO `uploadtable`(`id`,`imagetype`,`error_msg`,`method`,`pid`,`params`,`lastdate`,`fromclassname`,`imagepath`,`darft_type`,`fishid`,`uploadedimageinfo`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `uploadtable` SET `id`=?,`imagetype`=?,`error_msg`=?,`method`=?,`pid`=?,`params`=?,`lastdate`=?,`fromclassname`=?,`imagepath`=?,`darft_type`=?,`fishid`=?,`uploadedimageinfo`=?,`tag`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `uploadtable` WHERE `id`=?";
    }

    public final ObjectType getType() {
        return ObjectType.Table;
    }

    public final boolean exists(UploadTable model, DatabaseWrapper wrapper) {
        // Models with id 0 or below are reported as absent without querying, since they have never
        // been inserted.
        if (model.id > 0) {
            Select selection = SQLite.select();
            From select = new From(selection, UploadTable.class);
            // hasData runs the SELECT with the primary key condition and is true when at least one
            // row matches.
            if (select.where(getPrimaryConditionClause(model)).hasData(wrapper)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final UploadTable loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper) {
        // A fresh model is filled column by column through the setters, so its darft_type default
        // is replaced by the stored value.
        UploadTable model = new UploadTable();
        model.id = cursor.getIntOrDefault("id");
        model.setImageType(cursor.getStringOrDefault("imagetype"));
        model.setError_msg(cursor.getStringOrDefault("error_msg"));
        model.setMethod(cursor.getStringOrDefault("method"));
        model.setPid(cursor.getStringOrDefault("pid"));
        model.setParams(cursor.getStringOrDefault("params"));
        model.setLastdate(cursor.getStringOrDefault("lastdate"));
        model.setFromClassName(cursor.getStringOrDefault("fromclassname"));
        model.setImagePath(cursor.getStringOrDefault("imagepath"));
        model.setDarft_type(cursor.getStringOrDefault("darft_type"));
        model.setFishId(cursor.getStringOrDefault("fishid"));
        model.setUploadedImageInfo(cursor.getStringOrDefault("uploadedimageinfo"));
        model.setTag(cursor.getStringOrDefault("tag"));
        return model;
    }

    public final IProperty[] getAllColumnProperties() {
        // Returns the shared static array itself, so changing its elements affects every later
        // caller.
        return ALL_COLUMN_PROPERTIES;
    }
}
