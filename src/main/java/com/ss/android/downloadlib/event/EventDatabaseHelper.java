/*
 * Opens the SQLite database behind EventStore at schema version 1 and creates its table with a
 * fixed statement. projection lists the four columns that EventStore's query reads.
 */
package com.ss.android.downloadlib.event;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class EventDatabaseHelper extends SQLiteOpenHelper {
    public static final String[] projection = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    public EventDatabaseHelper(@Nullable Context context) {
        super(context, StringDecoder.decode(""), null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringDecoder.decode(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs a fixed statement, then rebuilds the schema through onCreate.
        db.execSQL(StringDecoder.decode(""));
        onCreate(db);
    }

}
