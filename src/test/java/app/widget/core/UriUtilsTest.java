/*
 * Registers a content provider whose query returns an empty cursor, then checks that
 * UriUtils.getDisplayName falls back to the URI's path and closes the cursor it received. The
 * provider keeps the last cursor it made in a static field, so the test can inspect it after the
 * call.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UriUtilsTest {

    public static class EmptyProvider extends ContentProvider {
        static MatrixCursor cursor;

        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Each query makes a new single-column cursor with no rows; the static field holds
            // whichever one was made last.
            cursor = new MatrixCursor(new String[]{"title"});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void emptyAnswerGivesTheUriPathAndClosesTheCursor() {
        Robolectric.setupContentProvider(EmptyProvider.class, "pics.test");

        String name = UriUtils.getDisplayName(RuntimeEnvironment.getApplication(), Uri.parse("content://pics.test/a/b.jpg"));

        assertEquals("/a/b.jpg", name);
        assertTrue(EmptyProvider.cursor.isClosed());
    }
}
