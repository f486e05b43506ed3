/*
 * Wraps one writable SQLite database that holds cache settings and cached records. A lazily
 * created singleton opens it through CacheDbHelper, which creates both tables on first open. The
 * query methods turn cursors into CacheConfig or CacheRecord objects, and both insert methods
 * share one transactional batch writer. The query, insert and delete methods log and swallow
 * exceptions, so callers get null, a partial result or no change instead of a throw.
 */
package com.kwad.components.core.cache;

import app.widget.core.StringDecoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CacheDatabase {
	public final SQLiteDatabase database;

	public static volatile CacheDatabase instance;

	public CacheDatabase(Context context) {
		database = new CacheDbHelper(context).getWritableDatabase();
	}

	/**
	 * All items go in one transaction, and each insert replaces any row it conflicts with. A
	 * failing item is logged and skipped, but the transaction is still marked successful, so the
	 * other items commit. If a step throws before that mark, endTransaction rolls back.
	 */
	private <T extends CacheItem> void insertBatch(List<T> items, String tableName) {
		try {
			database.beginTransaction();
			for (T item : items) {
				ContentValues contentValues = item.toContentValues();
				try {
					long insertId = database.insertWithOnConflict(tableName, null, contentValues,
							SQLiteDatabase.CONFLICT_REPLACE);
					Logger2.d(StringDecoder.decode(""),
							StringDecoder.decode("") + tableName + StringDecoder.decode("") + insertId);
				} catch (Exception e) {
					Logger2.printStackTrace(e);
				}
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			Logger2.printStackTrace(e);
		} finally {
			if (database != null) {
				try {
					database.endTransaction();
				} catch (Exception e) {
					Logger2.printStackTrace(e);
				}
			}
		}
	}

	@Nullable
	public static CacheDatabase getInstance() {
		// Only SQLiteException is caught. In that case the field stays null, this call returns
		// null, and the next call tries to open the database again.
		if (instance == null) {
			synchronized (CacheDatabase.class) {
				if (instance == null) {
					try {
						instance = new CacheDatabase(ServiceProvider.getAppContext());
					} catch (SQLiteException e) {
						Logger2.printStackTraceOnly(e);
						instance = null;
					}
				}
			}
		}
		return instance;
	}

	@WorkerThread
	public final CacheConfig queryConfig(String id) {
		Cursor cursor = null;
		try {
			cursor = database.rawQuery(StringDecoder.decode(""), new String[]{id});

			// Only the first parsed row is used. No row, or a query error, gives null, and the
			// cursor is closed either way.
			List<CacheConfig> configList = CacheConfig.parseList(cursor);
			if (configList != null && configList.size() > 0) {
				return configList.get(0);
			} else {
				return null;
			}

		} catch (Exception e) {
			Logger2.printStackTraceOnly(e);
		} finally {
			IoUtils.closeQuietly(cursor);
		}

		return null;
	}

	@Nullable
	@WorkerThread
	public final List<CacheRecord> queryAndTrim(String posId, long expireSecond, int limitSize) {
		Cursor cursor = null;
		try {
			cursor = database.rawQuery(StringDecoder.decode(""), new String[]{posId});
			List<CacheRecord> list = CacheRecord.parseList(cursor);
			if (list == null) {
				return null;
			}

			StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode("") + posId + StringDecoder.decode(""));
			// Walks the rows in cursor order, counting from 1. Rows up to limitSize are kept
			// unless their timestamp is below expireSecond; such stale rows are skipped but not
			// deleted. Each row past limitSize has its id added to a delete clause. With limitSize
			// 2 and four rows, rows 3 and 4 are deleted and rows 1 and 2 are returned if fresh.
			int position = 0;
			List<CacheRecord> resultList = new ArrayList<>();
			for (CacheRecord record : list) {
				position++;
				if (position > limitSize) {
					stringBuilder.append(StringDecoder.decode(""));
					stringBuilder.append(record.getRecordId());

					// The last row gets a different suffix from the rows before it.
					stringBuilder.append(position == list.size() ? StringDecoder.decode("") : StringDecoder.decode(""));
					continue;
				}

				if (record.getTimestamp() < expireSecond) {
					continue;
				}

				resultList.add(record);
			}

			// position ends at the row count, so the delete runs only when there were more rows
			// than limitSize.
			if (position > limitSize) {
				String deleteSql = stringBuilder.toString();
				database.delete(StringDecoder.decode(""), deleteSql, new String[]{});
			}

			return resultList;
		} catch (Exception e) {
			Logger2.printStackTraceOnly(e);
		} finally {
			IoUtils.closeQuietly(cursor);
		}

		return null;

	}

	public final void insert(CacheConfig config) {
		insertBatch(Collections.singletonList(config), StringDecoder.decode(""));
	}

	@WorkerThread
	public final void insertItems(List<CacheRecord> records) {
		insertBatch(records, StringDecoder.decode(""));
	}

	@WorkerThread
	public final void deleteExpired() {
		try {
			// Seconds come from integer division, so 5,250 ms becomes 5.
			long second = System.currentTimeMillis() / 1000L;
			database.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{String.valueOf(second)});
		} catch (Exception e) {
			Logger2.printStackTrace(e);
		}
	}

	@WorkerThread
	public final void deleteByTime(long second) {
		try {
			int effect = database.delete(StringDecoder.decode(""), StringDecoder.decode(""),
					new String[]{String.valueOf(second)});
			Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + effect);
		} catch (Exception e) {
			Logger2.printStackTrace(e);
		}
	}

	public static final class CacheDbHelper extends SQLiteOpenHelper {
		public static int databaseVersion = 1;
		/**
		 * onCreate runs only later, from getWritableDatabase, after these fields are set.
		 */
		public String createEntrySql = StringDecoder.decode("");
		public String createHistorySql = StringDecoder.decode("");

		public CacheDbHelper(@Nullable Context context) {
			super(context, StringDecoder.decode(""), null, databaseVersion);
		}

		@Override
		public final void onCreate(SQLiteDatabase db) {
			// create tables
			db.execSQL(createEntrySql);
			db.execSQL(createHistorySql);
		}

		@Override
		public final void onUpgrade(SQLiteDatabase db, int i, int i1) {

		}
	}
}
