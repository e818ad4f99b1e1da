/*
 * Stores a score in one SQLite table through SQLiteOpenHelper, which calls onCreate on first open.
 * InsertScore adds a row with score 0. On a fresh table AUTOINCREMENT gives that first row sid 1,
 * the only row Updatescore writes and getintscroe reads, so one insert must come before updates
 * take effect.
 */
package com.daltezo.modsforminecraft.Mods.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

    public Context context1;
    public static final String DATABASE_NAME = "coin.db";
    public static final String TABLE_SCORE = "table_score";
    public static String STATUS = "stats";
    public static final String SCORE = "score";
    public static String S_ID = "sid";

    public DataBaseHelper(Context context) {
        // This is version 1, and raising it runs onUpgrade, which drops the table and its saved
        // score.
        super(context, DATABASE_NAME, null, 1);
        this.context1 = context;
    }

    public boolean InsertScore(int coin) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues c = new ContentValues();
        c.put(SCORE, 0);
        // Each call adds another row; the method returns true when SQLite returned a row id and
        // false on -1.
        long result = db.insert(TABLE_SCORE, null, c);
        return result != -1;
    }


    public boolean Updatescore(int coin) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues c = new ContentValues();
        c.put(SCORE, coin);
        // Writes only row sid 1, so nothing changes (and false is returned) before that row exists.
        long result = db.update(TABLE_SCORE, c, S_ID + "=" + 1, null);
        return result > 0;
    }


    public int getintscroe() {
        SQLiteDatabase db = this.getWritableDatabase();
        int scores = 0;
        String sqls = "SELECT score FROM " + TABLE_SCORE + " WHERE " + S_ID + "=" + 1;
        Cursor cur = db.rawQuery(sqls, null);
        // With no sid 1 row the method returns 0. The score column is TEXT, so getInt converts the
        // stored value back, and a stored "50" reads as 50.
        if (cur.moveToFirst()) {
            scores = cur.getInt(cur.getColumnIndex(SCORE));
        }
        cur.close();
        return scores;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table " + TABLE_SCORE + "(" +
                S_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                SCORE + " TEXT" +
                ");";
        db.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCORE);
        onCreate(db);

    }


}
