/*
 * Single shared gate to the database: initDbManager must run once with a Context before
 * getInstance, which otherwise throws IllegalStateException. openDb and closeDb keep a count of
 * borrowers, so each openDb needs exactly one closeDb.
 */
package com.melleno.iejdnvhr.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

public class DbManager {


    private AtomicInteger openCounter = new AtomicInteger(0);
    private static DbManager instance;
    private static SQLiteDatabase database;
    private DbHelper dbHelper;


    private DbManager(Context context) {
        dbHelper = new DbHelper(context);
    }

    public static void initDbManager(Context context) {
        if (instance == null) {
            instance = new DbManager(context);
        }
    }

    public static synchronized DbManager getInstance() {

        if (instance == null) {
            throw new IllegalStateException("DbManager is not init in application");
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDb(){
        // Two nested opens count 1 then 2, and only the first calls getWritableDatabase. The
        // closes count back 1 then 0, and only the second one closes the database.
        if(openCounter.incrementAndGet() == 1) {
            // Opening new database
            database = dbHelper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDb(){
        if(openCounter.decrementAndGet() == 0) {
            // Closing database
            database.close();
        }
    }


}
