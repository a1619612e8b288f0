/*
 * Static helpers that add, rename, remove, list and empty rows of the two-column sousuo_guanjianci
 * table, returning rows as SearchKeyBean objects. Each one borrows the shared connection with
 * DbManager.openDb and hands it back with closeDb in a finally block. That keeps the manager's
 * open count balanced, so the database closes after the last borrower. Errors are caught and
 * logged under the tag "Lin2" instead of thrown, so callers get no signal of failure.
 */
package com.melleno.iejdnvhr.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.melleno.iejdnvhr.data.entity.SearchKeyBean;

import java.util.ArrayList;
import java.util.List;

public class DbHandle {
    /**
     * Name and code go in as bound arguments, so quotes in them cannot break the statement. Code
     * is the primary key, so a repeated code fails, is logged, and the old row stays.
     */
    public static void insertBySql(String name, String code){
        SQLiteDatabase db = DbManager.getInstance().openDb();
        db.beginTransaction();
        try {
            db.execSQL("insert into sousuo_guanjianci(name,code) values(?,?)", new Object[]{name, code});
        } catch (Exception e) {
            Log.e("Lin2", "搜索关键词表插入失败原因:" + e.getMessage());
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            DbManager.getInstance().closeDb();
        }
    }

    /**
     * The argument is matched against the name column, so every row with that name is removed; no
     * transaction is opened here.
     */
    public static void delBySql(String code){
        SQLiteDatabase db = DbManager.getInstance().openDb();
        try {
            db.execSQL("delete from sousuo_guanjianci where name=?", new Object[]{code});
        } catch (Exception e) {
            Log.e("Lin2", "搜索关键词表删除失败原因:" + e.getMessage());
        } finally {
            DbManager.getInstance().closeDb();
        }
    }

    /**
     * Renames every row whose name equals oName; codes stay as they are, and matching no rows is
     * not an error.
     */
    public static void updateBySql(String nName, String oName){
        SQLiteDatabase db = DbManager.getInstance().openDb();
        db.beginTransaction();
        try {
            db.execSQL("update sousuo_guanjianci set name=? where name=?", new Object[]{nName, oName});
        } catch (Exception e) {
            Log.e("Lin2", "搜索关键词表更新失败原因:" + e.getMessage());
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
            DbManager.getInstance().closeDb();
        }
    }

    /**
     * Columns are found by name, so their order in the table does not matter. The list exists
     * before the query, so an empty table yields an empty list and an exception midway returns the
     * rows read so far.
     */
    public static List<SearchKeyBean> getListBySql(){
        List<SearchKeyBean> list = new ArrayList<>();
        SQLiteDatabase db = DbManager.getInstance().openDb();
        try {
            Cursor cursor = db.rawQuery("select * from sousuo_guanjianci", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    SearchKeyBean sb = new SearchKeyBean();
                    sb.setCode(cursor.getString(cursor.getColumnIndex("code")));
                    sb.setName(cursor.getString(cursor.getColumnIndex("name")));
                    list.add(sb);
                }
                cursor.close();
            }

        } catch (Exception e) {
            Log.e("Lin2", "搜索关键词表查询失败原因:" + e.getMessage());

        } finally {
            DbManager.getInstance().closeDb();
        }
        return list;
    }

    public static void clearBySql(){
        SQLiteDatabase db = DbManager.getInstance().openDb();
        try {
            db.execSQL("delete from sousuo_guanjianci");
        } catch (Exception e) {
            Log.e("Lin2", "搜索关键词表删除失败原因:" + e.getMessage());
        } finally {
            DbManager.getInstance().closeDb();
        }
    }
}
