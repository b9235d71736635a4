package com.hh.ggr.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hh.ggr.db.DbHelper;
import com.hh.ggr.ui.mine.bean.ChatListBean;

/**
 * The title, portrait URL and phone of each chat peer a user has opened, in table chat_list.
 * A null user id counts as "".
 */
public class ChatListDao {

    private final DbHelper helper;

    public ChatListDao(Context context) {
        helper = DbHelper.getInstance(context.getApplicationContext());
    }

    /** Stores the peer, replacing what was stored for the same user and peer. */
    public void insert(String uid, String targetId, String title, String url, String mobile) {
        ContentValues values = new ContentValues();
        values.put("uid", uid == null ? "" : uid);
        values.put("targetId", targetId);
        values.put("title", title);
        values.put("photoHead", url);
        values.put("tel", mobile);
        helper.getWritableDatabase().insertWithOnConflict("chat_list", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored peer, or null. */
    public ChatListBean queryChatData(String uid, String targetId) {
        if (targetId == null) {
            return null;
        }
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT title, photoHead, tel, targetId FROM chat_list WHERE uid = ? AND targetId = ?",
                new String[]{uid == null ? "" : uid, targetId});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ChatListBean bean = new ChatListBean();
            bean.title = cursor.getString(0);
            bean.photoHead = cursor.getString(1);
            bean.tel = cursor.getString(2);
            bean.targetId = cursor.getString(3);
            return bean;
        } finally {
            cursor.close();
        }
    }
}
