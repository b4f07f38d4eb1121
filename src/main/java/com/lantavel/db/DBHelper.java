/*
 * Stores emoticon sets in SQLite and reads them back. insertEmoticonSet writes one set row and
 * then one row per emoticon inside a single transaction, tagging each emoticon row with the set's
 * name. queryAllEmoticonSets reads the set rows by ascending _id and runs one further query per
 * set through emoticons() to fill its list. clear empties both tables in one transaction, and
 * OpenHelper creates the schema the first time a database is opened.
 */
package com.lantavel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lantavel.bean.EmoticonBean;
import com.lantavel.bean.EmoticonSetBean;

import java.util.ArrayList;

/**
 * The emoticon database: one row a set in emoticon_set, one row an emoticon in emoticon, joined
 * by the set's name and kept in insertion order.
 */
public class DBHelper {

    private static final String DB_NAME = "emoticon.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_SET = "emoticon_set";
    private static final String TABLE_EMOTICON = "emoticon";

    private final OpenHelper helper;

    public DBHelper(Context context) {
        // No file is opened here; OpenHelper opens or creates the database on the first
        // getWritableDatabase or getReadableDatabase call.
        helper = new OpenHelper(context);
    }

    /**
     * Empties both tables, so that seeding again after a run that stopped partway does not store a
     * set twice.
     */
    public void clear() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Both deletes share one transaction, so if either throws, endTransaction rolls back
            // and neither table is emptied.
            db.delete(TABLE_EMOTICON, null, null);
            db.delete(TABLE_SET, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Stores a set with its emoticons. */
    public void insertEmoticonSet(EmoticonSetBean set) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("name", set.name);
            values.put("line", set.line);
            values.put("row", set.row);
            values.put("icon_uri", set.iconUri);
            values.put("item_padding", set.itemPadding);
            values.put("vertical_spacing", set.verticalSpacing);
            values.put("image_size", set.imageSize);
            values.put("show_del_btn", set.showDelBtn ? 1 : 0);
            // Emoticon rows point to their set by name rather than by the set's _id, and
            // emoticons() matches on that name.
            db.insert(TABLE_SET, null, values);
            for (EmoticonBean emoticon : set.emoticonList) {
                ContentValues row = new ContentValues();
                row.put("set_name", set.name);
                row.put("event_type", emoticon.eventType);
                row.put("icon_uri", emoticon.iconUri);
                row.put("content", emoticon.content);
                db.insert(TABLE_EMOTICON, null, row);
            }
            // Without this mark, endTransaction rolls everything back, so a throw in any insert
            // leaves neither the set row nor any of its emoticon rows.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** All stored sets, each with its emoticons, in the order they were stored. */
    public ArrayList<EmoticonSetBean> queryAllEmoticonSets() {
        SQLiteDatabase db = helper.getReadableDatabase();
        ArrayList<EmoticonSetBean> sets = new ArrayList<>();
        // AUTOINCREMENT ids only grow, so ordering by _id returns sets in insertion order;
        // try-with-resources closes the cursor even if getColumnIndexOrThrow throws for a missing
        // column.
        try (Cursor cursor = db.query(TABLE_SET, null, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                EmoticonSetBean set = new EmoticonSetBean(
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("line")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("row")));
                set.setIconUri(cursor.getString(cursor.getColumnIndexOrThrow("icon_uri")));
                set.setItemPadding(cursor.getInt(cursor.getColumnIndexOrThrow("item_padding")));
                set.setVerticalSpacing(cursor.getInt(cursor.getColumnIndexOrThrow("vertical_spacing")));
                set.setImageSize(cursor.getInt(cursor.getColumnIndexOrThrow("image_size")));
                // The flag is written as 1 or 0, and any nonzero value reads back as true.
                set.setShowDelBtn(cursor.getInt(cursor.getColumnIndexOrThrow("show_del_btn")) != 0);
                // Each set costs one more query, so three stored sets take four queries; a set
                // with no emoticon rows gets an empty list.
                set.setEmoticonList(emoticons(db, set.name));
                sets.add(set);
            }
        }
        return sets;
    }

    private ArrayList<EmoticonBean> emoticons(SQLiteDatabase db, String setName) {
        ArrayList<EmoticonBean> emoticons = new ArrayList<>();
        // The name is bound as a selection argument, so a name containing quotes is matched
        // literally.
        try (Cursor cursor = db.query(TABLE_EMOTICON, null, "set_name = ?", new String[] { setName },
                null, null, "_id")) {
            while (cursor.moveToNext()) {
                emoticons.add(new EmoticonBean(
                        cursor.getLong(cursor.getColumnIndexOrThrow("event_type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("icon_uri")),
                        cursor.getString(cursor.getColumnIndexOrThrow("content"))));
            }
        }
        return emoticons;
    }

    /** Closes the database. */
    public void close() {
        // Closes whatever database the helper has open; a later read or write through this object
        // opens it again.
        helper.close();
    }

    private static final class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            // The null factory selects the default cursor; DB_VERSION is compared with the stored
            // version to decide between onCreate and onUpgrade.
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_SET + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                    + " line INTEGER, row INTEGER, icon_uri TEXT, item_padding INTEGER,"
                    + " vertical_spacing INTEGER, image_size INTEGER, show_del_btn INTEGER)");
            db.execSQL("CREATE TABLE " + TABLE_EMOTICON + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " set_name TEXT, event_type INTEGER, icon_uri TEXT, content TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Raising DB_VERSION drops both tables and builds them empty again, so every stored
            // set is lost.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMOTICON);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SET);
            onCreate(db);
        }
    }
}
