/*
 * Remembers recently seen installed packages for thirty minutes and matches them against an ad
 * download to find the installed app it produced. addPackage reads the label, version name and
 * version code from PackageManager and appends an entry, and removePackage drops the first entry
 * with that name. Each of findMatch, addPackage, removePackage and matchInstalled first evicts
 * expired entries from the head of the list. matchInstalled scores each entry newer than the
 * download's last pause by label, package name, split package name, version name and version code,
 * then returns the best-ranked hit with its status code. The list is guarded by locking on itself.
 */
package com.ss.android.downloadlib.addownload.cache;

import app.widget.core.StringDecoder;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.jump.IntentUtils;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 安装包信息缓存
 */
public class PackageCache {

    /**
     * Package name segments that matchesPackage skips instead of counting them as evidence.
     */
    public static final String[] ignoredWords = new String[] {
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
    };

    /**
     * Paired by index with the six match kinds in matchInstalled, strongest first: exact label
     * 3101, partial label 3102, package substring 3103, split package 3201, version name 3202,
     * version code 3203.
     */
    public static final int[] statusCodes = new int[] {
        3101,
        3102,
        3103,
        3201,
        3202,
        3203,
    };

    /**
     * Entries are appended with the current time, so the oldest sit at the head; evictExpired
     * relies on this order.
     */
    public final LinkedList<PackageEntry> entries = new LinkedList<>();
    public static volatile PackageCache instance;

    public static PackageCache getInstance() {
        if (instance == null) {
            synchronized (PackageCache.class) {
                if (instance == null) {
                    instance = new PackageCache();
                }
            }
        }
        return instance;
    }

    public PackageCache() {
    }

