/*
 * Derives a file name for a Uri. getFileName queries the content resolver only when the scheme
 * matches a constant, and falls back to the last path segment when that is skipped or yields
 * nothing. getDisplayName always queries and falls back to the whole path. Both read only the
 * first row and close the cursor in a finally block.
 */
package app.widget.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public class UriUtils {
    static {
        StringDecoder.decode("");
    }

    public UriUtils() {
    }

    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if (uri.getScheme().equals(StringDecoder.decode(""))) {
            Cursor cursor = context.getContentResolver().query(uri, (String[]) null, (String) null, (String[]) null, (String) null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    }
                } catch (Exception e) {
                    // An exception while reading the column is printed and leaves name null, so
                    // the path fallback below applies.
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }

        if (name == null) {
            name = uri.getPath();
            // For example, the path /docs/a/report.pdf gives report.pdf. A path without a
            // separator stays unchanged.
            int separatorIndex = name.lastIndexOf(File.separator);
            if (separatorIndex != -1) {
                name = name.substring(separatorIndex + 1);
            }
        }

        return name;
    }

    public static String getDisplayName(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, (String[]) null, (String) null, (String[]) null, (String) null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            // Defaults to the full path, which is kept if the cursor has no rows or reading the
            // column throws.
            String name = uri.getPath();
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
            return name;
        }
    }
}
