/*
 * Persists cache entries in a SQLite table through SQLiteOpenHelper, so they outlive the process.
 * put turns an entry into ContentValues with toContentValues, then updates the existing row or
 * inserts a new one depending on whether get finds the key. get queries with the shared projection
 * and rebuilds the first matching row with fromCursor. Table, column and SQL strings all come from
 * StringDecoder calls, so the three columns written in toContentValues must match the three read
 * in fromCursor.
 */
package com.kwad.sdk.core.videocache.store;

import app.widget.core.StringDecoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kwad.sdk.core.videocache.CacheEntry;
import com.kwad.sdk.crash.utils.IoUtils;
import app.widget.core.Preconditions;

public final class SqliteCacheStore extends SQLiteOpenHelper implements CacheStore {
    public static final String[] projection = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };

    public SqliteCacheStore(Context context) {
        // Version 1 is handed to the helper; the database file is opened lazily on the first
        // getReadableDatabase or getWritableDatabase call, which runs onCreate if the file does
        // not exist yet.
        super(context, StringDecoder.decode(""), null, 1);
        Preconditions.checkNotNull(context);
    }

    public static ContentValues toContentValues(CacheEntry cacheEntry) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), cacheEntry.url);
        contentValues.put(StringDecoder.decode(""), Long.valueOf(cacheEntry.lastModified));
        contentValues.put(StringDecoder.decode(""), cacheEntry.filePath);
        return contentValues;
    }

    public static CacheEntry fromCursor(Cursor cursor) {
        return new CacheEntry(
                cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(""))),

                cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode(""))),
                cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("")))
        );
    }

    @Override
    public void put(String str, CacheEntry cacheEntry) {
        Preconditions.checkAllNotNull(str, cacheEntry);
        ContentValues contentValues = toContentValues(cacheEntry);
        // The existence check and the update filter both use str, while the stored url value comes
        // from cacheEntry.url; an existing row costs two queries, a lookup and then the update.
        if (this.get(str) != null) {
            this.getWritableDatabase().update(StringDecoder.decode(""), contentValues, StringDecoder.decode(""), new String[]{str});
            return;
        }
        this.getWritableDatabase().insert(StringDecoder.decode(""), null, contentValues);
    }

    @Override
    public CacheEntry get(String str) {
        Cursor cursor = null;
        Preconditions.checkNotEmpty(str);
        try {
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            CacheEntry fromCursor = null;
            // Only the first row is read; when the query returns no rows moveToFirst is false and
            // null is returned.
            cursor = readableDatabase.query(StringDecoder.decode(""), projection, StringDecoder.decode(""), new String[]{str}, null, null, null);
            if (cursor != null) {
                fromCursor = fromCursor = cursor.moveToFirst() ? fromCursor(cursor) : fromCursor;
            }
            return fromCursor;
        } finally {
            // Runs after both the return and any exception from the query or the row conversion,
            // so the cursor does not stay open.
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        Preconditions.checkNotNull(sQLiteDatabase);
        // Runs once, when the database file is first created, executing the schema statement from
        // StringDecoder.
        sQLiteDatabase.execSQL(StringDecoder.decode(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // Any version change that reaches onUpgrade throws IllegalStateException; no rows are
        // migrated.
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
