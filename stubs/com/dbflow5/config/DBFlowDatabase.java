// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: the
// base of the app's database classes. Each one is built as its generated subclass <Name>_Database (which adds the
// table adapters through addModelAdapter) and opens the file <name>.db (<name> when it ends in .db) through the platform's SQLiteOpenHelper, making the tables on create.
// A database that the app ships prepackaged (an asset under its name, e.g. the weather scoring tables) is copied in
// before its first open, as DBFlow does.
package com.dbflow5.config;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.annotation.Database;
import com.dbflow5.database.DatabaseStatement;
import com.dbflow5.database.DatabaseWrapper;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DBFlowDatabase implements DatabaseWrapper {
    private DatabaseConfig config;
    private SQLiteOpenHelper openHelper;
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();

    final void init(Context context, DatabaseConfig config) {
        this.config = config;
        java.io.File file = context.getDatabasePath(getDatabaseFileName());
        if (!file.exists()) {
            try (java.io.InputStream in = context.getAssets().open(getDatabaseName())) {
                file.getParentFile().mkdirs();
                java.nio.file.Files.copy(in, file.toPath());
            } catch (java.io.IOException noPrepackagedDatabase) {
                // none shipped: the tables are made empty on create
            }
        }
        openHelper = new SQLiteOpenHelper(context, getDatabaseFileName(), null, getDatabaseVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                onCreateTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onCreateTables(db);
            }
        };
    }

    /** Called by the generated subclass for each of its tables. */
    protected void addModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.put(adapter.getTable(), adapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    private void onCreateTables(SQLiteDatabase db) {
        for (ModelAdapter<?> adapter : modelAdapters.values()) db.execSQL(adapter.getCreationQuery());
    }

    public String getDatabaseName() {
        return config != null ? config.databaseName : getClass().getSuperclass().getSimpleName();
    }

    /** The database's file: its name with the ".db" extension, which a name that ends in it (a downloaded file's) has already. */
    public String getDatabaseFileName() {
        return getDatabaseName().endsWith(".db") ? getDatabaseName() : getDatabaseName() + ".db";
    }

    public int getDatabaseVersion() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Database database = c.getAnnotation(Database.class);
            if (database != null) return database.version();
        }
        return 1;
    }

    public SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) throw new IllegalStateException("The database " + getClass().getName() + " is not set up: call FlowManager.init first");
        return openHelper.getWritableDatabase();
    }

    @Override
    public void execSQL(String query) {
        getWritableDatabase().execSQL(query);
    }

    @Override
    public Cursor rawQuery(String query, String[] selectionArgs) {
        return getWritableDatabase().rawQuery(query, selectionArgs);
    }

    @Override
    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(getWritableDatabase().compileStatement(query));
    }
}
