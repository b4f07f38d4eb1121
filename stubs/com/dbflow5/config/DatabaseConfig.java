// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: one
// database's settings as the app gives them at start: its class and its name (the file is the name plus ".db").
package com.dbflow5.config;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class DatabaseConfig {
    public final Class<?> databaseClass;
    public final String databaseName;

    public DatabaseConfig(Builder builder) {
        databaseClass = builder.databaseClass;
        databaseName = builder.databaseName != null ? builder.databaseName : builder.databaseClass.getSimpleName();
    }

    public static final class Builder {
        final Class<?> databaseClass;
        String databaseName;

        public Builder(KClass<?> database) {
            databaseClass = JvmClassMappingKt.getJavaClass(database);
        }

        public String getDatabaseName() {
            return databaseName;
        }

        public void setDatabaseName(String name) {
            databaseName = name;
        }
    }
}
