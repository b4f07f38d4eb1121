// Stand-in for LitePal (org.litepal.guolindev:core), which the registry does not serve: the base of the app's
// model classes; save() inserts a new row (and sets the model's id) or updates the row it came from.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.litepal.tablemanager.Connector;

public class LitePalSupport {
    transient long baseObjId;

    protected String getTableName() {
        return ModelTable.tableName(getClass());
    }

    public boolean save() {
        synchronized (LitePalSupport.class) {
            SQLiteDatabase db = Connector.getDatabase();
            String table = getTableName();
            ModelTable.ensure(db, table, getClass());
            ContentValues values = ModelTable.values(this);
            if (baseObjId > 0 && db.update("\"" + table + "\"", values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert("\"" + table + "\"", null, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            Field idField = ModelTable.idField(getClass());
            try {
                if (idField != null && (idField.getType() == int.class || idField.getType() == Integer.class)) {
                    idField.set(this, (int) id);
                } else if (idField != null && (idField.getType() == long.class || idField.getType() == Long.class)) {
                    idField.set(this, id);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
    }
}
