/*
 * Stores message-task records in the tbmsgtask table of the shared SQLite database and reads them
 * back as MsgTaskBean objects. The constructor opens a writable database through the DbHelper
 * singleton. Each method then works on that one handle until closeDB is called, and after that no
 * other method of this instance can be used.
 */
package com.hh.ggr.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hh.ggr.bean.MsgTaskBean;

import java.util.ArrayList;
import java.util.List;

public class DBManager {

    private SQLiteDatabase db;

    @SuppressWarnings("static-access")
    public DBManager(Context context) {
        DbHelper helper = DbHelper.getInstance(context);
        db = helper.getWritableDatabase();
    }


    /**
     * Inserts a new row rather than changing an existing one. The null in the first slot lets
     * SQLite assign _id, and the ten values must keep the table's column order from state to
     * moneytype.
     */
    public void updatemsgtask(MsgTaskBean bean) {
        db.beginTransaction();
        try {
            db.execSQL(
                    "INSERT INTO tbmsgtask VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[] { bean.getState(), bean.getTasktype(),bean.getTitle(),bean.getTtype(),bean.getTaskdesc(),bean.getTaskid(),bean.getMoney(),
                            bean.getTel(),bean.getCredate(),bean.getMoneytype()});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    public Boolean upisqd(String taskid) {
        Boolean boo=false;
        db.beginTransaction();
        try {
            // The method returns true whenever this statement runs without an exception, even if
            // no row has that taskid.
            db.execSQL("update  tbmsgtask set state=1  where taskid=?",   new Object[] { taskid });
            db.setTransactionSuccessful();
            boo=true;
        } catch (Exception e) {
            boo=false;
        }
        db.endTransaction();
        return boo;
    }

    public List<MsgTaskBean> getmsglist() {
        List<MsgTaskBean> savelist = new ArrayList<MsgTaskBean>();
        // Rows come back in insertion order because _id autoincrements.
        Cursor c = db.rawQuery("select * from tbmsgtask order by _id", new String[]{});

        if (c.getCount() > 0) {
            while (c.moveToNext()) {
                MsgTaskBean bean = new MsgTaskBean();
                bean.setTtype(c.getString(c.getColumnIndex("ttype")));//消息类型
                bean.setMoneytype(c.getInt(c.getColumnIndex("moneytype")));
                bean.setTel(c.getString(c.getColumnIndex("tel")));
                bean.setTaskid(c.getString(c.getColumnIndex("taskid")));
                bean.setTasktype(c.getInt(c.getColumnIndex("tasktype")));
                bean.setMoney(c.getString(c.getColumnIndex("money")));
                bean.setTaskdesc(c.getString(c.getColumnIndex("taskdesc")));
                bean.setTitle(c.getString(c.getColumnIndex("title")));
                bean.setState(c.getInt(c.getColumnIndex("state")));
                bean.setCredate(c.getString(c.getColumnIndex("credate")));
                savelist.add(bean);
            }
        }
        c.close();
        return savelist;
    }
    public void deletemsg() {
        // A null where clause deletes every row in the table.
        db.delete("tbmsgtask", null, null);
    }
    public void closeDB() {
        db.close();
    }
}
