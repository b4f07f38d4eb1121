// Stand-in for LitePal (org.litepal.guolindev:core), which the registry does not serve: maps a model class to
// its table (one column per persisted field, "id" the key), creates the table and its missing columns, and
// moves field values in and out of ContentValues and Cursors.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ModelTable {
    private ModelTable() {
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** The persisted fields: not static, not transient, of a type SQLite holds, up to LitePalSupport. */
    static List<Field> fields(Class<?> modelClass) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || columnType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    static String columnType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == java.util.Date.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "text";
        }
        if (t == byte[].class) {
            return "blob";
        }
        return null;
    }

    /** Creates the table when it is missing and adds the columns of fields that it lacks. */
    public static void ensure(SQLiteDatabase db, String table, Class<?> modelClass) {
        // Tables and columns are created lazily here, on the first save or find of a class, while
        // the library builds them from the mapping in litepal.xml when it opens the database.
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (c.moveToNext()) {
                have.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
        }
        if (have.isEmpty()) {
            db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (id integer primary key autoincrement)");
            have.add("id");
        }
        for (Field f : fields(modelClass)) {
            if (!have.contains(f.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + f.getName() + "\" " + columnType(f.getType()));
            }
        }
    }

    static ContentValues values(Object model) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                if (f.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                Object v = f.get(model);
                if (v == null) {
                    cv.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    cv.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof java.util.Date) {
                    cv.put(f.getName(), ((java.util.Date) v).getTime());
                } else if (v instanceof byte[]) {
                    cv.put(f.getName(), (byte[]) v);
                } else if (v instanceof Float || v instanceof Double) {
                    cv.put(f.getName(), ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    cv.put(f.getName(), ((Number) v).longValue());
                } else {
                    cv.put(f.getName(), String.valueOf(v));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    static Field idField(Class<?> modelClass) {
        for (Field f : fields(modelClass)) {
            if (f.getName().equalsIgnoreCase("id")) {
                return f;
            }
        }
        return null;
    }

    /** Makes a model from the cursor's current row, setting each field whose column the row holds. */
    public static <T> T read(Cursor cursor, Class<T> modelClass) {
        try {
            java.lang.reflect.Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            for (Field f : fields(modelClass)) {
                int i = columnIndex(cursor, f.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                if (t == int.class || t == Integer.class) f.set(model, cursor.getInt(i));
                else if (t == long.class || t == Long.class) f.set(model, cursor.getLong(i));
                else if (t == short.class || t == Short.class) f.set(model, cursor.getShort(i));
                else if (t == boolean.class || t == Boolean.class) f.set(model, cursor.getInt(i) != 0);
                else if (t == float.class || t == Float.class) f.set(model, cursor.getFloat(i));
                else if (t == double.class || t == Double.class) f.set(model, cursor.getDouble(i));
                else if (t == java.util.Date.class) f.set(model, new java.util.Date(cursor.getLong(i)));
                else if (t == byte[].class) f.set(model, cursor.getBlob(i));
                else if (t == char.class || t == Character.class) {
                    String s = cursor.getString(i);
                    if (!s.isEmpty()) f.set(model, s.charAt(0));
                } else f.set(model, cursor.getString(i));
            }
            int idIndex = columnIndex(cursor, "id");
            if (model instanceof LitePalSupport && idIndex >= 0 && !cursor.isNull(idIndex)) {
                ((LitePalSupport) model).baseObjId = cursor.getLong(idIndex);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + modelClass.getName() + " from a row", e);
        }
    }

    private static int columnIndex(Cursor cursor, String name) {
        String[] names = cursor.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }
}
