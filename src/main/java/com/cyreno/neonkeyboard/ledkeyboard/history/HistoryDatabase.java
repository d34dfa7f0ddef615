/*
 * Stores translation history rows in a local SQLite table through SQLiteOpenHelper. The helper
 * creates the table on first open via onCreate and recreates it on a version change via onUpgrade.
 * insertHistory and deleteHistory open the writable database and close it again. getAllHistory
 * reads every row into HistoryItem objects by column position, so the column order in onCreate and
 * the reading order must stay the same.
 */
package com.cyreno.neonkeyboard.ledkeyboard.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyreno.neonkeyboard.ledkeyboard.model.HistoryItem;

import java.util.ArrayList;
import java.util.Objects;

public final class HistoryDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "HistorySpeed";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops all
     * stored history.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "HistorySpeechTable";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_FIRST_LANG = "firstLang";
    private static final String COLUMN_FIRST_TEXT = "firstText";
    private static final String COLUMN_SECOND_LANG = "secondLang";
    private static final String COLUMN_SECOND_TEXT = "secondText";
    /**
     * The column name is spelled inserTime. The table definition and inserts both use this
     * constant, so changing it alone would not match a table already created.
     */
    private static final String COLUMN_INSERT_TIME = "inserTime";

    public HistoryDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public final ArrayList<HistoryItem> getAllHistory() {
        SQLiteDatabase db = this.getReadableDatabase();
        // There is no ORDER BY, so row order is left to SQLite rather than sorted by id or insert
        // time.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);

        ArrayList<HistoryItem> historyItems = new ArrayList<>();

        if (cursor.moveToFirst()) {
            // on below line we are adding the data from cursor to our array list.
            do {
                // Indexes 0 to 5 follow the column order in onCreate. id and inserTime are INTEGER
                // columns read back in their text form.
                String id = cursor.getString(0);
                // requireNonNull throws if a column is NULL. Every column of every row must
                // therefore be non-null, or the whole call throws.
                Objects.requireNonNull(id);
                String firstLang = cursor.getString(1);
                Objects.requireNonNull(firstLang);
                String firstText = cursor.getString(2);
                Objects.requireNonNull(firstText);
                String secondLang = cursor.getString(3);
                Objects.requireNonNull(secondLang);
                String secondText = cursor.getString(4);
                Objects.requireNonNull(secondText);
                String insertTime = cursor.getString(5);
                Objects.requireNonNull(insertTime);
                historyItems.add(new HistoryItem(id, firstLang, firstText, secondLang, secondText, insertTime));
            } while (cursor.moveToNext());

        }
        cursor.close();
        return historyItems;
    }

    public final boolean deleteHistory(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // SQLite applies the INTEGER column's affinity to the bound string before comparing, so
        // "5" matches the row with id 5.
        db.delete(TABLE_NAME, "id=?", new String[]{id});
        db.close();
        // Returns true whether or not any row matched, since the count returned by delete is not
        // used.
        return true;
    }

    /**
     * A null id lets AUTOINCREMENT assign the next id. An id that already exists makes insert
     * fail; its -1 result is not checked, so nothing is stored.
     */
    public final void insertHistory(Integer id, String firstLang, String firstText, String secondLang, String secondText, String insertTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues valuesData = new ContentValues();
        valuesData.put(COLUMN_ID, id);
        valuesData.put(COLUMN_FIRST_LANG, firstLang);
        valuesData.put(COLUMN_FIRST_TEXT, firstText);
        valuesData.put(COLUMN_SECOND_LANG, secondLang);
        valuesData.put(COLUMN_SECOND_TEXT, secondText);
        valuesData.put(COLUMN_INSERT_TIME, insertTime);
        db.insert(TABLE_NAME, null, valuesData);
        // After this close, the next getReadableDatabase or getWritableDatabase call reopens the
        // database.
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        "" + COLUMN_ID + " " + "INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "" + COLUMN_FIRST_LANG + " TEXT," +
                        "" + COLUMN_FIRST_TEXT + " TEXT," +
                        "" + COLUMN_SECOND_LANG + " TEXT," +
                        "" + COLUMN_SECOND_TEXT + " TEXT," +
                        "" + COLUMN_INSERT_TIME + " INTEGER" +
                        ")";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every stored row before onCreate rebuilds the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

}
