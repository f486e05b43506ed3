/*
 * Starts an ad-linked download and decides how its save path and install handling are set up.
 * addDownload checks the request builder and calls prepareDownloadPath to get a save path and a
 * result code. It adds interceptors based on that code, enqueues the request, then builds an
 * AdDownloadInfo through createDownloadInfo and stores it in DownloadInfoCache.
 * runInstallStrategies then walks a settings array of install strategies, and a start toast is
 * shown only when it returns false. The other static helpers test status codes and model flags, or
 * read single fields out of JSON extras.
 */
package com.ss.android.downloadlib.addownload;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.downloadlib.callback.CleanupOnFailHandler;
import com.ss.android.downloadlib.callback.DownloadedFileHandler;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.DownloadRequestBuilder;
import com.ss.android.socialbase.appdownloader.JsonDownloadInfo;
import com.ss.android.socialbase.appdownloader.check.DownloadRuleChecker;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDownloadHelper {
    /**
     * Returns 0 without enqueueing when the builder is null or has no unique name or context;
     * otherwise returns the id from enqueueDownload. primaryToast only picks the last-resort toast
     * text, used when neither the model nor the settings supply one.
     */
    public static int addDownload(@NonNull AdDownloadBundle task2, boolean primaryToast, DownloadRequestBuilder downloadRequestBuilder) {
        int i;
        if (downloadRequestBuilder == null || TextUtils.isEmpty(downloadRequestBuilder.getUniqueName()) || downloadRequestBuilder.getContext() == null) {
            return 0;
        }

        // Any exception from path preparation, including one from file name resolution, is
        // reported to the monitor and recorded as code 4, so a failure here never stops the
        // enqueue below.
        try  {
            i = prepareDownloadPath(downloadRequestBuilder, downloadRequestBuilder.getUniqueName());
        } catch (Throwable e) {
            DownloadContext.getMonitor().monitorException(e, StringDecoder.decode(""));
            i = 4;
        }
        // The prepareDownloadPath result code is stored on the builder before enqueueing, and only
        // code 0 attaches DownloadedFileHandler; every other code enqueues without it.
        downloadRequestBuilder.setDownloadProgress(i);
        if (i == 0) {
            downloadRequestBuilder.addInterceptor(new DownloadedFileHandler());
        }
        // CleanupOnFailHandler is added only when the builder is not already marked for cleanup on
        // failure.
        if (!downloadRequestBuilder.isCleanupOnFail()) {
            downloadRequestBuilder.addInterceptor(new CleanupOnFailHandler());
        }
        int enqueueDownload = AppDownloadController.getInstance().enqueueDownload(downloadRequestBuilder);
        // The AdDownloadInfo is keyed to the enqueued id and put in the cache before its source
        // and timestamps are set; the last event time becomes now and the last click time is reset
        // to 0.
        AdDownloadInfo createDownloadInfo = createDownloadInfo(task2, enqueueDownload);
        DownloadInfoCache.getInstance().putAdInfo(createDownloadInfo);
        createDownloadInfo.setSource(enqueueDownload);
        createDownloadInfo.setLastEventTime(System.currentTimeMillis());
        createDownloadInfo.setLastClickTime(0L);
        DownloadSettings forSettings = DownloadSettings.forSettings(downloadRequestBuilder.getExtraInfo());
        // When a strategy leads to a successful auto install, the id is returned at once and no
        // start toast is shown.
        if (runInstallStrategies(downloadRequestBuilder, forSettings, enqueueDownload)) {
            return enqueueDownload;
        }
        // Toast text falls back in order: the model's own start toast, then a string from the
        // download settings, then a built-in text chosen by primaryToast.
        if (task2.model.isShowToast()) {
            String startToast = task2.model.getStartToast();
            if (TextUtils.isEmpty(startToast)) {
                startToast = forSettings.getStringOrEmpty(StringDecoder.decode(""));
            }
            if (TextUtils.isEmpty(startToast)) {
                startToast = StringDecoder.decode(primaryToast ? "" : "");
            }
            DownloadContext.getUiFactory().showToast(2, downloadRequestBuilder.getContext(), task2.model, startToast, null, 0);
        }
        return enqueueDownload;

    }

    /**
     * Returns a code, not a path. It gives -1 when the settings lack the needed object or its
     * field is empty, and 0 when an existing redirected save path was applied. It gives 8 when a
     * record exists for the unique name but is not redirected, and 9 when there is no record and
     * the resolved suffix does not match. Otherwise it returns whatever resolveInstallCode gives.
     * str is the unique name passed in by addDownload.
     */
    public static int prepareDownloadPath(DownloadRequestBuilder downloadRequestBuilder, String str) {
        int i;
        DownloadSettings forSettings = DownloadSettings.forSettings(downloadRequestBuilder.getExtraInfo());
        JSONObject object = forSettings.getObject(StringDecoder.decode(""));
        if (object == null || TextUtils.isEmpty(object.optString(StringDecoder.decode("")))) {
            return -1;
        }
        String downloadUrl = downloadRequestBuilder.getUrl();
        String name = downloadRequestBuilder.getName();
        // With no explicit name, one is derived from the unique name, the URL and the user agent.
        if (TextUtils.isEmpty(name)) {
            name = DownloadInstallHelper.resolveFileName(str, downloadUrl, downloadRequestBuilder.getUserAgent(), true);
        }
        // Names longer than 255 characters keep only their last 255; a 300-character name drops
        // its first 45.
        if (name.length() > 255) {
            name = name.substring(name.length() - 255);
        }
        // The description part of the candidate path is built from the URL when there is one, and
        // from the name only when the URL is empty.
        String fileName = TextUtils.isEmpty(downloadUrl) ? name : downloadUrl;
        String savePath = downloadRequestBuilder.getSavePath();
        if (TextUtils.isEmpty(savePath)) {
            savePath = DownloadInstallHelper.getDefaultSavePath();
        }
        // Candidate path: the save path (or the default one), a separator, then the description
        // built from fileName and settings.
        String str2 = StringBuilderUtil.newBuilder(savePath).append(File.separator).append(DownloadInstallHelper.buildDescription(fileName, forSettings)).toString();
        DownloadInfo findDownloadInfo = AppDownloadController.getInstance().findDownloadInfo(downloadRequestBuilder.getContext(), str);
        // An existing redirected record wins: its save path is reused and its stored settings
        // replace the builder's extra info. If that settings string cannot be parsed, the builder
        // keeps its old extra info but the code is still 0.
        if (findDownloadInfo != null && findDownloadInfo.isSavePathRedirected()) {
            i = 0;
            downloadRequestBuilder.setSavePath(findDownloadInfo.getSavePath());
            try {
                downloadRequestBuilder.setExtraInfo(new JSONObject(findDownloadInfo.getDownloadSettingString()));
            } catch (Throwable ignored) {
            }
        } else if (findDownloadInfo == null && StringDecoder.decode("").equalsIgnoreCase(AppDownloadController.getInstance().resolveSuffix(name, downloadRequestBuilder.getUserAgent()))) {
            // With no prior record and a matching suffix, resolveInstallCode sets the code, and
            // the candidate path is applied only when it returns 0.
            i = AppInstallHelper.resolveInstallCode(forSettings);
            if (i == 0) {
                downloadRequestBuilder.setSavePath(str2);
            }
        } else if (findDownloadInfo != null) {
            i = 8;
        } else {
            i = 9;
        }
        return i;
    }

    public static AdDownloadInfo createDownloadInfo(AdDownloadBundle task2, int i) {
        AdDownloadInfo downloadInfo2 = new AdDownloadInfo(task2.model, task2.eventConfig, task2.controller, i);
        DownloadSettings forId = DownloadSettings.forId(i);
        // The int setting for this download id defaults to 1, so the package check runs only when
        // it is set above 1.
        if (forId.getInt(StringDecoder.decode(""), 1) > 1) {
            try {
                String packageName = task2.model.getPackageName();
                if (!TextUtils.isEmpty(packageName)) {
                    boolean installed = false;
                    // getPackageInfo throws for a package that is not installed, and the catch
                    // then leaves the flag untouched. So the wifi-required flag is only ever set
                    // here to true, and an empty package name also leaves it unset.
                    if (DownloadContext.getContext().getPackageManager().getPackageInfo(packageName, 0) != null) {
                        installed = true;
                    }
                    downloadInfo2.setWifiRequired(installed);
                }
            } catch (Throwable ignored) {
            }
        }
        return downloadInfo2;
    }

    public static boolean isIdleOrReady(int i) {
        return i == 0 || i == 1;
    }

    /**
     * Accepts 1 and 2, while isIdleOrReady accepts 0 and 1, so status 1 satisfies both.
     */
    public static boolean isActiveStatus(int i) {
        if (i == 2 || i == 1) {
            return true;
        }
        return false;
    }

    /**
     * Null-safe, unlike isAdDownloadModel and hasClickListener, which call the model directly.
     */
    public static boolean isSpecialModel(DownloadModel downloadModel) {
        return downloadModel != null && downloadModel.getModelType() == 2;
    }

    public static boolean isAdDownloadModel(DownloadModel downloadModel) {
        // All three must hold: the ad flag, the AdDownloadModel subtype and model type 1.
        return downloadModel.isAd() && (downloadModel instanceof AdDownloadModel) && downloadModel.getModelType() == 1;
    }

    public static boolean hasClickListener(DownloadModel downloadModel, IDownloadButtonClickListener iDownloadButtonClickListener) {
        return downloadModel.isAd() && iDownloadButtonClickListener != null;
    }

    /**
     * Returns null for a null info, an empty extra, invalid JSON or a missing key, since optString
     * is given null as its fallback.
     */
    public static String getExtraString(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }
        try {
            String extra = downloadInfo.getExtra();
            if (!TextUtils.isEmpty(extra)) {
                return new JSONObject(extra).optString(StringDecoder.decode(""), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when log extra is empty or not valid JSON, but an empty string when the JSON
     * just lacks the key, because the one-argument optString falls back to an empty string.
     * getLogExtraField below follows the same rules.
     */
    public static String getLogExtraValue(DownloadModel downloadModel) {
        try {
            if (!TextUtils.isEmpty(downloadModel.getLogExtra())) {
                return new JSONObject(downloadModel.getLogExtra()).optString(StringDecoder.decode(""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getLogExtraField(DownloadModel downloadModel) {
        try {
            if (!TextUtils.isEmpty(downloadModel.getLogExtra())) {
                return new JSONObject(downloadModel.getLogExtra()).optString(StringDecoder.decode(""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true only through the auto-install step at the end. A strategy that installs by
     * package or directly only stops the scan, and the result then depends on a type-7 entry seen
     * before that point. i is the enqueued download id handed to tryAutoInstall.
     */
    public static boolean runInstallStrategies(DownloadRequestBuilder downloadRequestBuilder, @NonNull DownloadSettings downloadSettings, int i) {
        JSONArray array = downloadSettings.getArray(StringDecoder.decode(""));
        // A missing or empty strategy array runs nothing, and the caller goes on to show its
        // toast.
        if (array == null || array.length() == 0) {
            return false;
        }
        int length = array.length();
        int i2 = 0;
        JSONObject autoInstallObject = null;
        search:
        while (i2 < length) {
            JSONObject optJSONObject = array.optJSONObject(i2);
            // Entries that are not objects are skipped. An entry is acted on when its type string
            // equals one fixed value, or when DownloadRuleChecker finds its rule conditions
            // satisfied.
            if (optJSONObject != null) {
                String optString = optJSONObject.optString(StringDecoder.decode(""));
                if (StringDecoder.decode("").equals(optString) || DownloadRuleChecker.isRuleSatisfied(optJSONObject)) {
                    // Resolve the strategy type to a handler index.
                    int type = -1;
                    // Matches the type string by hash first and then by equals, so a different
                    // string with a colliding hash leaves type at -1 and the entry is ignored.
                    switch (optString.hashCode()) {
                        case -985763637:
                            if (optString.equals(StringDecoder.decode(""))) {
                                type = 0;
                            }
                            break;
                        case -985763636:
                            if (optString.equals(StringDecoder.decode(""))) {
                                type = 1;
                            }
                            break;
                        case -985763635:
                            if (optString.equals(StringDecoder.decode(""))) {
                                type = 7;
                            }
                            break;
                        case -985763634:
                            if (optString.equals(StringDecoder.decode(""))) {
                                type = 4;
                            }
                            break;
                        case -985763633:
                            if (optString.equals(StringDecoder.decode(""))) {
                                type = 2;
                            }
                            break;
                        case -985763632:
                            if (optString.equals(StringDecoder.decode(""))) {
                                type = 3;
                            }
                            break;
                        case -985763631:
                            if (optString.equals(StringDecoder.decode(""))) {
                                type = 6;
                            }
                            break;
                        case -985763630:
                            if (optString.equals(StringDecoder.decode(""))) {
                                type = 5;
                            }
                            break;
                        default:
                            break;
                    }
                    // Types 0 to 3 try an install by package and type 6 a direct install. A result
                    // code of 0 ends the scan, and any other code moves on to the next entry.
                    // Types 4 and 5 end the scan at once.
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            if (AppInstallHelper.tryInstallByPackage(optJSONObject, downloadSettings).code == 0) {
                                break search;
                            }
                            break;
                        case 4:
                        case 5:
                            break search;
                        case 6:
                            if (AppInstallHelper.tryInstallDirectly(optJSONObject, downloadSettings).code == 0) {
                                break search;
                            }
                            break;
                        // A type-7 entry is only remembered, and a later one replaces it; scanning
                        // continues. For example, [type 7, type 4] keeps the type-7 entry and then
                        // stops, while [type 4, type 7] stops before reaching it and the method
                        // returns false.
                        case 7:
                            autoInstallObject = optJSONObject;
                            break;
                        default:
                            break;
                    }
                }
            }
            i2++;
        }
        // Auto install is tried only when the remembered entry's int field equals 1. Its result
        // becomes the return value, which tells addDownload whether to skip the toast.
        if (autoInstallObject != null && autoInstallObject.optInt(StringDecoder.decode("")) == 1) {
            return AppInstallHelper.tryAutoInstall(AppContextHolder.getAppContext(), null, autoInstallObject, i, new JsonDownloadInfo());
        }
        return false;
    }
}
