/*
 * Stores the app's settings in one SQLite table whose rows are keyed by an integer id and hold a
 * name and a text value. Callers insert a row once per id, then read or rewrite its value by that
 * id. SQLiteOpenHelper runs onCreate to build the table the first time the database is opened at
 * version 1.
 */
package com.qualeren.screenmirroring.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's settings: one table of rows keyed by id, each with a name and a text value.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "ScreenMirroring.db";
    private static final String TABLE_NAME = "settings";
    private static final String COL_ID = "ID";
    private static final String COL_NAME = "NAME";
    private static final String COL_VALUE = "VALUE";

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COL_ID + " INTEGER PRIMARY KEY, "
                + COL_NAME + " TEXT, " + COL_VALUE + " TEXT)");
    }

    /**
     * The version passed in the constructor is fixed at 1. If it is raised, this empty method runs
     * and the existing table stays as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertData(String name, String value, int id) {
        // The id is the primary key, so inserting an id that already exists makes
        // SQLiteDatabase.insert return -1 without adding a row or throwing.
        getWritableDatabase().insert(TABLE_NAME, null, row(name, value, id));
    }

    /**
     * The value of the row with that id, or null when there is no such row.
     */
    public String getData(int id) {
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, new String[]{COL_VALUE},
                COL_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null);
        // The finally block closes the cursor on both paths, whether or not a row was found.
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public void updateData(String name, String value, int id) {
        // The matching row's name and value are replaced. When no row has that id, nothing is
        // written and no row is created.
        getWritableDatabase().update(TABLE_NAME, row(name, value, id), COL_ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    public int getRowCount() {
        // queryNumEntries returns a long, which is cast down to int.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAME);
    }

    private static ContentValues row(String name, String value, int id) {
        ContentValues values = new ContentValues();
        values.put(COL_ID, id);
        values.put(COL_NAME, name);
        values.put(COL_VALUE, value);
        return values;
    }
}
