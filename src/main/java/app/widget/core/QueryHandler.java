/*
 * Runs on the looper it is given and answers one message kind. It runs query, stores the result
 * and wakes the thread waiting on BackgroundSyncManager.lock.
 */
package app.widget.core;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * The worker of {@link BackgroundSyncManager}: asks the id provider for the value of the type a
 * message names (and its key, for types 1 and 2), leaves it in {@link BackgroundSyncManager#pendingValue}
 * and wakes the caller waiting in {@link BackgroundSyncManager#sendAndWait}.
 */
public class QueryHandler extends Handler {

    public QueryHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 11) {
            return;
        }
        Bundle data = msg.getData();
        int type = data.getInt(BackgroundSyncManager.typeKey);
        String value = data.getString(BackgroundSyncManager.valueKey);
        String result = null;
        try {
            result = query(type, value);
        } catch (Exception e) {
            Log.e(BackgroundSyncManager.tag, Log.getStackTraceString(e));
        }
        // notify needs the lock held, and setting pendingValue inside it makes the value visible
        // to the woken thread.
        synchronized (BackgroundSyncManager.lock) {
            BackgroundSyncManager.pendingValue = result;
            BackgroundSyncManager.lock.notify();
        }
    }

    public static String query(int type, String value) {
        // The URI is a decoded prefix plus the type, e.g. type 1 appends "1"; a non-null value
        // adds a decoded separator and the value.
        String path = StringDecoder.decode("") + type;
        if (value != null) {
            path = path + StringDecoder.decode("") + value;
        }
        Cursor cursor = BackgroundSyncManager.helper.context.getContentResolver()
                .query(Uri.parse(path), null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read; no rows or a null cursor give null, and finally closes
            // the cursor on every path.
            if (cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
