// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: what
// FlowManager.init is given: the context, the generated holder classes, the database configs by name, and whether
// the databases open at once.
package com.dbflow5.config;

import android.content.Context;
import java.util.Map;
import java.util.Set;

public final class FlowConfig {
    public final Context context;
    public final Set<Class<?>> databaseHolders;
    public final Map<String, DatabaseConfig> databaseConfigMap;
    public final boolean openDatabasesOnInit;

    public FlowConfig(Context context, Set<Class<?>> databaseHolders, Map<String, DatabaseConfig> databaseConfigMap,
            boolean openDatabasesOnInit) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.databaseHolders = databaseHolders;
        this.databaseConfigMap = databaseConfigMap;
        this.openDatabasesOnInit = openDatabasesOnInit;
    }
}
