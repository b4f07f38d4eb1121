/*
 * A LitePal query handler whose table-name lookup first checks LitePalExt's registry. If the
 * registry holds nothing for the class, or an empty name, it uses LitePal's own naming.
 */
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.litepal.LitePalExt;

public class QueryHandlerExt extends QueryHandler
{

    public QueryHandlerExt(SQLiteDatabase db)
    {
        super(db);
    }

    @Override
    protected String getTableName(Class<?> modelClass)
    {
        String customTableName = LitePalExt.getCustomTableName(modelClass.getName());
        return TextUtils.isEmpty(customTableName) ? super.getTableName(modelClass) : customTableName;
    }
}
