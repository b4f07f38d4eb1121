/*
 * Moves upload draft rows from an old database file, dormelix_master.db, into LitePal's
 * UploadTable storage and then deletes the old file. It runs synchronously when called and does
 * nothing if the old file is absent. Rows are copied column by column, by name, into UploadTable
 * objects and stored with one saveAll call. The old file and its journal are deleted only when
 * that save reports success or there was nothing to copy. Any exception is logged, the row cursor
 * and the database are closed, and the file stays for a later call.
 */
package com.quatenix.dormelix.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.quatenix.dormelix.Classes.Common.upload.UploadTable;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.tablemanager.LitePalOpenHelperExt;

/**
 * desc 3.4.40版本迁移之前的版本数据到 新数据库
 */
public class DataRecoveryBeforeV3440 {

    private static final String OLD_DBNAME = "dormelix_master.db";

    public static void execute() {
        String oldDbFilePath = Utils.getApp().getDatabasePath(OLD_DBNAME).getAbsolutePath();
        if (FileUtils.isFileExists(oldDbFilePath)) {
            SQLiteDatabase oldDB = null;
            Cursor oldDbCursor = null;
            try {
                oldDB = LitePalOpenHelperExt.createSQLiteOpenHelper(OLD_DBNAME, 1).getWritableDatabase();
                // sqlite_sequence has an entry for an AUTOINCREMENT table once rows have been
                // inserted, so a count above 0 is read as UploadTable having data. A missing entry
                // gives a count of 0 and skips the copy.
                Cursor cursor = oldDB.rawQuery("select count(*) as c from sqlite_sequence where name ='UploadTable'", null);
                boolean hasDataInDuoDb = false;
                if (cursor.moveToNext() && (cursor.getInt(0) > 0)) {
                    hasDataInDuoDb = true;
                }
                cursor.close();
                LogUtils.e(String.format("3.4.40 之前版本是否存在草稿箱： %s", hasDataInDuoDb));

                // Starts as true so that an old file with no draft data is still deleted.
                boolean suc = true;
                if (hasDataInDuoDb) {
                    //最少存在一条记录, 进行数据迁移
                    oldDbCursor = oldDB.rawQuery("SELECT * FROM UploadTable", null);
                    List<UploadTable> oldTableEntities = new ArrayList<>();
                    // Each old row becomes one UploadTable with the same twelve string columns,
                    // and nothing is written until every row has been read.
                    while (oldDbCursor.moveToNext()) {
                        UploadTable table = new UploadTable();
                        table.setPid(oldDbCursor.getString(oldDbCursor.getColumnIndex("pid")));
                        table.setFishId(oldDbCursor.getString(oldDbCursor.getColumnIndex("fishId")));
                        table.setMethod(oldDbCursor.getString(oldDbCursor.getColumnIndex("method")));
                        table.setParams(oldDbCursor.getString(oldDbCursor.getColumnIndex("params")));
                        table.setImageType(oldDbCursor.getString(oldDbCursor.getColumnIndex("imageType")));
                        table.setImagePath(oldDbCursor.getString(oldDbCursor.getColumnIndex("imagePath")));
                        table.setUploadedImageInfo(oldDbCursor.getString(oldDbCursor.getColumnIndex("uploadedImageInfo")));
                        table.setFromClassName(oldDbCursor.getString(oldDbCursor.getColumnIndex("fromClassName")));
                        table.setTag(oldDbCursor.getString(oldDbCursor.getColumnIndex("tag")));
                        table.setLastdate(oldDbCursor.getString(oldDbCursor.getColumnIndex("lastdate")));
                        table.setDarft_type(oldDbCursor.getString(oldDbCursor.getColumnIndex("darft_type")));
                        table.setError_msg(oldDbCursor.getString(oldDbCursor.getColumnIndex("error_msg")));
                        oldTableEntities.add(table);
                    }
                    oldDbCursor.close();
                    // saveAll returns false when the save fails, which keeps the old file for
                    // another try.
                    suc = LitePal.saveAll(oldTableEntities);
                }

                //关闭旧数据库
                oldDB.close();

                //数据迁移成功 删除旧数据
                if (suc) {
                    // The -journal file is SQLite's rollback journal for the same database, so it
                    // is removed along with it.
                    FileUtils.delete(oldDbFilePath);
                    FileUtils.delete(oldDbFilePath + "-journal");
                    LogUtils.e("数据迁移完成， 删除旧数据库文件");
                }
            } catch (Exception e) {
                LogUtils.e("3.4.40 之前版本数据迁移失败", e);
                if (oldDbCursor != null && !oldDbCursor.isClosed()) {
                    oldDbCursor.close();
                }
                // Closing here releases the old database even when the failure happened partway
                // through reading.
                if (oldDB != null && oldDB.isOpen()) {
                    oldDB.close();
                }
            }

        }
    }

}
