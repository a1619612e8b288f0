/*
 * Opens the SQLite file chaogu_db at version 100, creating its one table, sousuo_guanjianci, keyed
 * by code.
 */
package com.melleno.iejdnvhr.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper{
    //数据库名
    private static final String DATABASE_NAME = "chaogu_db";
    //数据库版本
    private static final int DATABASE_VERSION = 100;

    //Creates table
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet; because code is the primary key,
        // duplicate codes are rejected.
        db.execSQL("create table sousuo_guanjianci(code text primary key,name text)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Fixes the file name and version, so every instance opens the same database; the null factory
     * means the default cursor is used.
     */
    public DbHelper(Context context) {
        this(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
