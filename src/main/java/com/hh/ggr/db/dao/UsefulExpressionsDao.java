/*
 * Stores, lists, counts, renames and removes a user's stock chat phrases in the useful_expressions
 * table through the shared DbHelper. Rows are keyed by the table's _id. queryContent reads that id
 * back into each item, and update and delete take it, so an id from a listed item names the row to
 * change.
 */
package com.hh.ggr.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.hh.ggr.db.DbHelper;
import com.hh.ggr.ui.mine.bean.UseFulExpressions;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's stock chat phrases, in table useful_expressions.
 */
public class UsefulExpressionsDao {

    private final DbHelper helper;

    public UsefulExpressionsDao(Context context) {
        // Passing the application context means a screen given as context is not the object handed
        // to DbHelper.
        helper = DbHelper.getInstance(context.getApplicationContext());
    }

    public void insert(String uid, String title) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("title", title);
        // A plain insert: the same uid and title given twice make two rows, and a null uid is
        // stored as NULL.
        helper.getWritableDatabase().insert("useful_expressions", null, values);
    }

    /** The user's phrases, oldest first. */
    public List<UseFulExpressions> queryContent(String uid) {
        List<UseFulExpressions> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT _id, title, uid FROM useful_expressions WHERE IFNULL(uid, '') = ? ORDER BY _id",
                new String[]{uid == null ? "" : uid});
        try {
            while (cursor.moveToNext()) {
                // Column 0 is _id and column 1 is title, in the constructor's order; uid is set
                // afterwards as a field.
                UseFulExpressions item = new UseFulExpressions(cursor.getInt(0), cursor.getString(1));
                item.uid = cursor.getString(2);
                list.add(item);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Number of phrases stored, all users together. */
    public int queryCount() {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM useful_expressions", null);
        try {
            // COUNT(*) always returns one row, so the 0 fallback only covers a cursor with no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void update(int id, String title) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        // Only the title changes and the row keeps its uid; an id with no row updates nothing and
        // raises no error.
        helper.getWritableDatabase().update("useful_expressions", values, "_id = ?", new String[]{String.valueOf(id)});
    }

    public void delete(int id) {
        helper.getWritableDatabase().delete("useful_expressions", "_id = ?", new String[]{String.valueOf(id)});
    }
}
