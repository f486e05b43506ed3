/*
 * Gathers static helpers the ad download library shares: null-tolerant JSONObject merging and
 * copying, package lookups through PackageManager for installed apps and downloaded apk files,
 * version and signature comparison, launch intents, and free-space queries through StatFs. Lookups
 * that reach the PackageManager catch every Throwable and answer null, -1, false or a default
 * instead, so callers test the return value rather than catch. Many methods are thin aliases
 * forwarding to one implementation, such as the isAppInstalled family ending in
 * getInstalledPackage. The only state touched is a field of the shared ForegroundMonitor, reset by
 * refreshIntentState.
 */
package com.ss.android.downloadlib.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.util.JsonUtils;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.VersionInfo;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers of the ad download library.
 */
public class IntentUtils {

    /** Same as {@link JsonUtils#optLongValue}. */
    public static long optLong(JSONObject json, String key) {
        return JsonUtils.optLongValue(json, key);
    }

    /** Puts a value, swallowing the JSONException. */
    public static void putSafely(JSONObject json, String key, Object value) {
        // A null target is ignored rather than thrown on, so callers can pass objects that may be
        // absent.
        if (json == null) {
            return;
        }
        try {
            // putOpt does nothing when key or value is null, leaving any earlier entry for that
            // key in place.
            json.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Package info read from the downloaded apk of an ad download; null when it cannot be read. */
    public static PackageInfo getPackageInfo(AdDownloadInfo downloadInfo) {
        Context context = DownloadContext.getContext();
        // The archive is parsed from the stored download path, so a missing context, info or path
        // ends the lookup before the PackageManager is asked.
        if (downloadInfo == null || context == null || TextUtils.isEmpty(downloadInfo.getDownloadPath())) {
            return null;
        }
        try {
            // Flags 0 asks only for the basic package fields; a file that is not a readable apk
            // gives null from the platform, and any throw also ends as null.
            return context.getPackageManager().getPackageArchiveInfo(downloadInfo.getDownloadPath(), 0);
        } catch (Throwable ignore) {
            return null;
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnMainThread() {
        return isMainThread();
    }

    /** The first value that is not empty, else "". */
    public static String firstNonEmpty(String... values) {
        // Null and empty strings are both skipped; for example (null, "a", "b") returns "a".
        if (values != null) {
            for (String value : values) {
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return "";
    }

    public static DownloadEventConfig firstNonNullConfig(DownloadEventConfig config, DownloadEventConfig fallback) {
        return config != null ? config : fallback;
    }

    public static DownloadController firstNonNullController(DownloadController controller, DownloadController fallback) {
        return controller != null ? controller : fallback;
    }

    /** Copies the keys of {@code from} into {@code to} and returns {@code to}. */
    public static JSONObject mergeJson(JSONObject from, JSONObject to) {
        // A null target is replaced by a new object, so the merge result is never null.
        if (to == null) {
            to = new JSONObject();
        }
        if (from == null) {
            return to;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Keys already in the target are overwritten by the source's value, which is why
            // mergeJsons lets later objects win.
            putSafely(to, key, from.opt(key));
        }
        return to;
    }

    /** One new object holding the keys of all the given ones, later ones winning. */
    public static JSONObject mergeJsons(JSONObject... jsons) {
        // The result starts empty and each argument is merged in order, so ({a:1}, {a:2,b:3})
        // gives {a:2,b:3}; null arguments are passed over by mergeJson.
        JSONObject result = new JSONObject();
        if (jsons != null) {
            for (JSONObject json : jsons) {
                mergeJson(json, result);
            }
        }
        return result;
    }

    public static void safePut(JSONObject json, String key, Object value) {
        putSafely(json, key, value);
    }

    public static void putExtra(JSONObject json, String key, long value) {
        putSafely(json, key, value);
    }

    public static void putJson(JSONObject json, String key, JSONArray value) {
        putSafely(json, key, value);
    }

    /** A copy of the object (a new empty one for null). */
    public static JSONObject copyJson(JSONObject json) {
        if (json == null) {
            return new JSONObject();
        }
        try {
            // The copy goes through toString and parsing, so nested objects and arrays are new
            // instances too, not shared with the source.
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject copyExtra(JSONObject json) {
        return copyJson(json);
    }

    public static HashMap<String, Object> toHashMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values are stored as opt returns them, so nested JSONObject and JSONArray values
                // stay JSON types and are the same instances as in the source.
                map.put(key, json.opt(key));
            }
        }
        return map;
    }

    public static long parseLongField(JSONObject json, String key) {
        return optLong(json, key);
    }

    public static String truncate(String text, int maxLength) {
        // Null text and a negative limit return the input unchanged; otherwise the first maxLength
        // chars are kept, e.g. ("abcdef", 3) gives "abc".
        if (text == null || maxLength < 0 || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }

    /** Bytes as a short text with one decimal: B, KB, MB or GB. */
    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unit = 0;
        // Dividing stops at GB, so 1536 gives "1.5KB" while 2 TiB stays "2048.0GB"; negative sizes
        // never divide and print as bytes.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Plain bytes print with no decimals, e.g. 500 gives "500B"; the default locale may write
        // the decimal point as a comma.
        return String.format(Locale.getDefault(), unit == 0 ? "%.0f%s" : "%.1f%s", value, units[unit]);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10dp at density
        // 2.75 is 27.5, plus 0.5 is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Android 13 and later ask for the media permissions instead of the storage one. */
    public static boolean useExtendedPermissions() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static boolean isNewSystem() {
        return useExtendedPermissions();
    }

    public static boolean isAdModel(DownloadModel model) {
        return model instanceof AdDownloadModel;
    }

    public static PackageInfo getInstalledPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return getInstalledPackage(context, packageName) != null;
    }

    public static boolean isInstalledApp(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return isAppInstalled(context, packageName);
    }

    public static boolean isPackageInstalled(String packageName) {
        // Uses the library's stored context; if none is set, getInstalledPackage returns null and
        // the app counts as not installed.
        return isAppInstalled(DownloadContext.getContext(), packageName);
    }

    public static boolean isAppInstalled(DownloadModel model) {
        // A null model gives false, as does a model whose package name is empty, through the
        // checks in getInstalledPackage.
        return model != null && isPackageInstalled(model.getPackageName());
    }

    public static boolean isAppInstalled(AdDownloadInfo info) {
        return info != null && isPackageInstalled(info.getPackageName());
    }

    public static boolean isAdAppInstalled(AdDownloadInfo info) {
        return isAppInstalled(info);
    }

    public static int getInstalledVersionCode(Context context, String packageName) {
        PackageInfo info = getInstalledPackage(context, packageName);
        // -1 marks a package that is missing or could not be read.
        return info == null ? -1 : info.versionCode;
    }

    public static int getVersionCode(Context context, String packageName) {
        return getInstalledVersionCode(context, packageName);
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = getInstalledPackage(context, packageName);
        // An installed package with no version name can still return null here; only a missing
        // package gives the empty string.
        return info == null ? "" : info.versionName;
    }

    /** The installed version of {@code packageName}; valid when installed at {@code versionCode} (else {@code versionName}) or later. */
    public static VersionInfo buildVersionInfo(String packageName, int versionCode, String versionName) {
        PackageInfo info = getInstalledPackage(DownloadContext.getContext(), packageName);
        if (info == null) {
            // A missing package reports version code 0 and never counts as valid, whatever version
            // is asked for.
            return new VersionInfo(0, false);
        }
        boolean valid;
        // A positive versionCode decides alone; the name is compared only when the code is 0 or
        // less, and an empty name then accepts any installed version.
        if (versionCode > 0) {
            valid = info.versionCode >= versionCode;
        } else {
            valid = TextUtils.isEmpty(versionName) || compareVersion(info.versionName, versionName) >= 0;
        }
        return new VersionInfo(info.versionCode, valid);
    }

    /** Compares dotted version names part by part (missing parts count as 0). */
    public static int compareVersion(String first, String second) {
        // Null inputs act as having no parts, so null compares equal to "0" and to "0.0".
        String[] a = first == null ? new String[0] : first.split("\\.");
        String[] b = second == null ? new String[0] : second.split("\\.");
        // Parts compare as numbers, not text: "1.10" against "1.9" gives 1 since 10 > 9, and "1.0"
        // against "1" gives 0 because the missing part counts as 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseIntOrZero(a[i]) : 0;
            int y = i < b.length ? parseIntOrZero(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseIntOrZero(String text) {
        try {
            // A part that is not a number, such as "beta" in "2.0.beta", counts as 0, so
            // "2.0.beta" equals "2.0".
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static Signature[] getInstalledSignatures(Context context, String packageName) {
        try {
            // GET_SIGNATURES gives the signing certificates of the installed package; a null
            // context or name, or a missing package, ends in the catch and returns null.
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (Throwable e) {
            return null;
        }
    }

    public static Signature[] getArchiveSignatures(Context context, String path) {
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            // The archive parser may return null for an unreadable file, which is passed on as
            // null just like a throw.
            return info == null ? null : info.signatures;
        } catch (Throwable e) {
            return null;
        }
    }

    /** Same signer set; unknown signatures on either side are not counted as a mismatch. */
    public static boolean signaturesMatch(Signature[] first, Signature[] second) {
        if (first == null || second == null || first.length == 0 || second.length == 0) {
            return true;
        }
        String[] a = new String[first.length];
        String[] b = new String[second.length];
        for (int i = 0; i < a.length; i++) {
            a[i] = first[i].toCharsString();
        }
        for (int i = 0; i < b.length; i++) {
            b[i] = second[i].toCharsString();
        }
        // Both lists are sorted before comparing, so order does not matter but counts do: signers
        // {A,B} match {B,A}, while {A} does not match {A,A}.
        Arrays.sort(a);
        Arrays.sort(b);
        return Arrays.equals(a, b);
    }

    /** The apk file at path holds the given package. */
    public static boolean isApkOfPackage(Context context, String path, String packageName) {
        if (context == null || TextUtils.isEmpty(path) || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
            // The package name inside the archive must equal the given one exactly; a file that is
            // not an apk gives null info and so false.
            return info != null && packageName.equals(info.packageName);
        } catch (Throwable e) {
            return false;
        }
    }

    /** The apk at path is installed already (same package at the same or a newer version), so the file may go. */
    public static boolean isFileUsable(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(path, 0);
            if (archive == null) {
                return false;
            }
            PackageInfo installed = getInstalledPackage(context, archive.packageName);
            // An equal or newer installed versionCode counts: with archive code 5, an installed
            // code 5 or 7 gives true and 4 gives false; a missing package gives false.
            return installed != null && installed.versionCode >= archive.versionCode;
        } catch (Throwable e) {
            return false;
        }
    }

    public static Intent getLaunchIntent(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only then; an app with no launcher entry gives null.
        if (intent != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** The intent the delegate activity opens an app with: what it is handed is the app's package. */
    public static Intent buildUriIntent(Context context, String packageName) {
        return getLaunchIntent(context, packageName);
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            // resolveActivity asks the PackageManager whether any activity would take the intent;
            // none, or any throw, gives false.
            return intent.resolveActivity(context.getPackageManager()) != null;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean canResolve(Context context, Intent intent) {
        return isIntentResolvable(context, intent);
    }

    public static boolean canStartActivity(Context context, Intent intent) {
        return isIntentResolvable(context, intent);
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Drawable getApkIcon(Context context, String path) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(path, 0);
            if (info == null || info.applicationInfo == null) {
                return null;
            }
            // loadIcon reads resources from the application's source paths, so both are pointed at
            // the apk file first.
            info.applicationInfo.sourceDir = path;
            info.applicationInfo.publicSourceDir = path;
            return info.applicationInfo.loadIcon(pm);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return isFileExists(path);
    }

    public static boolean isFileExist(String path) {
        return isFileExists(path);
    }

    /** Free bytes of the volume holding dir, or defaultValue when it cannot be read. */
    public static long getFreeBytesOrDefault(File dir, long defaultValue) {
        try {
            StatFs statFs = new StatFs(dir.getPath());
            // Available blocks count what this app may use rather than all free blocks; both
            // factors are long, so the product is taken as long.
            return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        } catch (Throwable e) {
            // Any failure, such as a null dir or a path StatFs cannot read, returns the caller's
            // default, so callers can pick a value that means unknown.
            return defaultValue;
        }
    }

    public static long getAvailableSpace(File dir, long defaultValue) {
        return getFreeBytesOrDefault(dir, defaultValue);
    }

    public static long getFreeBytes(File dir) {
        return getFreeBytesOrDefault(dir, 0L);
    }

    /** Free bytes of the data volume, or defaultValue. */
    public static long getFreeSpaceOrDefault(long defaultValue) {
        return getFreeBytesOrDefault(Environment.getDataDirectory(), defaultValue);
    }

    public static long getStatValue(long defaultValue) {
        return getFreeSpaceOrDefault(defaultValue);
    }

    public static long getTotalSpace(File dir) {
        try {
            StatFs statFs = new StatFs(dir.getPath());
            return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
        } catch (Throwable e) {
            return 0L;
        }
    }

    /** The installer of the ad's app was started and the app is not installed yet. */
    public static boolean isWaitingInstall(AdDownloadInfo info) {
        // A positive last install time marks that the installer was started; the ad counts as
        // waiting only while its package is still not installed.
        return info != null && info.getLastInstallTime() > 0 && !isAppInstalled(info);
    }

    /** Opens the ad's app when it is installed; false when it could not. */
    public static boolean tryHandle(AdDownloadInfo info) {
        Context context = DownloadContext.getContext();
        // A null info or an app without a launch intent ends here with false, before any start is
        // tried.
        Intent intent = info == null ? null : getLaunchIntent(context, info.getPackageName());
        if (intent == null) {
            return false;
        }
        try {
            // The library context is used, so getLaunchIntent adds FLAG_ACTIVITY_NEW_TASK unless
            // that context is an Activity.
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Forgets the known foreground state so that the next query reads it again. */
    public static void refreshIntentState() {
        // Writes -1 into the shared ForegroundMonitor's field, so every user of that singleton
        // sees the reset.
        ForegroundMonitor.getInstance().foregroundState = -1;
    }
}
