/*
 * Queries a content provider URI without projection or selection and returns the identifier column
 * of the first row, or "" if there is no row or anything throws. The cursor is closed on every
 * path.
 */
package com.kwad.sdk.core.oaid2;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;

public final class CursorQueryOaidFetcher {
    public Context mContext;

    public CursorQueryOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            cursor = this.mContext.getContentResolver().query(Uri.parse(StringDecoder.decode("")), null, null, null, null);
            // moveToNext on a fresh cursor moves to the first row; an empty or null result leaves
            // str as "".
            if (cursor != null && cursor.moveToNext()) {
                str = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                StringBuilder append = new StringBuilder(StringDecoder.decode(""));
                append.append(str);
            }
        } catch (Exception e) {
        } finally {
            // Runs on success and failure alike so the cursor is not left open.
            IoUtils.closeQuietly(cursor);
        }
        return str;
    }
}
