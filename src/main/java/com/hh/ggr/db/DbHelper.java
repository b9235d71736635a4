/*
 * Opens the app's SQLite database file and creates its six tables the first time it is opened.
 * getInstance hands out one shared helper, so every caller works through the same connection.
 */
package com.hh.ggr.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper{

    private static final String DATABASE_NAME = "wykdatabase.db";//数据库
    private static final int DATABASE_VERSION = 1;//数据库版本号
    private static DbHelper mInstance = null;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /*
    * 创建单例模式的数据库
    * */
    public static synchronized DbHelper getInstance(Context context) {

        // Only the context from the first call is kept; later calls get that same helper whatever
        // context they pass.
        if (mInstance == null) {
            mInstance = new DbHelper(context);
        }
        return mInstance;
    }

    // 从指定版本号升级到最新的版本号，扩展
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet. Tables added
     * here reach existing installs only through onUpgrade and a higher DATABASE_VERSION.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the positional INSERT in DBManager.updatemsgtask.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbmsgtask(_id INTEGER PRIMARY KEY AUTOINCREMENT, state  integer DEFAULT 0," +
                "tasktype  integer DEFAULT 0,title  VARCHAR,ttype  VARCHAR,taskdesc  VARCHAR,taskid  VARCHAR,money  VARCHAR,tel  VARCHAR," +
                "credate  VARCHAR,moneytype  integer DEFAULT 0" +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS red_dot(uid TEXT, type TEXT, num INTEGER DEFAULT 0, PRIMARY KEY(uid, type))");
        db.execSQL("CREATE TABLE IF NOT EXISTS chat_list(uid TEXT, targetId TEXT, title TEXT, photoHead TEXT, tel TEXT, PRIMARY KEY(uid, targetId))");
        db.execSQL("CREATE TABLE IF NOT EXISTS useful_expressions(_id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, title TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS order_hint(oid TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE IF NOT EXISTS tag_number(id TEXT PRIMARY KEY, num INTEGER DEFAULT 0)");

    }
}
