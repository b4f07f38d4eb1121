// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: the
// base of the generated table adapters (the app's *_Table classes): it saves, inserts, updates and deletes a
// model through the adapter's SQL and bindings, and finds whether it is stored.
package com.dbflow5.adapter;

import com.dbflow5.config.DBFlowDatabase;
import com.dbflow5.database.DatabaseStatement;
import com.dbflow5.database.DatabaseWrapper;
import com.dbflow5.database.FlowCursor;
import com.dbflow5.query.From;
import com.dbflow5.query.OperatorGroup;
import com.dbflow5.query.SQLite;
import com.dbflow5.query.property.IProperty;
import com.dbflow5.query.property.Property;

public abstract class ModelAdapter<T> {
    private final DBFlowDatabase database;

    public ModelAdapter(DBFlowDatabase database) {
        this.database = database;
    }

    public DBFlowDatabase getDatabase() {
        return database;
    }

    public abstract String getName();

    public abstract Class<T> getTable();

    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();

    public abstract String getSaveStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract T loadFromCursor(FlowCursor cursor, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract IProperty[] getAllColumnProperties();

    /** The column of this table with the given name, quoted or not. */
    public abstract Property<?> getProperty(String columnName);

    public ObjectType getType() {
        return ObjectType.Table;
    }

    public void updateAutoIncrement(T model, Number id) {
    }

    public boolean exists(T model, DatabaseWrapper wrapper) {
        return new From<>(SQLite.select(), getTable()).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Nothing here tells listeners of a change; DBFlow's own insert, save, update and delete also
     * pass each successful change to its model notifier.
     */
    private long insert(String query, T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(query);
        try {
            bindToInsertStatement(statement, model);
            long id = statement.executeInsert();
            if (id > 0) updateAutoIncrement(model, id);
            return id;
        } finally {
            statement.close();
        }
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        return insert(getInsertStatementQuery(), model, wrapper);
    }

    public boolean save(T model, DatabaseWrapper wrapper) {
        return insert(getSaveStatementQuery(), model, wrapper) > 0;
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getUpdateStatementQuery());
        try {
            bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getDeleteStatementQuery());
        try {
            bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }
}
