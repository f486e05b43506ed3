/*
 * Keeps one shared SQLite helper for the downloader, opened at schema version 15 with the context
 * from AppContextHolder. getInstance builds the helper lazily. The first getReadableDatabase call
 * that has a context also makes a directory under the package name and runs one setup statement
 * before returning the database. onConfigure may turn off write-ahead logging, onCreate runs three
 * statements on a fresh database, and onUpgrade falls through its cases to replay every step from
 * the stored version up to 15.
 */
package com.ss.android.socialbase.downloader.db;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;

// テーブルと初期設定
public class DownloadDatabaseHelper extends SQLiteOpenHelper {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a helper
     * whose constructor has finished.
     */
    public static volatile DownloadDatabaseHelper instance = null;

    /**
     * Set only after the directory step and the setup statement both succeed; if either throws it
     * stays false, so the next call tries again.
     */
    public boolean initialized = false;

    public DownloadDatabaseHelper() {
        // Version 15 is the target that onUpgrade's cases 1 through 14 climb toward, so raising it
        // needs a matching new case.
        super(com.ss.android.socialbase.downloader.downloader.AppContextHolder.getAppContext(), StringDecoder.decode(""), null, 15);
    }

    public static DownloadDatabaseHelper getInstance() {
        // The outer check skips the lock once the helper exists; the inner check stops two threads
        // that both saw null from building two helpers.
        if (instance == null) {
            synchronized (DownloadDatabaseHelper.class) {
                if (instance == null) instance = new DownloadDatabaseHelper();
            }
        }
        return instance;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        Context context = com.ss.android.socialbase.downloader.downloader.AppContextHolder.getAppContext();

        // With no context the setup is skipped. Both branches return the plain super database, so
        // a failed setup is only printed and never reaches the caller.
        if (!initialized && context != null) {
            try {
                String dbPathDir = StringDecoder.decode("") + context.getPackageName() + StringDecoder.decode("");
                File dbPathFile = new File(dbPathDir);
                // mkdir creates only the last path element, so this needs the parent directory to
                // exist; its boolean result is ignored.
                if (!dbPathFile.exists()) {
                    dbPathFile.mkdir();
                }
                // The super call opens the database first, which runs onCreate or onUpgrade when
                // needed, so this statement always sees the current schema.
                super.getReadableDatabase().execSQL(StringDecoder.decode(""));
                initialized = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.getReadableDatabase();
        }
        return super.getReadableDatabase();
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Any positive setting value turns write-ahead logging off, but only on API 28; zero or a
        // negative value leaves the default journal mode.
        int enableWriteAheadLogging = DownloadSettings.getDefault().getIntDefault(StringDecoder.decode(""));
        if (enableWriteAheadLogging > 0) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                // Android 9 (API 28) only
                db.disableWriteAheadLogging();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when no database exists yet; a fresh database gets these three statements and
        // never passes through onUpgrade.
        db.execSQL(StringDecoder.decode(""));
        db.execSQL(StringDecoder.decode(""));
        db.execSQL(StringDecoder.decode(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The cases have no break, so each one also runs every later case. For example, oldVersion
        // 12 runs two statements from case 12, one from 13 and one from 14, which is four in all,
        // ending at 15. Version 0 or 15 and above hits default and changes nothing.
        switch (oldVersion){
            case 1://version 1->2
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
            case 2://version 2->3
                db.execSQL(StringDecoder.decode(""));
            case 3://version 3->4
                db.execSQL(StringDecoder.decode(""));
            case 4://version 4->5
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
            case 5://version 5->6
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
            case 6://version 6->7
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
            case 7://version 7->8
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
            case 8://version 8->9
                db.execSQL(StringDecoder.decode(""));
            case 9://version 9->10
                db.execSQL(StringDecoder.decode(""));
            case 10://version 10->11
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
            case 11://version 11->12
                db.execSQL(StringDecoder.decode(""));
            case 12://version 12->13
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
            case 13:
                db.execSQL(StringDecoder.decode(""));
            case 14:
                db.execSQL(StringDecoder.decode(""));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Overriding this replaces SQLiteOpenHelper's default, which throws on a downgrade. An
        // older build therefore opens a newer database unchanged and only logs in debug mode.
        if (Logger.isDebugEnabled()) {
            Logger.debugDefault(StringDecoder.decode(""));
        }
    }
}
