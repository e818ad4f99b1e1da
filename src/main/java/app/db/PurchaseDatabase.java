package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the titles of the items unlocked with coins in purchase.db, one row per title.
 */
public class PurchaseDatabase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "purchase.db";
    public static final String TABLE_PURCHASE = "table_purchase";
    public static final String NAME = "name";
    public static final String UNLOCKED = "unlocked";

    public PurchaseDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /** Returns the stored title when it is unlocked, else null. */
    public String findPurchaseName(String name) {
        if (name == null) {
            return null;
        }
        SQLiteDatabase db = getReadableDatabase();
        String found = null;
        Cursor cur = db.rawQuery("SELECT " + NAME + " FROM " + TABLE_PURCHASE + " WHERE " + NAME + "=? AND " + UNLOCKED + "=1", new String[]{name});
        if (cur.moveToFirst()) {
            found = cur.getString(0);
        }
        cur.close();
        return found;
    }

    /** Stores the title with its unlocked flag, replacing an earlier row of the same title. */
    public boolean insertPurchase(String name, boolean unlocked) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues c = new ContentValues();
        c.put(NAME, name);
        c.put(UNLOCKED, unlocked ? 1 : 0);
        return db.insertWithOnConflict(TABLE_PURCHASE, null, c, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_PURCHASE + "(" + NAME + " TEXT PRIMARY KEY, " + UNLOCKED + " INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PURCHASE);
        onCreate(db);
    }
}
