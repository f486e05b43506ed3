/*
 * Records pairs of a download id and a group value read from an ad's log-extra JSON, each with the
 * time it was inserted. hasEvent queries for matching rows using a cutoff 14 days in the past.
 * insertEvent writes a row and then calls deleteOldEvents with the same cutoff, id and group. The
 * database is opened once, when the single instance is created. If opening fails, every database
 * method returns without work or returns false. Two further methods test values of global download
 * settings.
 */
package com.ss.android.downloadlib.event;

import app.widget.core.StringDecoder;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

public class EventStore {

    /**
     * Created lazily with double-checked locking. volatile stops another thread from seeing a
     * partly built store.
     */
    public static volatile EventStore einstance;

    /**
     * If the database cannot be opened, the error is logged and database stays null. Each database
     * method checks for this first.
     */
    public EventStore() {
        SQLiteOpenHelper helper = new EventDatabaseHelper(DownloadContext.getContext());
        try {
            database = helper.getWritableDatabase();
        } catch (Throwable throwable) {
            ExceptionLogger.getInstance().logError(throwable, StringDecoder.decode(""));
        }
    }

    public static EventStore getInstance() {
        if (einstance == null) {
            synchronized (EventStore.class) {
                if (einstance == null)
                    einstance = new EventStore();
            }
        }
        return einstance;
    }

    public SQLiteDatabase database;


    private void deleteOldEvents(long downloadId, String logExtra) {

        if (database == null || !database.isOpen())
            return;

        // Ids of zero or less, an empty logExtra, JSON that will not parse and a missing group
        // field all skip the delete.
        if (downloadId > 0 && !TextUtils.isEmpty(logExtra)) {
            try {
                JSONObject logExtraJsonObject = new JSONObject(logExtra);
                String group = logExtraJsonObject.optString(StringDecoder.decode(""));
                if (TextUtils.isEmpty(group))
                    return;

                String selections = StringDecoder.decode("");
                // The cutoff is now minus 14 days in milliseconds: 24*60*60*1000*14 =
                // 1,209,600,000. That value fits in an int before it is subtracted from the long
                // time.
                String[] args = new String[]{String.valueOf(System.currentTimeMillis() - 24 * 60 * 60 * 1000 * 14), String.valueOf(downloadId), group};
                database.delete(StringDecoder.decode(""), selections, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies the same input rules as deleteOldEvents, and stores the id, the group and the
     * current time.
     */
    public void insertEvent(long downloadId, String logExtra) {
        if (database == null || !database.isOpen())
            return;
        if (downloadId > 0 && !TextUtils.isEmpty(logExtra)) {
            try {
                JSONObject logExtraJsonObject = new JSONObject(logExtra);
                String group = logExtraJsonObject.optString(StringDecoder.decode(""));
                if (TextUtils.isEmpty(group))
                    return;
                ContentValues cv = new ContentValues();
                cv.put(StringDecoder.decode(""), downloadId);
                cv.put(StringDecoder.decode(""), group);
                cv.put(StringDecoder.decode(""), System.currentTimeMillis());
                database.insert(StringDecoder.decode(""), null, cv);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the try block, so pruning still happens if the insert throws. It parses
            // logExtra again on its own.
            deleteOldEvents(downloadId,logExtra);
        }

    }


    /**
     * True only when the setting is exactly 1; a missing setting counts as 0.
     */
    public boolean isOptionOneEnabled() {
        return (DownloadSettings.getGlobalSettings().optInt(StringDecoder.decode(""), 0) == 1);
    }


    /**
     * Returns true when the query yields at least one row. Bad input or any failure returns false.
     * The cursor is closed in finally on every path that opens it.
     */
    public boolean hasEvent(long downloadId, String logExtra) {
        if (database == null || !database.isOpen())
            return false;
        Cursor cursor = null;
        if (downloadId > 0 && !TextUtils.isEmpty(logExtra)) {
            try {
                JSONObject logExtraJsonObject = new JSONObject(logExtra);
                String group = logExtraJsonObject.optString(StringDecoder.decode(""));
                if (TextUtils.isEmpty(group))
                    return false;
                String selections = StringDecoder.decode("");
                String[] args = new String[]{String.valueOf(System.currentTimeMillis() - 24 * 60 * 60 * 1000 * 14), String.valueOf(downloadId), group};
                cursor = database.query(
                        StringDecoder.decode(""),
                        EventDatabaseHelper.projection,
                        selections,
                        args,
                        null,
                        null,
                        null,
                        null
                );
                return (cursor.getCount() > 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return false;
    }

    /**
     * True only when its setting equals 2; a missing setting counts as 0.
     */
    public boolean isOptionTwoEnabled() {
        return (DownloadSettings.getGlobalSettings().optInt(StringDecoder.decode(""), 0) == 2);
    }

}
