/*
 * Reads and writes single typed values in the private preferences file system_config, opening it
 * again on every call. Writes use apply, so later reads see a change at once while the disk write
 * runs in the background. Each getter must match the type the key was stored with. For example,
 * putValue(ctx, "k", 5) picks the int overload, and reading "k" with a long default then throws
 * ClassCastException.
 */
package com.melleno.iejdnvhr.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {


    public static void putValue(Context mContext, String key, int value) {

        // Every method passes the same file name, so all keys share one namespace.
        SharedPreferences sp = mContext.getSharedPreferences("system_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putValue(Context mContext, String key, boolean value) {

        SharedPreferences sp = mContext.getSharedPreferences("system_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putValue(Context mContext, String key, String value) {

        SharedPreferences sp = mContext.getSharedPreferences("system_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }



    public static int getValue(Context mContext, String key, int defValue) {

        SharedPreferences sp = mContext.getSharedPreferences("system_config", Context.MODE_PRIVATE);
        // defValue comes back only when the key is absent, not when it holds another type.
        return sp.getInt(key, defValue);
    }

    public static void putValue(Context mContext, String key, long value) {

        SharedPreferences sp = mContext.getSharedPreferences("system_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getValue(Context mContext, String key, long defValue) {

        SharedPreferences sp = mContext.getSharedPreferences("system_config", Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    public static boolean getValue(Context mContext, String key, boolean defValue) {

        SharedPreferences sp = mContext.getSharedPreferences("system_config", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    /**
     * Storing null through the String putter removes the key, so this then returns defValue.
     */
    public static String getValue(Context mContext, String key, String defValue) {

        SharedPreferences sp = mContext.getSharedPreferences("system_config", Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }


}
