package com.hh.ggr.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hh.ggr.db.DbHelper;

/**
 * Unread counters (red dots) per user and type ("activity", "dis", "friend", "system" or a chat
 * peer's id), in table red_dot. A null user id counts as "".
 */
public class RedDotDao {

    private final DbHelper helper;

    public RedDotDao(Context context) {
        helper = DbHelper.getInstance(context.getApplicationContext());
    }

    /** The counter, 0 when none is stored. */
    public int queryNum(String uid, String type) {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT num FROM red_dot WHERE uid = ? AND type = ?",
                new String[]{uid == null ? "" : uid, type});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** Sets the counter, replacing a stored one. */
    public void insert(String uid, String type, int num) {
        ContentValues values = new ContentValues();
        values.put("uid", uid == null ? "" : uid);
        values.put("type", type);
        values.put("num", num);
        helper.getWritableDatabase().insertWithOnConflict("red_dot", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String uid, String type) {
        helper.getWritableDatabase().delete("red_dot", "uid = ? AND type = ?", new String[]{uid == null ? "" : uid, type});
    }
}
