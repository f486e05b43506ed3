/*
 * Holds per-placement cache settings: strategy number, item limit, lifetime in seconds and an
 * on/off switch. They are built from an ad template, from rows of the settings table, or as one
 * shared default. getByPosId reads the stored row on a worker thread and falls back to the default
 * when the database is unavailable or has no row. toContentValues writes the same five values back
 * for storage.
 */
package com.kwad.components.core.cache;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.util.AdInfoHelper;

import java.util.ArrayList;
import java.util.List;

public class CacheConfig implements CacheItem {
	@Nullable
	public String posId;

	/**
	 * 策略
	 */
	public int cacheStrategy = 0;
	/**
	 * 缓存的数量
	 */
	public int cacheSize = 1;
	/**
	 * 时间
	 */
	public long cacheSecond = 30 * 60;
	/**
	 * 开关
	 */
	public boolean cacheEnabled = false;

	public static volatile CacheConfig instance;

	public CacheConfig() {
	}

	public CacheConfig(long adPosId) {
		posId = String.valueOf(adPosId);
	}

	/**
	 * A null cursor gives null, and a cursor with no rows gives an empty list. A row that fails to
	 * parse is logged and left out, so the list can be shorter than the row count.
	 */
	public static synchronized List<CacheConfig> parseList(Cursor cursor) {
		if (cursor == null) {
			return null;
		}

		List<CacheConfig> cacheEntries = new ArrayList<>();
		while (cursor.moveToNext()) {
			try {
				cacheEntries.add(CacheConfig.fromCursor(cursor));
			} catch (Exception e) {
				Logger2.printStackTrace(e);
			}
		}

		return cacheEntries;
	}

	public static CacheConfig fromTemplate(AdTemplate template) {
		if (template == null) {
			return null;
		}

		long adPosId = template.posId;
		AdInfo adInfo = AdInfoHelper.getAdInfo(template);

		CacheConfig config = new CacheConfig(adPosId);
		config.cacheStrategy = adInfo.adBaseInfo.adCacheStrategy;
		config.cacheSecond = adInfo.adBaseInfo.adCacheSecond;
		config.cacheSize = adInfo.adBaseInfo.adCacheSize;
		// Only a switch value of exactly 1 turns caching on; any other number leaves it off.
		config.cacheEnabled = adInfo.adBaseInfo.adCacheSwitch == 1;
		return config;
	}

	/**
	 * Each column is looked up by its decoded name, and the same equals-1 rule as fromTemplate
	 * turns the stored int back into the switch.
	 */
	public static synchronized CacheConfig fromCursor(Cursor cursor) {
		String adPosId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
		int adCacheStrategy = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
		int cacheLimit = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
		long cacheSecond = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
		boolean cacheSwitch = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(""))) == 1;

		CacheConfig config = new CacheConfig();
		config.posId = adPosId;
		config.cacheStrategy = adCacheStrategy;
		config.cacheSize = cacheLimit;
		config.cacheSecond = cacheSecond;
		config.cacheEnabled = cacheSwitch;
		return config;
	}

	@NonNull
	public static CacheConfig getDefault() {
		// Double-checked lazy creation; the volatile field lets other threads see the finished
		// object. The default keeps the field initialisers: strategy 0, size 1, 1800 seconds, and
		// caching off.
		if (instance == null) {
			synchronized (CacheConfig.class) {
				if (instance == null) {
					instance = new CacheConfig();
				}
			}
		}

		return instance;
	}

	@NonNull
	@WorkerThread
	public static CacheConfig getByPosId(long posId) {
		CacheDatabase cacheDatabase = CacheDatabase.getInstance();

		if (cacheDatabase != null) {
			CacheConfig config = cacheDatabase.queryConfig(String.valueOf(posId));
			if (config != null) {
				return config;
			}
		}

		return getDefault();
	}

	/**
	 * CacheConfig does not override equals, so this is an identity test. It is true only for the
	 * shared default object, not for a loaded config that holds the same values.
	 */
	public final boolean isDefault() {
		return this.equals(getDefault());
	}
	public final boolean isEnable() {
		return cacheEnabled;
	}

	public final int getCacheStrategy() {
		return cacheStrategy;
	}

	public final int getCacheSize() {
		return cacheSize;
	}

	public final long getCacheSecond() {
		return cacheSecond;
	}

	@Override
	public final ContentValues toContentValues() {
		ContentValues values = new ContentValues();

		values.put(StringDecoder.decode(""), posId);
		String strategyKey = StringDecoder.decode("");
		// The string each putInt call returns is used as the key for the next entry, so
		// cacheSecond is stored under the key returned after the size call.
		String cacheSizeKey = StringBuilderUtil.putInt(cacheStrategy, values, strategyKey, "");
		values.put(StringBuilderUtil.putInt(cacheSize, values, cacheSizeKey, ""), cacheSecond);
		values.put(StringDecoder.decode(""), cacheEnabled ? 1 : 0);

		return values;
	}
}
