/*
 * Deletes an order's rows from table order_hint. A null oid is matched as "", so only rows with an
 * empty oid are deleted.
 */
package com.hh.ggr.db.dao;

import android.content.Context;

import com.hh.ggr.db.DbHelper;

/**
 * Orders with a pending hint, in table order_hint.
 */
public class OrderHintDao {

    private final DbHelper helper;

    public OrderHintDao(Context context) {
        helper = DbHelper.getInstance(context.getApplicationContext());
    }

    public void delete(String oid) {
        helper.getWritableDatabase().delete("order_hint", "oid = ?", new String[]{oid == null ? "" : oid});
    }
}
