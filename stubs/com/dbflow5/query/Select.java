// Stand-in for DBFlow 5 (com.github.agrosner.dbflow), which the registry does not serve: SELECT
// of all columns, or of their count (selectCountOf), the start of a query.
package com.dbflow5.query;

public final class Select {
    final boolean count;

    Select(boolean count) {
        this.count = count;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    public <T> From<T> from(kotlin.reflect.KClass<T> table) {
        return new From<>(this, kotlin.jvm.JvmClassMappingKt.getJavaClass(table));
    }
}
