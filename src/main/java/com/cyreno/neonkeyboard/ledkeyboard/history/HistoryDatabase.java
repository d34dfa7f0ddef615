package com.cyreno.neonkeyboard.ledkeyboard.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyreno.neonkeyboard.ledkeyboard.model.HistoryItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Keeps translation history in one SQLite table. Any version change drops every stored row (see
 * onUpgrade).
 */
public final class HistoryDatabase extends SQLiteOpenHelper {

    public static final Companion Companion = new Companion(null);
    private static final String DATABASE_NAME = "HistorySpeed";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "HistorySpeechTable";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_FIRST_LANG = "firstLang";
    private static final String COLUMN_FIRST_TEXT = "firstText";
    private static final String COLUMN_SECOND_LANG = "secondLang";
    private static final String COLUMN_SECOND_TEXT = "secondText";
    private static final String COLUMN_INSERT_TIME = "inserTime";

    public HistoryDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final ArrayList<HistoryItem> getAllHistory() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Columns are read by position below, so SELECT * relies on the column order set in
        // onCreate: id, firstLang, firstText, secondLang, secondText, inserTime.
        Cursor cursorCourses = db.rawQuery(Intrinsics.stringPlus("SELECT * FROM ", TABLE_NAME), null);
        Intrinsics.checkNotNullExpressionValue(cursorCourses, "db.rawQuery(\"SELECT * FROM $SpeechTable\", null)");

        ArrayList<HistoryItem> languageArrayList = new ArrayList<>();

        // An empty table skips the loop and returns an empty list.
        if (cursorCourses.moveToFirst()) {
            // on below line we are adding the data from cursor to our array list.
            do {
                // A NULL in any of the six columns makes its not-null check throw, which aborts
                // the whole read. Numeric values come back as text, so id 7 is read as "7".
                String id = cursorCourses.getString(0);
                Intrinsics.checkNotNullExpressionValue(id, "cursorCourses.getString(0)");
                String firstLang = cursorCourses.getString(1);
                Intrinsics.checkNotNullExpressionValue(firstLang, "cursorCourses.getString(1)");
                String firstText = cursorCourses.getString(2);
                Intrinsics.checkNotNullExpressionValue(firstText, "cursorCourses.getString(2)");
                String secondLang = cursorCourses.getString(3);
                Intrinsics.checkNotNullExpressionValue(secondLang, "cursorCourses.getString(3)");
                String secondText = cursorCourses.getString(4);
                Intrinsics.checkNotNullExpressionValue(secondText, "cursorCourses.getString(4)");
                String insertTime = cursorCourses.getString(5);
                Intrinsics.checkNotNullExpressionValue(insertTime, "cursorCourses.getString(5)");
                languageArrayList.add(new HistoryItem(id, firstLang, firstText, secondLang, secondText, insertTime));
            } while (cursorCourses.moveToNext());

        }
        cursorCourses.close();
        return languageArrayList;
    }

    /**
     * Returns true whether or not a row with this id existed.
     */
    public final boolean deleteHistory(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is bound as an argument rather than concatenated into the SQL.
        db.delete(TABLE_NAME, "id=?", new String[]{id});
        db.close();
        return true;
    }

    /**
     * A null id2 lets AUTOINCREMENT assign the next id. An id that already exists makes insert
     * fail; its -1 result is not checked, so nothing is stored.
     */
    public final void insertHistory(Integer id2, String firstLang, String firstText, String secondLang, String secondText, String insertTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues valuesData = new ContentValues();
        valuesData.put(COLUMN_ID, id2);
        valuesData.put(COLUMN_FIRST_LANG, firstLang);
        valuesData.put(COLUMN_FIRST_TEXT, firstText);
        valuesData.put(COLUMN_SECOND_LANG, secondLang);
        valuesData.put(COLUMN_SECOND_TEXT, secondText);
        valuesData.put(COLUMN_INSERT_TIME, insertTime);
        db.insert(TABLE_NAME, null, valuesData);
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // This column order fixes the cursor indexes used in getAllHistory. Reordering columns or
        // inserting one shifts those indexes.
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
    public void onUpgrade(SQLiteDatabase db, int i, int i2) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Any version change deletes all history, then recreates an empty table.
        db.execSQL(Intrinsics.stringPlus("DROP TABLE IF EXISTS ", TABLE_NAME));
        onCreate(db);
    }

    /**
     * Has no members. The constructor taking the marker only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
