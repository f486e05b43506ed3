/*
 * Persists ad download infos in one private SharedPreferences file, with one entry per info: the
 * key is the decimal id and the value is the info's JSON string. Saves and removals are posted
 * through TaskExecutors.postMaybeSync and committed with apply. loadAdInfos reads the file on the
 * caller's thread and rebuilds the map that DownloadInfoCache merges in.
 */
package com.ss.android.downloadlib.addownload.cache;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.TaskExecutors;
import com.ss.android.downloadlib.addownload.DownloadContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DownloadStorage {

    private DownloadStorage() {
    }

    public static class Holder {
        public static DownloadStorage Instance = new DownloadStorage();

        public static DownloadStorage getInstance() {
            return Instance;
        }
    }

    public static DownloadStorage getInstance() {
        return Holder.getInstance();
    }

    /**
     * Reopens the preferences file on each call. DownloadContext must already hold a context
     * before this is used.
     */
    private SharedPreferences openPrefs() {
        return DownloadContext.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    /**
     * Wraps one info in a list, so single saves and batch saves share the same write path.
     */
    public void saveAdInfo(AdDownloadInfo info) {
        List<AdDownloadInfo> infos = new ArrayList<>();
        infos.add(info);
        saveAdInfos(infos);
    }

    public synchronized void saveAdInfos(final Collection<AdDownloadInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        TaskExecutors.getInstance().postMaybeSync(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor edit = openPrefs().edit();
                for (AdDownloadInfo info : infos) {
                    // Null infos and infos with id 0 are skipped, so an id of 0 is never
                    // persisted.
                    if (info == null || info.getId() == 0) {
                        continue;
                    }
                    // An existing entry with the same id is overwritten.
                    edit.putString(String.valueOf(info.getId()), info.toJson().toString());
                }
                edit.apply();
            }
        }, true);
    }

    /**
     * Keys are expected to be the decimal id strings written by saveAdInfos. Removing a key that
     * is not present is harmless.
     */
    public void removeKeys(final List<String> keys) {
        if (keys == null || keys.isEmpty()) {
            return;
        }
        TaskExecutors.getInstance().postMaybeSync(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor edit = openPrefs().edit();
                for (String key : keys) {
                    edit.remove(key);
                }
                edit.apply();
            }
        }, true);
    }

    /**
     * Entries whose key is not a number, or whose value does not parse, are printed and skipped,
     * so one bad entry does not stop the load. Ids of 0 or below and null results from
     * parseFromJson are dropped. The map key comes from the preference key, not from the parsed
     * info.
     */
    @NonNull
    public ConcurrentHashMap<Long, AdDownloadInfo> loadAdInfos() {
        ConcurrentHashMap<Long, AdDownloadInfo> infos = new ConcurrentHashMap<>();
        Map<String, ?> map = openPrefs().getAll();
        if (map == null) {
            return infos;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            try {
                long id = Long.valueOf(entry.getKey());
                JSONObject entryJson = new JSONObject(String.valueOf(entry.getValue()));
                AdDownloadInfo adInfo = AdDownloadInfo.parseFromJson(entryJson);
                if (id > 0 && adInfo != null) {
                    infos.put(id, adInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return infos;
    }

}
