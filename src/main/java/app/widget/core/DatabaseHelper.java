/*
 * Manages a SQLite database at schema version 4. onCreate runs two statements on a new file, and
 * onUpgrade applies every migration block whose threshold is above the stored version. onDowngrade
 * deletes rows from two tables instead of rebuilding them. Write-ahead logging is switched on each
 * time a connection opens.
 */
package app.widget.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    static {
        StringDecoder.decode("");
    }

    public DatabaseHelper(Context context) {
        // A null cursor factory keeps the default cursors. The final 4 is compared with the file's
        // stored version to choose between onCreate, onUpgrade and onDowngrade.
        super(context, StringDecoder.decode(""), (SQLiteDatabase.CursorFactory) null, 4);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(StringDecoder.decode(""));
        database.execSQL(StringDecoder.decode(""));
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
        setWriteAheadLoggingEnabled(true);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only rows are removed; the tables keep the layout they had at the newer version.
        database.delete(StringDecoder.decode(""), null, null);
        database.delete(StringDecoder.decode(""), null, null);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Each step migrates from the given older schema version.
        if (oldVersion < 2) {
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
        }
        if (oldVersion < 3) {
            StringDecoder.decode("");
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
        }
        if (oldVersion < 4) {
            ContentValues contentValues = new ContentValues();
            String selection = StringBuilderUtil.buildSelection(-1, contentValues, StringDecoder.decode(""), "");
            // Two selection arguments are bound here, so the selection string built above has to
            // hold exactly two placeholders or SQLite rejects the bind.
            database.update(StringDecoder.decode(""), contentValues, selection, new String[]{StringDecoder.decode(""), StringDecoder.decode("")});
        }
    }
}
