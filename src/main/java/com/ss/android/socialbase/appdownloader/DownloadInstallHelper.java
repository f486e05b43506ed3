/*
 * Finds, checks and launches the install of a downloaded APK, and reports the outcome. A call to
 * tryInstall or installWithStrategy reaches startInstall, which runs installFromFile on a
 * background task. installFromFile parses the APK, compares it with any installed copy and then
 * chooses one of three paths: open the installed app, hand the file to a system service, or build
 * and start an installer intent. Integer results mean 1 for started or handled, 2 for blocked or
 * not possible, and 0 for failure. The class also holds size-formatting, file-naming,
 * version-comparison and JSON helpers used by the downloader.
 */
package com.ss.android.socialbase.appdownloader;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.ss.android.socialbase.appdownloader.callback.AppFileUriProvider;
import com.ss.android.socialbase.appdownloader.callback.DownloadConfig;
import com.ss.android.socialbase.appdownloader.callback.DownloadEventListener;
import com.ss.android.socialbase.appdownloader.callback.InstallOptionHandler;
import com.ss.android.socialbase.appdownloader.check.AppDownloadUtils;
import com.ss.android.socialbase.appdownloader.check.parser.ApkPackageParser;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationDispatcher;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInstallHelper {
    /**
     * Shared between tryInstall and setPendingResult, so tryInstall can return the value an
     * install callback sets synchronously.
     */
    public static int pendingResult;
    /**
     * Created once by getNotificationChannelId and reused on later calls, so the channel is
     * registered with the system only once per process.
     */
    public static NotificationChannel notificationChannel;

    /**
     * The flag is chosen by the controller's opt-in state and used for every PackageManager and
     * APK-parser lookup in this class, so installed and parsed package info are read the same way.
     */
    public static int getPackageInfoFlags() {
        return AppDownloadController.getInstance().isOptIn() ? 16384 : 0;
    }

    /**
     * Turns a download status into a smaller code: 0 and unknown statuses give 0, -2 gives 2, 1
     * gives 4, any downloading status or 11 gives 1, and finished statuses give 3. The exact
     * checks come first, so 1 and -2 never reach the DownloadStatus checks.
     */
    public static int mapStatusToCode(int version) {
        if (version == 0) {
            return 0;
        }
        if (version == -2) {
            return 2;
        }
        if (version == 1) {
            return 4;
        }
        if (DownloadStatus.isDownloading(version) || version == 11) {
            return 1;
        }
        if (DownloadStatus.isDownloadOver(version)) {
            return 3;
        }
        return 0;
    }

    /**
     * Adds 0.5 before the int cast so the result rounds to the nearest pixel; for example density
     * 2.75 and 10dp give 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    /**
     * With no option callback, installs directly. Otherwise pendingResult is set to 1 before the
     * handler runs. If the handler calls onProceed before returning, the real install result
     * overwrites it. If it defers, this returns 1 and the later result only updates the static
     * field.
     */
    public static int tryInstall(final Context context, final int downloadId, final boolean fromNotification) {
        InstallOptionHandler optionCallback = AppDownloadController.getInstance().getOptionCallback();
        if (optionCallback == null) {
            return installWithStrategy(context, downloadId, fromNotification);
        }
        DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
        pendingResult = 1;
        optionCallback.handle(downloadInfo, new com.ss.android.socialbase.appdownloader.callback.InstallCallback() {
            @Override
            public void onProceed() {
                setPendingResult(performInstall(context, downloadId, fromNotification));
            }
        });
        return pendingResult;
    }

    /**
     * Installs the file at the given path and returns 1 when something was launched or handed off,
     * 2 when blocked, and 0 on failure. Parse errors are kept, not thrown, so the install check
     * callback can report them as error 2001.
     */
    public static int installFromFile(Context context, int downloadId, boolean fromNotification, DownloadInfo downloadInfo, File file) {
        // For files under the internal data directory, an external command is run on the path
        // first and waited on before parsing. Errors are printed and the process is always
        // destroyed.
        if (file.getPath().startsWith(Environment.getDataDirectory().getAbsolutePath())) {
            Process process = null;
            try {
                try {
                    process = Runtime.getRuntime().exec(StringDecoder.decode("").concat(String.valueOf(file.getAbsolutePath())));
                    process.waitFor();
                    if (process != null) {
                        process.destroy();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (process != null) {
                        process.destroy();
                    }
                }
            } catch (Throwable fatal) {
                if (process != null) {
                    process.destroy();
                }
                throw fatal;
            }
        }
        PackageInfo packageInfo = null;
        Throwable parseError = null;
        try {
            packageInfo = getApkPackageInfo(downloadInfo, file);
            if (packageInfo != null) {
                downloadInfo.setFilePackageName(packageInfo.packageName);
            }
        } catch (Throwable e) {
            parseError = e;
        }
        // The notify callback gets either a BaseException with code 2001 carrying the parse error,
        // or a null error with code 11 when the APK was parsed.
        if (AppDownloadController.getInstance().getNotifyCallback() != null) {
            if (packageInfo == null) {
                BaseException baseException = new BaseException(2001, parseError);
                AppDownloadController.getInstance().getNotifyCallback().onInstallCheck(downloadInfo, baseException, baseException.getErrorCode());
            } else {
                AppDownloadController.getInstance().getNotifyCallback().onInstallCheck(downloadInfo, null, 11);
            }
        }
        // A package name that differs from the download's expected one may be vetoed by the
        // listeners; that counts as blocked (2).
        if (handlePackageMismatch(context, downloadInfo, packageInfo)) {
            return 2;
        }
        // When this setting is on, the parsed package name and version code are cached on the
        // download. isApkInstalled can then check the install after the APK file is gone.
        if (packageInfo != null && DownloadSettings.forId(downloadInfo.getId()).getBoolean(StringDecoder.decode(""))) {
            downloadInfo.getTempCacheData().put(StringDecoder.decode(""), packageInfo.packageName);
            downloadInfo.getTempCacheData().put(StringDecoder.decode(""), Integer.valueOf(packageInfo.versionCode));
        }
        int[] interceptResult = new int[1];
        Intent launchIntentForPackage;
        // If the installed version is at least as new as the APK, the installed app is opened
        // instead of reinstalling. getLaunchIntentForPackage may return null, and that ends in
        // result 0 below.
        if (isInstalledVersionNewer(context, downloadInfo, packageInfo)) {
            launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
        } else {
            // Clicks from a notification skip the service-based install. When the service path
            // starts, a flag is stored in the temp cache and 1 is returned without starting any
            // intent.
            if (!fromNotification && installExistingFile(context, downloadId, file)) {
                downloadInfo.getTempCacheData().put(StringDecoder.decode(""), true);
                return 1;
            }
            launchIntentForPackage = buildInstallIntent(context, downloadInfo, file, fromNotification, interceptResult);
        }
        if (launchIntentForPackage == null) {
            // A null intent means 2 if a listener intercepted the install, and 0 if no Uri or
            // launch intent could be made.
            return interceptResult[0] == 1 ? 2 : 0;
        }
        launchIntentForPackage.addFlags(268435456);
        // The extra is only added for downloads with a positive link mode and this per-download
        // setting equal to 1.
        if (downloadInfo.getLinkMode() > 0 && DownloadSettings.forId(downloadInfo.getId()).getInt(StringDecoder.decode(""), 0) == 1) {
            launchIntentForPackage.putExtra(StringDecoder.decode(""), true);
        }
        // Install strategies may take over the launch; if none does, the intent is started
        // directly.
        if (interceptResult[0] == 0 && AppInstallHelper.handleInstallStrategies(context, downloadInfo, launchIntentForPackage, fromNotification)) {
            return 1;
        }
        return startIntent(context, launchIntentForPackage);
    }

    /**
     * The download adapter gets the first chance to handle the intent. Its exceptions are
     * swallowed so that startActivity still runs. Returns 1 when handled or started and 0 when
     * startActivity throws.
     */
    public static int startIntent(Context context, Intent intent) {
        try {
            if (AppDownloadController.getInstance().getDownloadAdapter() != null
                    && AppDownloadController.getInstance().getDownloadAdapter().handleIntent(intent)) {
                return 1;
            }
        } catch (Throwable ignored) {
        }
        try {
            context.startActivity(intent);
            return 1;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    /**
     * Returns null either when no Uri can be made or when a listener intercepts.
     * interceptResult[0] tells the caller which case it was: 1 for intercepted, 0 otherwise.
     */
    public static Intent buildInstallIntent(Context context, DownloadInfo downloadInfo, @NonNull File file, boolean fromNotification, int[] interceptResult) {
        IDownloadFileUriProvider downloadFileUriProvider = Downloader.getInstance(context).getDownloadFileUriProvider(downloadInfo.getId());
        String downloadPath = AppDownloadController.getInstance().getDownloadPath();
        Uri fileUri = getFileUri(downloadInfo.getId(), downloadFileUriProvider, context, downloadPath, file);
        if (fileUri == null) {
            return null;
        }
        Intent intent = new Intent(StringDecoder.decode(""));
        // On API 24 and above the file is shared through a content Uri, so the intent needs an
        // extra flag before the receiving app can read it.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(1);
        }
        intent.setDataAndType(fileUri, StringDecoder.decode(""));
        DownloadEventListener eventCallback = AppDownloadController.getInstance().getEventCallback();
        // The event callback decides first, but a per-download notification listener, when
        // present, replaces that decision rather than combining with it.
        boolean intercepted = eventCallback != null ? eventCallback.interceptInstall(downloadInfo.getId(), fromNotification) : false;
        DownloadNotificationEventListener downloadNotificationEventListener = Downloader.getInstance(context).getDownloadNotificationEventListener(downloadInfo.getId());
        if (downloadNotificationEventListener != null) {
            intercepted = downloadNotificationEventListener.shouldHandle(fromNotification);
        }
        interceptResult[0] = intercepted ? 1 : 0;
        if (interceptResult[0] != 0) {
            return null;
        }
        return intent;
    }

    /**
     * Returns null for an empty path or name, or a missing file. Otherwise it logs the file's path
     * and length and parses it through the caching getApkPackageInfo.
     */
    public static PackageInfo getPackageInfoFromPath(Context context, DownloadInfo downloadInfo, String savePath, String name) {
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(name)) {
            return null;
        }
        File file = new File(savePath, name);
        if (file.exists()) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("").concat(String.valueOf(file.getPath())).concat(StringDecoder.decode("")).concat(String.valueOf(file.length())));
            return getApkPackageInfo(downloadInfo, file);
        }
        return null;
    }

    /**
     * Parsed info is cached on the DownloadInfo so repeated checks avoid re-reading the APK. A
     * null parse result is also stored, so the next call parses again. Without a DownloadInfo,
     * every call parses.
     */
    public static PackageInfo getApkPackageInfo(DownloadInfo downloadInfo, File file) {
        if (downloadInfo == null) {
            return ApkPackageParser.parsePackageInfo(AppContextHolder.getAppContext(), file, getPackageInfoFlags());
        }
        PackageInfo packageInfo = downloadInfo.getPackageInfo();
        if (packageInfo == null) {
            PackageInfo parsed = ApkPackageParser.parsePackageInfo(AppContextHolder.getAppContext(), file, getPackageInfoFlags());
            downloadInfo.setPackageInfo(parsed);
            return parsed;
        }
        return packageInfo;
    }

    /**
     * A per-download Uri provider takes priority over the global one. Exceptions from either are
     * ignored, so a throwing provider falls through to the default the same way a missing one
     * does.
     */
    public static Uri getFileUri(int downloadId, IDownloadFileUriProvider iDownloadFileUriProvider, Context context, String authority, File file) {
        Uri uri = null;
        if (iDownloadFileUriProvider != null) {
            try {
                uri = iDownloadFileUriProvider.getUriForFile(authority, file.getAbsolutePath());
            } catch (Throwable ignored) {
            }
        } else {
            AppFileUriProvider fileUriProvider = AppDownloadController.getInstance().getFileUriProvider();
            if (fileUriProvider != null) {
                try {
                    uri = fileUriProvider.getUriForFile(downloadId, authority, file.getAbsolutePath());
                } catch (Throwable ignored) {
                }
            }
        }
        // Fall back to the support FileProvider or a plain file Uri.
        if (uri == null) {
            try {
                // Below API 24, or when no authority is configured, a plain file Uri is used.
                // Otherwise FileProvider builds a content Uri. If that throws, for example because
                // the file is outside its configured paths, null is returned.
                uri = (Build.VERSION.SDK_INT < 24 || TextUtils.isEmpty(authority)) ? Uri.fromFile(file) : FileProvider.getUriForFile(context, authority, file);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

    /**
     * Uses the precise format, which the four-argument formatSizeUnit always pairs with the second
     * decimal pattern.
     */
    public static String formatBytes(long size) {
        return formatBytes(size, true);
    }

    /**
     * Divides by the unit size (1 means no division) and formats with one of two decimal patterns
     * chosen by the unit name. The unit is appended with no space, unlike the four-argument
     * overload.
     */
    public static String formatSizeUnit(long size, long unitSize, String unit) {
        StringBuilder sb;
        DecimalFormat decimalFormat;
        double value = size;
        if (unitSize > 1) {
            value /= unitSize;
        }
        if (StringDecoder.decode("").equals(unit)) {
            sb = new StringBuilder();
            decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        } else {
            sb = new StringBuilder();
            decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        }
        sb.append(decimalFormat.format(value));
        sb.append(unit);
        return sb.toString();
    }

    /**
     * Same division as the three-argument version, but a space separates number and unit. The
     * first pattern is used only when precise is false and the unit matches neither of two names;
     * every other case uses the second.
     */
    public static String formatSizeUnit(long size, long unitSize, String unit, boolean precise) {
        StringBuilder sb;
        DecimalFormat decimalFormat;
        double value = size;
        if (unitSize > 1) {
            value /= unitSize;
        }
        if (!precise && !StringDecoder.decode("").equals(unit) && !StringDecoder.decode("").equals(unit)) {
            sb = new StringBuilder();
            decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        } else {
            sb = new StringBuilder();
            decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        }
        sb.append(decimalFormat.format(value));
        sb.append(" ");
        sb.append(unit);
        return sb.toString();
    }

    /**
     * Picks the largest unit, among powers of 1024 from 2^40 down to 1, that does not exceed size.
     * Because the last unit is 1, any size of at least 1 gets a result. For example 1536 fails the
     * first three units, matches 1024, and is formatted as 1.5 with the fourth unit name.
     */
    public static String formatBytes(long size, boolean precise) {
        long[] units = {1099511627776L, 1073741824, 1048576, 1024, 1};
        String[] unitNames = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        // Zero and negative sizes skip the loop and return a fixed prefix with the smallest unit
        // name.
        if (size < 1) {
            return StringDecoder.decode("").concat(unitNames[4]);
        }
        String result = null;
        int index = 0;
        while (true) {
            if (index >= 5) {
                break;
            }
            long unitSize = units[index];
            if (size >= unitSize) {
                result = formatSizeUnit(size, unitSize, unitNames[index], precise);
                break;
            }
            index++;
        }
        return result;
    }

    /**
     * Builds a description from a template stored in the download settings JSON. Returns an empty
     * string when settings or the template are absent.
     */
    public static String buildDescription(String value, DownloadSettings downloadSettings) {
        String template;
        if (downloadSettings != null) {
            JSONObject config = downloadSettings.getObject(StringDecoder.decode(""));
            if (config != null && !TextUtils.isEmpty(template = config.optString(StringDecoder.decode("")))) {
                // A leading marker character is removed before use. If nothing is left, the empty
                // template is returned as it is.
                if (template.startsWith(StringDecoder.decode(""))) {
                    template = template.substring(1);
                }
                if (!TextUtils.isEmpty(template)) {
                    // Templates holding a format token get the value through String.format, and a
                    // bad format keeps the template unchanged. Other templates have the value
                    // appended.
                    if (template.contains(StringDecoder.decode(""))) {
                        try {
                            template = String.format(template, value);
                        } catch (Throwable ignored) {
                        }
                    } else {
                        template = StringBuilderUtil.append(template, value);
                    }
                    // Only the last 255 characters are kept; a 300-character result becomes
                    // substring(45).
                    if (template.length() > 255) {
                        template = template.substring(template.length() - 255);
                    }
                }
                return template;
            }
            return "";
        }
        return "";
    }

    /**
     * Returns an empty string for an empty URL. A last path segment is usable only when it is
     * non-empty and lacks a certain marker. With preferGivenName a non-empty name wins over the
     * segment; otherwise a usable segment wins. A fixed default fills in when neither is
     * available.
     */
    public static String resolveFileName(String url, String name, String source, boolean preferGivenName) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri parse = Uri.parse(url);
        String segmentName = "";
        if (preferGivenName) {
            if (TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(parse.getLastPathSegment()) && !parse.getLastPathSegment().contains(StringDecoder.decode(""))) {
                    name = parse.getLastPathSegment();
                } else {
                    name = StringDecoder.decode("");
                }
            }
        } else {
            if (!TextUtils.isEmpty(parse.getLastPathSegment()) && !parse.getLastPathSegment().contains(StringDecoder.decode(""))) {
                segmentName = parse.getLastPathSegment();
            }
            if (!TextUtils.isEmpty(segmentName)) {
                name = segmentName;
            } else if (TextUtils.isEmpty(name)) {
                name = StringDecoder.decode("");
            }
        }
        // For the default source, a fixed suffix is added to names that do not already end with
        // it.
        if (isDefaultSource(source) && !name.endsWith(StringDecoder.decode(""))) {
            return StringBuilderUtil.concat("", StringBuilderUtil.toBuilder(name));
        }
        return name;
    }

    /**
     * Null or already-finishing activities are left alone, and exceptions from finish are printed
     * rather than thrown.
     */
    public static void finishActivity(Activity activity) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportInstallStatus(DownloadInfo downloadInfo, boolean fromNotification, int result) {
        sendInstallResult(downloadInfo, fromNotification, result);
    }

    /**
     * Rebuilds a download request from the stored DownloadInfo and enqueues it again. verifyFile
     * is passed through, the Wi-Fi-only flag is on if either the stored value or the argument is
     * true, caching is always enabled, and the stored settings string is parsed into JSON, which
     * is null when empty or invalid.
     */
    public static void enqueueDownload(DownloadInfo downloadInfo, boolean verifyFile, boolean onlyWifi) {
        AppDownloadController.getInstance().enqueueDownload(new DownloadRequestBuilder(AppContextHolder.getAppContext(), downloadInfo.getUrl()).setUrl(downloadInfo.getTitle()).setName(downloadInfo.getName()).setSavePath(downloadInfo.getSavePath()).setNeedDelete(downloadInfo.isShowNotification()).setSupportsResume(downloadInfo.isAutoInstallWithoutNotification()).setSilentMode(downloadInfo.isOnlyWifi() || onlyWifi).setCookie(downloadInfo.getExtra()).setUserAgent(downloadInfo.getMimeType()).setDownloadInfoList(downloadInfo.getExtraHeaders()).setCacheEnabled(true).setMaxAttempts(downloadInfo.getRetryCount()).setRetryCount(downloadInfo.getBackUpUrlRetryCount()).setBackupUrls(downloadInfo.getBackUpUrls()).setBufferSize(downloadInfo.getMinProgressTimeMsInterval()).setTimeout(downloadInfo.getMaxProgressCount()).setVerifyFile(verifyFile).setNotifyOnComplete(downloadInfo.isNeedHttpsToHttpRetry()).setChecksum(downloadInfo.getPackageName()).setContentType(downloadInfo.getMd5()).setStartOffset(downloadInfo.getExpectFileLength()).setAllowScan(downloadInfo.isNeedDefaultHttpServiceBackUp()).setShowNotification(downloadInfo.isNeedReuseFirstConnection()).setPausable(downloadInfo.isNeedIndependentProcess()).setEnqueueType(downloadInfo.getEnqueueType()).setBackgroundEnabled(downloadInfo.isForce()).setAutoOpen(downloadInfo.isHeadConnectionAvailable()).setForceRedownload(downloadInfo.isNeedRetryDelay()).setMimeType(downloadInfo.getRetryDelayTimeArray()).setExtraInfo(parseJsonObject(downloadInfo.getDownloadSettingString())).setNotificationTitle(downloadInfo.getIconUrl()).setThreadCount(downloadInfo.getExecutorGroup()).setCleanupOnFail(downloadInfo.isAutoInstall()));
    }

    /**
     * Compares a theme color resource with the first attribute of a style. Any exception,
     * including one before the comparison, gives false. The typed array is recycled on both paths.
     */
    public static boolean isDefaultColorTheme(Context context) {
        if (context == null) {
            return false;
        }
        TypedArray typedArray = null;
        boolean matches = false;
        try {
            int themeColorId = ResourceIds.getThemeColorId();
            int color = context.getResources().getColor(themeColorId);
            typedArray = context.obtainStyledAttributes(ResourceIds.getStyleId(), new int[]{ResourceIds.getColorAttrId(), ResourceIds.getSecondaryAttrId()});
            if (color == typedArray.getColor(0, 0)) {
                matches = true;
            }
            try {
                typedArray.recycle();
            } catch (Throwable ignored) {
            }
            return matches;
        } catch (Throwable e) {
            if (typedArray != null) {
                try {
                    typedArray.recycle();
                } catch (Throwable ignored) {
                }
            }
            return matches;
        }
    }

    /**
     * Tries an install through a system service instead of an installer activity. It is skipped
     * when the setting is at its default of 1, when the ROM checks both fail, or when the target
     * component is missing. Returns true only when startService did not throw.
     */
    public static boolean installExistingFile(Context context, int downloadId, File file) {
        if (DownloadSettings.forId(downloadId).getInt(StringDecoder.decode(""), 1) == 1) {
            return false;
        }
        if (!AppDownloadUtils.isSilentInstallRom() && !AppDownloadUtils.isSilentInstallRomLegacy()) {
            return false;
        }
        if (com.ss.android.socialbase.downloader.sql.ComponentUtils.hasComponent(context, StringDecoder.decode(""), StringDecoder.decode(""))) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), 0);
            bundle.putInt(StringDecoder.decode(""), 256);
            bundle.putString(StringDecoder.decode(""), file.getPath());
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtras(bundle);
            try {
                context.startService(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Also parses the APK on disk when the download has no recorded version code.
     */
    public static boolean isUpToDate(Context context, DownloadInfo downloadInfo) {
        return isUpToDateCheck(context, downloadInfo, true);
    }

    /**
     * A null packageInfo or a matching name is not a mismatch. Otherwise event 8, with the
     * expected and actual package names, goes to the event callback and then to the notification
     * listener. Either can block the install, and the callback's veto returns before the listener
     * is told.
     */
    public static boolean handlePackageMismatch(Context context, DownloadInfo downloadInfo, PackageInfo packageInfo) {
        if (packageInfo == null || packageInfo.packageName.equals(downloadInfo.getPackageName())) {
            return false;
        }
        DownloadEventListener eventCallback = AppDownloadController.getInstance().getEventCallback();
        if (eventCallback != null) {
            eventCallback.onEvent(downloadInfo.getId(), 8, downloadInfo.getPackageName(), packageInfo.packageName, "");
            if (eventCallback.shouldIntercept()) {
                return true;
            }
        }
        DownloadNotificationEventListener downloadNotificationEventListener = Downloader.getInstance(context).getDownloadNotificationEventListener(downloadInfo.getId());
        if (downloadNotificationEventListener != null) {
            downloadNotificationEventListener.onNotificationEvent(8, downloadInfo, packageInfo.packageName, "");
            DownloadConfig config = AppDownloadController.getInstance().getDownloadConfig();
            if ((config instanceof com.ss.android.socialbase.appdownloader.callback.BaseDownloadConfig)
                    && ((com.ss.android.socialbase.appdownloader.callback.BaseDownloadConfig) config).shouldBlockInstall()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the installed copy is at least as new as the APK, and false when the APK
     * is unparsed or the package is not installed. The APK's version code is recorded on the
     * download as a side effect.
     */
    public static boolean isInstalledVersionNewer(Context context, DownloadInfo downloadInfo, PackageInfo packageInfo, boolean strict) {
        if (packageInfo == null) {
            return false;
        }
        String packageName = packageInfo.packageName;
        int versionCode = packageInfo.versionCode;
        if (downloadInfo != null) {
            downloadInfo.setAppVersionCode(versionCode);
        }
        PackageInfo installedInfo = null;
        try {
            installedInfo = context.getPackageManager().getPackageInfo(packageName, getPackageInfoFlags());
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (installedInfo == null) {
            return false;
        }
        int installedVersionCode = installedInfo.versionCode;
        // Strict mode, or the per-download setting equal to 1, needs the installed version to be
        // strictly higher. By default equal also counts: APK 100 against installed 100 is true by
        // default and false in strict mode.
        if (strict) {
            return versionCode < installedVersionCode;
        }
        if (downloadInfo != null && DownloadSettings.forId(downloadInfo.getId()).getInt(StringDecoder.decode(""), 0) == 1) {
            return versionCode < installedVersionCode;
        }
        return versionCode <= installedVersionCode;
    }

    /**
     * Checks that the given package is installed at exactly the version of this download. Any
     * exception, such as a null DownloadInfo, gives false.
     */
    public static boolean isApkInstalled(Context context, DownloadInfo downloadInfo, String packageName) {
        boolean installed = false;
        if (context == null) {
            return false;
        }
        try {
            File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
            PackageInfo packageInfo = null;
            // With the APK present, its package name must equal packageName and its version code
            // must equal the installed one.
            if (file.exists()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("").concat(String.valueOf(downloadInfo.getName())).concat(StringDecoder.decode("")).concat(String.valueOf(file.length())).concat(StringDecoder.decode("")).concat(String.valueOf(downloadInfo.getUrl())));
                PackageInfo apkPackageInfo = getApkPackageInfo(downloadInfo, file);
                if (apkPackageInfo == null) {
                    return false;
                }
                if (!apkPackageInfo.packageName.equals(packageName)) {
                    return false;
                }
                int versionCode = apkPackageInfo.versionCode;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(packageName, getPackageInfoFlags());
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (packageInfo == null || versionCode != packageInfo.versionCode) {
                    return installed;
                }
            } else {
                // Without the APK, the check falls back to the name and version cached by
                // installFromFile, and only when the same setting that enabled caching is on.
                if (!DownloadSettings.forId(downloadInfo.getId()).getBoolean(StringDecoder.decode(""))) {
                    return installed;
                }
                String cachedPackageName = com.ss.android.socialbase.downloader.sql.DownloadUtils.castToStringOrDefault(downloadInfo.getTempCacheData().get(StringDecoder.decode("")), null);
                int cachedVersionCode = com.ss.android.socialbase.downloader.sql.DownloadUtils.castToIntOrDefault(downloadInfo.getTempCacheData().get(StringDecoder.decode("")), 0);
                if (cachedPackageName == null || TextUtils.isEmpty(cachedPackageName)) {
                    return false;
                }
                if (!cachedPackageName.equals(packageName)) {
                    return false;
                }
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(packageName, getPackageInfoFlags());
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (packageInfo == null || cachedVersionCode != packageInfo.versionCode) {
                    return installed;
                }
            }
            installed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * Compares the download's recorded version code with the installed package and returns false
     * when the package is not installed. With no recorded code (0 or less) and checkApkFile set,
     * the APK on disk is parsed instead.
     */
    public static boolean isUpToDateCheck(Context context, DownloadInfo downloadInfo, boolean checkApkFile) {
        if (downloadInfo == null) {
            return false;
        }
        String packageName = downloadInfo.getPackageName();
        int appVersionCode = downloadInfo.getAppVersionCode();
        if (appVersionCode <= 0 && checkApkFile) {
            return isInstalledApk(context, downloadInfo);
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, getPackageInfoFlags());
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (packageInfo == null) {
            return false;
        }
        // With this setting equal to 1 the installed version must be strictly higher; otherwise
        // equal versions also count as up to date.
        if (DownloadSettings.forId(downloadInfo.getId()).getInt(StringDecoder.decode(""), 0) == 1) {
            if (appVersionCode < packageInfo.versionCode) {
                return true;
            }
        } else if (appVersionCode <= packageInfo.versionCode) {
            return true;
        }
        return false;
    }

    /**
     * Matches when the stored package name is equal, or, failing that, when the APK file on disk
     * belongs to that package and its version is the one installed.
     */
    public static boolean matchesPackage(DownloadInfo downloadInfo, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return (!TextUtils.isEmpty(downloadInfo.getPackageName()) && packageName.equals(downloadInfo.getPackageName())) || (!TextUtils.isEmpty(downloadInfo.getName()) && isApkInstalled(AppContextHolder.getAppContext(), downloadInfo, packageName));
    }

    /**
     * Malformed JSON is printed and treated as false, as is a missing key.
     */
    public static boolean isJsonFlagTrue(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            if (new JSONObject(json).optBoolean(StringDecoder.decode(""), false)) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stores the result for tryInstall and returns it unchanged so it can be used inline.
     */
    public static int setPendingResult(int result) {
        pendingResult = result;
        return result;
    }

    /**
     * Runs only for downloads with a matching MIME type, a save path, a name and an existing file.
     * The install itself runs on a background task and this returns 1 at once, meaning queued. The
     * real result is reported later through reportInstallStatus. Every other case reports and
     * returns 2.
     */
    public static int startInstall(final Context context, final int downloadId, final boolean fromNotification) {
        final DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
        if (downloadInfo != null && StringDecoder.decode("").equals(downloadInfo.getMimeType())
                && !TextUtils.isEmpty(downloadInfo.getSavePath()) && !TextUtils.isEmpty(downloadInfo.getName())) {
            final File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
            if (file.exists()) {
                AppContextHolder.submit(new Runnable() {
                    @Override
                    public void run() {
                        // The receiver is registered before installing so it is in place when the
                        // install outcome arrives.
                        AppDownloadController.getInstance().registerDelayedReceiver();
                        int result = installFromFile(context, downloadId, fromNotification, downloadInfo, file);
                        // The install finish listener hears only about launches that returned 1.
                        if (result == 1 && AppDownloadController.getInstance().getInstallFinishListener() != null) {
                            AppDownloadController.getInstance().getInstallFinishListener().onInstallerLaunch(downloadInfo, null);
                        }
                        reportInstallStatus(downloadInfo, fromNotification, result);
                    }
                });
                return 1;
            }
        }
        sendInstallResult(downloadInfo, fromNotification, 2);
        return 2;
    }

    /**
     * Returns the cached version code when it is positive. Otherwise it parses the APK and caches
     * the code it finds. Parse failures and missing inputs give 0.
     */
    public static int resolveAppVersionCode(Context context, DownloadInfo downloadInfo) {
        if (context != null && downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getSavePath())
                && !TextUtils.isEmpty(downloadInfo.getName())) {
            int appVersionCode = downloadInfo.getAppVersionCode();
            if (appVersionCode > 0) {
                return appVersionCode;
            }
            try {
                PackageInfo packageInfo = getPackageInfoFromPath(context, downloadInfo, downloadInfo.getSavePath(), downloadInfo.getName());
                if (packageInfo != null) {
                    int versionCode = packageInfo.versionCode;
                    downloadInfo.setAppVersionCode(versionCode);
                    return versionCode;
                }
            } catch (Throwable ignored) {
            }
        }
        return 0;
    }

    public static String getDefaultSavePath() {
        return com.ss.android.socialbase.downloader.sql.DownloadUtils.getGlobalSaveDirPath();
    }

    /**
     * Same unit search as formatBytes, but the result comes from the three-argument
     * formatSizeUnit, with no space before the unit.
     */
    public static String formatSize(long size) {
        long[] units = {1099511627776L, 1073741824, 1048576, 1024, 1};
        String[] unitNames = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        if (size < 1) {
            return StringDecoder.decode("").concat(unitNames[4]);
        }
        String result = null;
        for (int index = 0; index < 5; index++) {
            long unitSize = units[index];
            if (size >= unitSize) {
                result = formatSizeUnit(size, unitSize, unitNames[index]);
                break;
            }
        }
        return result;
    }

    /**
     * Returns the channel id string even when channel creation failed, since exceptions are only
     * printed. Channels are only supported on API 26 and above.
     */
    @TargetApi(26)
    public static String getNotificationChannelId(@NonNull Context context) {
        try {
            if (notificationChannel == null) {
                // Importance 3, with sound and badge turned off before the channel is registered.
                notificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), 3);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                ((NotificationManager) context.getSystemService(StringDecoder.decode("")))
                        .createNotificationChannel(notificationChannel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return StringDecoder.decode("");
    }

    /**
     * Reports the install result to the monitor with the source (1 for a notification click, 2
     * otherwise), the result code and the parsed file package name. JSON errors leave the event
     * partly filled but it is still sent.
     */
    public static void sendInstallResult(DownloadInfo downloadInfo, boolean fromNotification, int result) {
        if (downloadInfo == null) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(""), fromNotification ? 1 : 2);
            event.put(StringDecoder.decode(""), result);
            event.put(StringDecoder.decode(""), downloadInfo.getFilePackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppContextHolder.getMonitorReporter().onEvent(downloadInfo.getId(), StringDecoder.decode(""), event);
    }

    /**
     * Uses the non-strict comparison, so an equal installed version counts as newer.
     */
    public static boolean isInstalledVersionNewer(Context context, DownloadInfo downloadInfo, PackageInfo packageInfo) {
        return isInstalledVersionNewer(context, downloadInfo, packageInfo, false);
    }

    /**
     * True when the first key is true or the second key is explicitly false. The second key
     * defaults to true, so a missing key does not count.
     */
    public static boolean hasJsonFlags(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(json);
            return object.optBoolean(StringDecoder.decode(""), false)
                    || !object.optBoolean(StringDecoder.decode(""), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int performInstall(Context context, int downloadId, boolean fromNotification) {
        return installWithStrategy(context, downloadId, fromNotification);
    }

    public static List<String> getDefaultValues() {
        ArrayList<String> list = new ArrayList<>(2);
        list.add(StringDecoder.decode(""));
        list.add(StringDecoder.decode(""));
        return list;
    }

    /**
     * Parses the APK at the download's save path and name, and is true when the installed copy is
     * at least as new. Missing context, info, path or name gives false.
     */
    public static boolean isInstalledApk(Context context, DownloadInfo downloadInfo) {
        if (context != null && downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getSavePath())
                && !TextUtils.isEmpty(downloadInfo.getName())) {
            return isInstalledVersionNewer(context, downloadInfo, getPackageInfoFromPath(context, downloadInfo, downloadInfo.getSavePath(), downloadInfo.getName()));
        }
        return false;
    }

    public static boolean isDefaultSource(String source) {
        return !TextUtils.isEmpty(source) && source.equals(StringDecoder.decode(""));
    }

    /**
     * May first cancel the download's notification, and always finishes any activity held by
     * UnknownSourceGuard. With the guard setting equal to 1, the guard handles the install
     * request; otherwise startInstall runs directly.
     */
    public static int installWithStrategy(Context context, int downloadId, boolean fromNotification) {
        if (DownloadSettings.forId(downloadId).getIntDefault(StringDecoder.decode("")) == 1) {
            NotificationDispatcher.getInstance().removeAndCancel(downloadId);
        }
        finishActivity(UnknownSourceGuard.getInstance().takeActivity());
        if (DownloadSettings.forId(downloadId).getInt(StringDecoder.decode(""), 0) == 1) {
            return UnknownSourceGuard.getInstance().requestInstall(context, downloadId, fromNotification);
        }
        return startInstall(context, downloadId, fromNotification);
    }

    /**
     * Returns null for an empty string or invalid JSON, and never throws.
     */
    public static JSONObject parseJsonObject(String json) {
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                jsonObject = new JSONObject(json);
            } catch (Throwable ignored) {
            }
        }
        return jsonObject;
    }
}
