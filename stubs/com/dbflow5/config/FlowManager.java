// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: sets
// up the databases that the app's FlowConfig names and hands them out by class.
package com.dbflow5.config;

import android.content.Context;
import com.dbflow5.adapter.ModelAdapter;
import com.dbflow5.annotation.Database;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only the databases named in FlowConfig's config map are built here, each by reflection as its
 * generated subclass, and the holder classes FlowConfig carries go unread. A database class that
 * getDatabase is asked for but that was not configured is built on the spot with default settings,
 * where DBFlow's FlowManager throws for a database it has no record of.
 */
public final class FlowManager {
    private static final Map<Class<?>, DBFlowDatabase> databases = new LinkedHashMap<>();
    private static FlowConfig config;

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        for (DatabaseConfig databaseConfig : flowConfig.databaseConfigMap.values()) {
            DBFlowDatabase database = newDatabase(databaseConfig.databaseClass);
            database.init(flowConfig.context, databaseConfig);
            databases.put(databaseConfig.databaseClass, database);
            if (flowConfig.openDatabasesOnInit) database.getWritableDatabase();
        }
    }

    public static Context getContext() {
        if (config == null) throw new IllegalStateException("FlowManager.init was not called");
        return config.context;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends DBFlowDatabase> T getDatabase(Class<T> databaseClass) {
        DBFlowDatabase database = databases.get(databaseClass);
        if (database == null) {
            if (config == null) throw new IllegalStateException("FlowManager.init was not called");
            database = newDatabase(databaseClass);
            database.init(config.context, new DatabaseConfig(new DatabaseConfig.Builder(kotlin.jvm.JvmClassMappingKt.getKotlinClass(databaseClass))));
            databases.put(databaseClass, database);
        }
        return (T) database;
    }

    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        for (DBFlowDatabase database : databases.values()) {
            ModelAdapter<T> adapter = database.getModelAdapterForTable(table);
            if (adapter != null) return adapter;
        }
        throw new IllegalArgumentException("No table adapter for " + table.getName() + ": is its database set up?");
    }

    /** The generated subclass <Name><separator>Database of an app database class. */
    private static DBFlowDatabase newDatabase(Class<?> databaseClass) {
        Database annotation = databaseClass.getAnnotation(Database.class);
        String separator = annotation != null ? annotation.generatedClassSeparator() : "_";
        String name = databaseClass.getName() + separator + "Database";
        try {
            return (DBFlowDatabase) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No generated database class " + name, e);
        }
    }
}
