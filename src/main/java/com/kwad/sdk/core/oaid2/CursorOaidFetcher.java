/*
 * Reads the OAID from a content provider. getOAID queries a fixed URI with one selection argument,
 * and readOaidFromCursor pulls the value from the first row. The cursor is closed in every case,
 * and any Throwable leaves the result as "".
 */
package com.kwad.sdk.core.oaid2;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;

public final class CursorOaidFetcher {
    public Context mContext;

    public CursorOaidFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * Returns "" for a null or closed cursor, or when the identifier column is absent, since
     * getColumnIndex then gives -1 and the first check fails.
     */
    public static String readOaidFromCursor(Cursor cursor) {
        String str = "";
        if (cursor != null && !cursor.isClosed()) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
            if (columnIndex >= 0) {
                str = cursor.getString(columnIndex);
            }
            // Two more columns are looked up and read, but their values are not returned.
            int columnIndex2 = cursor.getColumnIndex(StringDecoder.decode(""));
            if (columnIndex2 > 0) {
                cursor.getInt(columnIndex2);
            }
            int columnIndex3 = cursor.getColumnIndex(StringDecoder.decode(""));
            if (columnIndex3 > 0) {
                cursor.getLong(columnIndex3);
            }
        }
        return str;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            Uri parse = Uri.parse(StringDecoder.decode(""));
            cursor = this.mContext.getContentResolver().query(parse, null, null, new String[]{StringDecoder.decode("")}, null);

            str = readOaidFromCursor(cursor);
            StringBuilder append = new StringBuilder(StringDecoder.decode(""));
            append.append(str);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path, including after an exception thrown once the query
            // returned.
            IoUtils.closeQuietly(cursor);
        }
        return str;
    }
}
