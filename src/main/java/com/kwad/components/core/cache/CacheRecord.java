/*
 * Maps a cached ad response between cursor rows and ContentValues. parseList reads every remaining
 * row of a query into records, and toContentValues writes a record back under the same decoded
 * column names.
 */
package com.kwad.components.core.cache;

import app.widget.core.StringDecoder;

import android.content.ContentValues;
import android.database.Cursor;

import com.kwad.sdk.core.log.Logger2;

import java.util.ArrayList;
import java.util.List;

// One cached ad response of an ad position, stamped with the second it was stored.
public class CacheRecord implements CacheItem {
	public String recordId;
	public String posId;
	public long timestamp;
	public String adJson;

	/**
	 * Returns null for a null cursor and an empty list when no rows remain. It reads from the
	 * cursor's current position and neither rewinds nor closes it, so the caller keeps ownership
	 * of the cursor. A row whose read throws is logged and skipped, so the list can be shorter
	 * than the row count.
	 */
	public static List<CacheRecord> parseList(Cursor cursor) {
		if (cursor == null) {
			return null;
		}
		List<CacheRecord> records = new ArrayList<>();
		while (cursor.moveToNext()) {
			try {
				CacheRecord record = new CacheRecord();
				record.recordId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
				record.posId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
				record.timestamp = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
				record.adJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
				records.add(record);
			} catch (Exception e) {
				Logger2.printStackTrace(e);
			}
		}
		return records;
	}

	public final String getRecordId() {
		return recordId;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	@Override
	public final ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		// These keys must match the ones parseList reads, so that a stored record reads back
		// whole.
		values.put(StringDecoder.decode(""), recordId);
		values.put(StringDecoder.decode(""), posId);
		values.put(StringDecoder.decode(""), timestamp);
		values.put(StringDecoder.decode(""), adJson);
		return values;
	}
}
