/*
 * Stores the application Context in a static field at start-up and hands it to DbManager before
 * any activity runs.
 */
package com.melleno.iejdnvhr;

import android.app.Application;
import android.content.Context;

import com.melleno.iejdnvhr.data.db.DbManager;

/**
 * 应用入口，保存全局 Context 并初始化数据库管理
 */
public class AppInit extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Runs after context is set, so getContextObject already returns non-null while DbManager
        // initialises.
        DbManager.initDbManager(context);
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContextObject() {
        return context;
    }
}
