package com.hh.ggr.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hh.ggr.db.DbHelper;

/**
 * How many items are chosen per category id while picking tags, in table tag_number.
 */
public class TagNumberDao {

    private final DbHelper helper;

    public TagNumberDao(Context context) {
        helper = DbHelper.getInstance(context.getApplicationContext());
    }

    /** The count, 0 when none is stored. */
    public int queryNum(String id) {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT num FROM tag_number WHERE id = ?", new String[]{id});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void insert(String id, int num) {
        update(id, num);
    }

    /** Sets the count, storing the id if it is new. */
    public void update(String id, int num) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("num", num);
        helper.getWritableDatabase().insertWithOnConflict("tag_number", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete("tag_number", null, null);
    }
}
