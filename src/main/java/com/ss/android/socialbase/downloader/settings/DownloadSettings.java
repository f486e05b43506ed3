/*
 * Resolves per-download settings from a download's own JSON, falling back to the app-wide settings
 * JSON and letting forced keys override the per-download values. An instance is found through a
 * fast path on lastUsed, then through an LruMap keyed by download id. Otherwise it is built from a
 * DownloadInfo, either passed in or looked up through Downloader. While the global disable flag is
 * set, the builders and forSettings return the shared EMPTY instance. initGlobals reads the
 * disable flag, the forced-key object and a nested global object with its optional enabled flag.
 * resolveBoolean consults that nested object, while the typed getters fall back to the whole
 * app-wide JSON.
 */
package com.ss.android.socialbase.downloader.settings;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.sql.LruMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadSettings {

    public static JSONObject globalSettings;
    public static Boolean globalEnabled;
    public static boolean settingsDisabled;
    /**
     * Keyed by download id. Every read and write of the cache below happens while holding its
     * monitor.
     */
    public static final LruMap<Integer, DownloadSettings> cache = new LruMap<>(16, 16);
    /**
     * EMPTY is created before the static block runs initGlobals. This has no effect here, because
     * a null JSON skips every forced-key check in the constructor.
     */
    public static final DownloadSettings EMPTY = new DownloadSettings(null);
    /**
     * Single-entry fast path shared by obtain, forSettings, bind and remove; it is read and
     * written without locking.
     */
    public static DownloadSettings lastUsed;

    // Keys forced to be read from the global settings for every instance
    public static JSONObject forcedSettings;

    public final Boolean localEnabled;
    public final JSONObject localSettings;
    public final JSONObject settings;
    
    // Download id this instance was last obtained or bound for
    public int instanceId;

    static {
        initGlobals();
    }

    @NonNull
    public static DownloadSettings forId(int id) {
        return obtain(id, (DownloadInfo) null);
    }

    @NonNull
    public static DownloadSettings forInfo(DownloadInfo info) {
        if (info == null) {
            return EMPTY;
        }

        return obtain(info.getId(), info);
    }

    @NonNull
    public static DownloadSettings forSettings(JSONObject jsonSettings) {
        // Identity, not equality, decides a match. A null object, the app-wide JSON object itself,
        // or disabled settings all yield EMPTY.
        if (jsonSettings == null || jsonSettings == getGlobalSettings() || settingsDisabled) {
            return EMPTY;
        } else {
            DownloadSettings settings = lastUsed;

            if (settings != null && settings.settings == jsonSettings) {
                return settings;
            } else {
                synchronized (cache) {
                    for (DownloadSettings setting : cache.values()) {
                        if (setting.settings == jsonSettings) {
                            lastUsed = setting;
                            return setting;
                        }
                    }
                }

                // A new wrapper becomes lastUsed but is not put in the id cache; only bind or
                // obtain store instances there.
                settings = new DownloadSettings(jsonSettings);
                lastUsed = settings;
                return settings;
            }
        }
    }

    // Loads the global flags from the app-wide settings; runs from the static initializer
    public static void initGlobals() {
        JSONObject globals = AppContextHolder.getSettingsJson();

        settingsDisabled = globals.optInt(StringDecoder.decode(""), 0) == 1;
        forcedSettings = globals.optJSONObject(StringDecoder.decode(""));

        JSONObject globalSettings = globals.optJSONObject(StringDecoder.decode(""));
        Boolean globalEnabled = null;

        // globalEnabled stays null unless the nested object has the flag key, so resolveBoolean
        // then falls through to the caller's default.
        if (globalSettings != null && globalSettings.has(StringDecoder.decode(""))) {
            globalEnabled = globalSettings.optInt(StringDecoder.decode(""), 0) == 1;
        }

        DownloadSettings.globalSettings = globalSettings;
        DownloadSettings.globalEnabled = globalEnabled;
    }

    // Associates an already existing JSONObject with a downloadId
    public static void bind(int id, JSONObject jsonSettings) {
        if (jsonSettings != null && jsonSettings != getGlobalSettings() && !settingsDisabled) {
            synchronized (cache) {
                DownloadSettings settings = lastUsed;

                // Reuse order is lastUsed if it wraps this exact object, then a cached instance
                // found by identity, then a new one. The chosen instance is stored under id, so
                // one instance may sit under several ids, with instanceId naming the last.
                if (settings == null || settings.settings != jsonSettings) {
                    settings = null;

                    for (DownloadSettings setting : cache.values()) {
                        if (setting.settings == jsonSettings) {
                            settings = setting;
                            settings.instanceId = id;
                            break;
                        }
                    }

                    if (settings == null) {
                        settings = new DownloadSettings(jsonSettings);
                        settings.instanceId = id;
                    }

                    lastUsed = settings;
                } else {
                    settings.instanceId = id;
                }

                cache.put(id, settings);
            }
        }
    }

    public static void putGlobalFlag(String key, boolean value) {
        try {
            if (globalSettings == null) {
                globalSettings = new JSONObject();
            }

            // Booleans are stored as 1 or 0 to match the == 1 test in resolveBoolean.
            globalSettings.put(key, value ? 1 : 0);
        } catch (JSONException ignore) {
        }
    }

    public static DownloadSettings obtain(int id, DownloadInfo info) {
        DownloadSettings settings = lastUsed;

        // This fast path takes no lock. remove clears lastUsed for its id, so a removed id misses
        // here and goes to the cache.
        if (settings != null && settings.instanceId == id) {
            return settings;
        }

        synchronized (cache) {
            settings = cache.get(id);
        }

        if (settings == null) {
            // On a miss, the settings are built from the given info, or the info is looked up by
            // id. The result is cached under id even when it is EMPTY, and the instanceId of EMPTY
            // is then overwritten below.
            settings = info == null ? fromDownloader(id) : fromDownloadInfo(info);

            synchronized (cache) {
                cache.put(id, settings);
            }
        }

        settings.instanceId = id;
        lastUsed = settings;

        return settings;
    }

    public static DownloadSettings fromDownloader(int id) {
        if (settingsDisabled) {
            return EMPTY;
        } else {
            Context context = AppContextHolder.getAppContext();

            if (context != null) {
                DownloadInfo info = Downloader.getInstance(context).getDownloadInfo(id);

                if (info != null) {
                    return fromDownloadInfo(info);
                }
            }

            return EMPTY;
        }
    }

    public static DownloadSettings fromDownloadInfo(DownloadInfo info) {
        if (settingsDisabled) {
            return EMPTY;
        } else {
            try {
                String downloadSettings = info.getDownloadSettingString();

                // An empty settings string or a parse failure yields EMPTY. Each success makes a
                // fresh instance.
                if (!TextUtils.isEmpty(downloadSettings)) {
                    JSONObject jsonSettings = new JSONObject(downloadSettings);
                    DownloadSettings settings = new DownloadSettings(jsonSettings);
                    return settings;
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }

            return EMPTY;
        }
    }

    public DownloadSettings(JSONObject jsonSettings) {
        settings = jsonSettings;

        JSONObject localSettings = null;
        Boolean localEnabled = null;

        // A forced key switches off the nested local object entirely, leaving localSettings and
        // localEnabled null so that resolveBoolean uses only the global values.
        if (jsonSettings != null && !isForced(StringDecoder.decode(""))) {
            localSettings = jsonSettings.optJSONObject(StringDecoder.decode(""));

            if (localSettings != null && localSettings.has(StringDecoder.decode("")) && !isForced(StringDecoder.decode(""))) {
                localEnabled = localSettings.optInt(StringDecoder.decode(""), 0) == 1;
            }
        }

        this.localSettings = localSettings;
        this.localEnabled = localEnabled;
    }

    public boolean resolveBoolean(String key, boolean defaultValue) {
        // Lookup order is the local key, the local enabled flag, the global key, the global
        // enabled flag, then defaultValue; a forced key skips both local steps. For example, with
        // the key absent locally and localEnabled true, the result is true even if the global
        // object holds 0 for it. A value counts as true only when it is exactly 1, so 2 reads as
        // false.
        if (localSettings != null && !isForced(key)) {
            if (localSettings.has(key)) {
                return localSettings.optInt(key, defaultValue ? 1 : 0) == 1;
            } else if (localEnabled != null) {
                return localEnabled;
            }
        }

        if (globalSettings != null) {
            if (globalSettings.has(key)) {
                return globalSettings.optInt(key, defaultValue ? 1 : 0) == 1;
            }

            if (globalEnabled != null) {
                return globalEnabled;
            }
        }

        return defaultValue;
    }

    public boolean getBoolean(String key) {
        return resolveBoolean(key, false);
    }

    public static boolean isForced(String key) {
        // Only a value of exactly 1 forces a key; absent keys and any other value do not.
        return forcedSettings != null && forcedSettings.optInt(key, 0) == 1;
    }

    @NonNull
    public static JSONObject getGlobalSettings() {
        // This is the whole app-wide JSON, not the nested globalSettings object that
        // resolveBoolean reads.
        return AppContextHolder.getSettingsJson();
    }

    public static void remove(int id) {
        DownloadSettings settings = lastUsed;

        if (settings != null && settings.instanceId == id) {
            lastUsed = null;
        }

        synchronized (cache) {
            cache.remove(id);
        }
    }

    @NonNull
    public static DownloadSettings getDefault() {
        return EMPTY;
    }

    public int getInt(String key, int defaultValue) {
        // The per-download JSON is used only if it holds the key and the key is not forced.
        // Otherwise the app-wide JSON is read, and optInt returns defaultValue when the key is
        // missing there. The other typed getters below choose their source the same way.
        return (settings != null && settings.has(key) && !isForced(key) ? settings : getGlobalSettings()).optInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return (settings != null && settings.has(key) && !isForced(key) ? settings : getGlobalSettings()).optLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return (settings != null && settings.has(key) && !isForced(key) ? settings : getGlobalSettings()).optString(key, defaultValue);
    }

    public int getIntDefault(String key) {
        return getInt(key, 0);
    }

    public String getStringOrEmpty(String key) {
        return getString(key, "");
    }

    public JSONObject getObject(String key) {
        return (settings != null && settings.has(key) && !isForced(key) ? settings : getGlobalSettings()).optJSONObject(key);
    }

    public JSONArray getArray(String key) {
        return (settings != null && settings.has(key) && !isForced(key) ? settings : getGlobalSettings()).optJSONArray(key);
    }

    public double getDouble(String key, double defaultValue) {
        return (settings != null && settings.has(key) && !isForced(key) ? settings : getGlobalSettings()).optDouble(key, defaultValue);
    }
}