    /**
     * Returns the first entry, oldest first, recorded after the download's last pause, or null.
     * Only the time is compared, not the package.
     */
    public PackageEntry findMatch(AdDownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }
        evictExpired();
        synchronized (entries) {
            for (PackageEntry entry : entries) {
                if (entry.timestamp > downloadInfo.getLastPauseTime()) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * Drops entries older than 30 minutes (30 * 60 * 1000 = 1,800,000 ms) from the head and stops
     * at the first entry that is still fresh, relying on the list being in age order.
     */
    private void evictExpired() {
        long cur = System.currentTimeMillis();
        synchronized (entries) {
            Iterator<PackageEntry> iterator = entries.iterator();
            while (iterator.hasNext()) {
                PackageEntry entry = iterator.next();
                if (cur - entry.timestamp > 30L * 60 * 1000) {
                    iterator.remove();
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Returns null when the package is not installed or any lookup fails; PackageManager throws
     * NameNotFoundException for unknown names, and that is caught here.
     */
    private PackageEntry buildEntry(String packageName) {
        try {
            PackageManager pm = DownloadContext.getContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            if (info != null) {
                CharSequence cs = pm.getApplicationLabel(info.applicationInfo);
                return new PackageEntry(packageName, info.versionCode, info.versionName, (String) cs,
                        System.currentTimeMillis());
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    public static class PackageEntry {
        public final String packageName;
        public final int versionCode;
        public final String versionName;
        public final String appLabel;
        public final long timestamp;

        private PackageEntry(String packageName, int versionCode, String versionName, String appLabel, long timestamp) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            // The version name and label are lowercased once here, so matchInstalled can compare
            // them with the download's fields after lowercasing those too.
            this.versionName = versionName != null ? versionName.toLowerCase() : null;
            this.appLabel = appLabel != null ? appLabel.toLowerCase() : null;
            this.timestamp = timestamp;
        }
    }

    /**
     * Eviction runs before the empty check, so expiry happens on every call. Adding the same
     * package twice keeps two entries.
     */
    public void addPackage(String packageName) {
        evictExpired();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        PackageEntry entry = buildEntry(packageName);
        if (entry != null) {
            synchronized (entries) {
                entries.add(entry);
            }
        }
    }

    /**
     * Removes only the first entry with this exact name; any later duplicates remain.
     */
    public void removePackage(String packageName) {
        evictExpired();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        synchronized (entries) {
            Iterator<PackageEntry> iterator = entries.iterator();
            while (iterator.hasNext()) {
                PackageEntry entry = iterator.next();
                if (packageName.equals(entry.packageName)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Returns null if the info is null, nothing is cached, nothing matches, or any step throws.
     */
    public Pair<PackageEntry, Integer> matchInstalled(AdDownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }
        try {
            evictExpired();
            if (entries.isEmpty()) {
                return null;
            }
            // Package info is fetched from IntentUtils at most once and then reused. Each missing
            // download field is filled from it the first time it is needed.
            PackageInfo info = null;
            String name;
            String packageName;
            String versionName;
            int versionCode;
            name = downloadInfo.getName();
            packageName = downloadInfo.getPackageName();
            versionName = downloadInfo.getVersionName();
            versionCode = downloadInfo.getVersionCode();

            // One slot per match kind, where a lower index is stronger; the first non-null slot
            // decides the result.
            PackageEntry[] matches = new PackageEntry[statusCodes.length];
            synchronized (entries) {
                for (PackageEntry entry : entries) {
                    // Entries recorded before the last pause are skipped.
                    if (entry.timestamp < downloadInfo.getLastPauseTime()) {
                        continue;
                    }

                    /* 应用别名 */
                    if (TextUtils.isEmpty(name)) {
                        info = info == null ? IntentUtils.getPackageInfo(downloadInfo) : info;
                        if (info != null) {
                            try {
                                name = (String) DownloadContext.getContext()
                                        .getPackageManager().getApplicationLabel(info.applicationInfo);
                            } catch (Throwable ignore) {
                            }
                        }
                    }
                    // An exact or containing label match ends the whole scan. For example, the
                    // name "Game" lowercases to "game" and equals the label "game", giving 3101,
                    // while "game pro" against "game" gives 3102.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(entry.appLabel)) {
                        name = name.toLowerCase();
                        if (name.equals(entry.appLabel)) {
                            matches[0] = entry;
                            break;
                        }
                        if (name.contains(entry.appLabel) || entry.appLabel.contains(name)) {
                            matches[1] = entry;
                            break;
                        }
                    }

                    /* 包名匹配 */
                    if (TextUtils.isEmpty(packageName)) {
                        info = info == null ? IntentUtils.getPackageInfo(downloadInfo) : info;
                        if (info != null) {
                            packageName = info.packageName;
                        }
                    }
                    if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(entry.packageName)) {
                        packageName = packageName.toLowerCase();
                        // A package name that contains, or is contained in, the entry's name also
                        // ends the scan, giving 3103.
                        if (packageName.contains(entry.packageName) || entry.packageName.contains(packageName)) {
                            matches[2] = entry;
                            break;
                        }
                        // Once a split match is held, every later entry that reaches this point
                        // skips the version checks and moves on to the next entry.
                        if (matches[3] != null) {
                            continue;
                        }
                        /* 单词分离后尝试二次匹配 */
                        if (matchesPackage(packageName, entry.packageName)) {
                            matches[3] = entry;
                            continue;
                        }
                    }

                    /* 版本名称 */
                    if (matches[4] != null) {
                        continue;
                    }
                    if (TextUtils.isEmpty(versionName)) {
                        info = info == null ? IntentUtils.getPackageInfo(downloadInfo) : info;
                        if (info != null) {
                            versionName = info.versionName;
                        }
                    }
                    if (!TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(entry.versionName)) {
                        versionName = versionName.toLowerCase();
                        if (versionName.equals(entry.versionName)) {
                            matches[4] = entry;
                            continue;
                        }
                    }

                    /* 版本号 */
                    if (matches[5] != null) {
                        continue;
                    }
                    // A version code of zero or below is treated as unknown and is replaced from
                    // the installed package info when that info is available.
                    if (versionCode <= 0) {
                        info = info == null ? IntentUtils.getPackageInfo(downloadInfo) : info;
                        if (info != null) {
                            versionCode = info.versionCode;
                        }
                    }
                    if (versionCode == entry.versionCode) {
                        matches[5] = entry;
                        continue;
                    }
                }
            }

            // Checks the slots strongest first. For example, with slots 3 and 5 filled, the slot-3
            // entry is returned with code 3201.
            for (int i = 0; i < matches.length; i++) {
                if (matches[i] != null) {
                    return new Pair<>(matches[i], statusCodes[i]);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Splits both names with the same separator and returns true as soon as two hits are counted,
     * skipping ignored words. k marks how far the history has been matched in order: a hit exactly
     * at k advances it, while a hit further on still counts but leaves k where it is. For example,
     * segments [a, b] against [a, b] hit at k=0 and then at k=1, so the count reaches 2. The
     * result is false when there are fewer than two hits or when an error occurs.
     */
    public static boolean matchesPackage(String installingPackageName, String history) {
        boolean matches = false;
        try {
            final String[] spitPackages = installingPackageName.split(StringDecoder.decode(""));
            final String[] spitHistory = history.split(StringDecoder.decode(""));
            if (spitPackages.length == 0 || spitHistory.length == 0) {
                return false;
            }
            int k = 0;
            int count = 0;
            for (String p : spitPackages) {
                boolean skip = false;
                // An ignored segment is not counted. If the history has the same word at position
                // k, k moves past it so that in-order tracking stays aligned.
                for (String w : ignoredWords) {
                    if (w.equals(p)) {
                        if (k < spitHistory.length) {
                            if (w.equals(spitHistory[k])) { /* 跳过被忽略字段 */
                                k++;
                            }
                        }
                        skip = true; /* 不需要在历史记录中比较 */
                        break;
                    }
                }
                if (skip) {
                    continue;
                }

                for (int i = k; i < spitHistory.length; i++) {
                    if (p.equals(spitHistory[i])) {
                        if (i == k) {
                            /* 保证按顺序匹配, 跳过不需要再匹配的 key */
                            k++;
                        }
                        /* 必须命中两个以上才认为是同一个 app */
                        if (++count >= 2) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return matches;
    }
}
