package com.ss.android.downloadlib.jump;

import app.widget.core.MessageBuilder;
import app.widget.core.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.util.UriUtils;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.DownloadEventHub;
import com.ss.android.downloadlib.TaskExecutors;
import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.AddDownloadHelper;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.DownloadResult;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.downloadlib.control.AdDownloadHelper;
import com.ss.android.downloadlib.control.DownloadRouter;
import com.ss.android.downloadlib.control.UriValidator;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.ipc.DownloadRequest;
import com.ss.android.downloadlib.ipc.DownloadServiceClient;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.socialbase.appdownloader.check.AppDownloadUtils;
import com.ss.android.socialbase.appdownloader.check.DownloadRuleChecker;
import com.ss.android.socialbase.appdownloader.check.InstallPathUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppJumpHelper {

    public static final String LOG_TAG = "";

    public static Intent buildDeepLinkIntent(Context context, LossReasonMapper adModel, String packageName, int type, String openUrl) {
        if (!adModel.isAd() || adModel.getController() == null || adModel.getController().getDownloadMode() != 2 || adModel.getModel() == null) {
            return null;
        }
        boolean deepLinkOpen = DownloadSettingsUtils.getAdSettings(adModel).getInt(StringDecoder.decode(""), 0) == 1;
        if (!deepLinkOpen) {
            return null;
        }
        String deepLinkUrl = AddDownloadHelper.getLogExtraValue(adModel.getModel());
        String webUrl = AddDownloadHelper.getLogExtraField(adModel.getModel());
        final Intent intent = new Intent();
        intent.setClassName(packageName, StringDecoder.decode(""));
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        if (!TextUtils.isEmpty(deepLinkUrl) && resolveInfo != null) {
            intent.putExtra(StringDecoder.decode(""), deepLinkUrl);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (!TextUtils.isEmpty(webUrl)) {
                intent.putExtra(StringDecoder.decode(""), webUrl);
            }
            if (type == 2 && !TextUtils.isEmpty(openUrl)) {
                intent.putExtra(StringDecoder.decode(""), openUrl);
            }
            return intent;
        }
        return null;
    }

    public static DownloadResult startIntentWithResult(Context context, Intent intent, LossReasonMapper adModel, boolean isDeepLinkFailover, String openUrl) {
        if (context == null) {
            context = DownloadContext.getContext();
        }
        if (!IntentUtils.canStartActivity(context, intent)) {
            return new DownloadResult(2, 24);
        }
        int appLifeCycle = DownloadContext.getSettings().optInt(StringDecoder.decode(""));
        if (appLifeCycle != 0 || DownloadContext.getAppStatusProvider() == null || !DownloadContext.getAppStatusProvider().isAppInBackground() || Build.VERSION.SDK_INT < 26 || !adModel.isNewActivityEnabled() || isDeepLinkFailover) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                AdLogger adLogger = AdLogger.getInstance();
                if (isDeepLinkFailover) {
                    adLogger.logError(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                    return new DownloadResult(9);
                }
                adLogger.logError(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                return new DownloadResult(2);
            }
        } else {
            TTDelegateActivity.startUrlAd(openUrl, adModel);
        }
        return new DownloadResult(1);
    }

    public static DownloadResult openUri(Context context, Uri uri) {
        if (AppDownloadUtils.isAnySchemeAllowed() || (context != null && uri != null && StringDecoder.decode("").equals(uri.getScheme()))) {
            try {
                String packageName = AppDownloadUtils.getJumpPackageName();
                Intent intent;
                if (AppDownloadUtils.isSchemeRewriteRom() && (TextUtils.isEmpty(packageName) || !IntentUtils.isAppInstalled(context, packageName))) {
                    packageName = StringDecoder.decode("");
                    Uri.Builder builder = uri.buildUpon();
                    builder.scheme(StringDecoder.decode(""));
                    intent = new Intent(StringDecoder.decode(""), builder.build());
                } else {
                    intent = new Intent(StringDecoder.decode(""), uri);
                }
                if (!IntentUtils.isIntentResolvable(context, intent)) {
                    return new DownloadResult(6, 13);
                }
                if (IntentUtils.isAppInstalled(context, packageName) && !AppDownloadUtils.isDirectLaunchRom()) {
                    intent.setPackage(packageName);
                }
                if (DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""))) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (DownloadSettings.getDefault().getIntDefault(StringDecoder.decode("")) == 1) {
                    ExceptionLogger.getInstance().logErrorMessage(false, StringDecoder.decode(""));
                    return new DownloadResult(6, 25);
                }
                intent.putExtra(StringDecoder.decode(""), true);
                context.startActivity(intent);
                return new DownloadResult(5);
            } catch (Exception e) {
                return new DownloadResult(6, 14);
            }
        }
        return new DownloadResult(6, 12);
    }

    public static DownloadResult openUriDelayed(final Context context, Uri uri, AdDownloadBundle downloadTask2) {
        if (context == null || !UriValidator.isValid(uri)) {
            return new DownloadResult(6, 12);
        }
        try {
            final Intent intent = new Intent(StringDecoder.decode(""), uri);
            if (!IntentUtils.isIntentResolvable(context, intent)) {
                return new DownloadResult(6, 13);
            }
            final String packageName = AppDownloadUtils.getJumpPackageName();
            if (IntentUtils.isAppInstalled(context, packageName)) {
                intent.setPackage(packageName);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (DownloadSettings.getDefault().getIntDefault(StringDecoder.decode("")) == 1 && StringDecoder.decode("").equals(DownloadContext.getAppInfo().appId)) {
                ExceptionLogger.getInstance().logErrorMessage(false, StringDecoder.decode(""));
                return new DownloadResult(6, 25);
            }
            intent.putExtra(StringDecoder.decode(""), true);
            final long launchFinishBuffer = DownloadContext.getSettings().optLong(StringDecoder.decode(""), 1000);
            if (launchFinishBuffer > 0 && downloadTask2 != null && downloadTask2.info != null && !downloadTask2.info.isSilent()) {
                DownloadEventHub.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        DownloadContext.getUiFactory().showToast(8, DownloadContext.getContext(), null, StringDecoder.decode(""), null, 0);
                    }
                });
            }
            // the activity is started only after the configured delay
            TaskExecutors.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            }, launchFinishBuffer);
            return new DownloadResult(5);
        } catch (Exception e) {
            return new DownloadResult(6, 14);
        }
    }

    public static boolean tryStartIntent(@NonNull Activity activity, Uri uri) {
        final Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        intent.putExtra(StringDecoder.decode(""), true);
        String packageName = AppDownloadUtils.getJumpPackageName();
        if (IntentUtils.isAppInstalled(DownloadContext.getContext(), packageName)) {
            intent.setPackage(packageName);
        }
        if (!IntentUtils.isIntentResolvable(DownloadContext.getContext(), intent)) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            ExceptionLogger.getInstance().logError(e, StringDecoder.decode(""));
        }
        return false;
    }

    public static boolean tryStartView(Context context, String openUrl) {
        if (context == null) {
            return false;
        }
        try {
            Uri uri = Uri.parse(openUrl);
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), openUrl);
            intent.putExtra(StringDecoder.decode(""), true);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean tryStartUri(@NonNull Activity activity, Uri uri) {
        final Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        intent.putExtra(StringDecoder.decode(""), true);
        String packageName = AppDownloadUtils.getJumpPackageName();
        if (IntentUtils.isAppInstalled(DownloadContext.getContext(), packageName)) {
            intent.setPackage(packageName);
        }
        if (!IntentUtils.isIntentResolvable(DownloadContext.getContext(), intent)) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            ExceptionLogger.getInstance().logError(e, StringDecoder.decode(""));
        }
        return false;
    }

    public static DownloadResult openDownloadFallback(String openUrl, LossReasonMapper adModel) {
        if (TextUtils.isEmpty(openUrl)) {
            return new DownloadResult(2, 21);
        }
        final Context context = DownloadContext.getContext();
        Intent intent = null;
        String packageName = adModel.getModel().getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            AdLogger.getInstance().logDebug(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode(""));
            intent = buildDeepLinkIntent(context, adModel, packageName, 2, openUrl);
            if (intent != null) {
                DownloadResult downloadResult = startIntentWithResult(context, intent, adModel, true, openUrl);
                if (downloadResult.getType() == 1) {
                    return downloadResult;
                }
            }
        }
        intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.parse(openUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), openUrl);
        intent.putExtra(StringDecoder.decode(""), true);
        if (DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""))) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return startIntentWithResult(context, intent, adModel, false, openUrl);
    }

    public static DownloadResult openDownloadTarget(@NonNull AdDownloadInfo downloadInfo, String openUrl, String deepLink) {
        DownloadResult downloadResult = openDownloadFallback(openUrl, downloadInfo);
        if (!AdDownloadHelper.isSettingEnabledA(downloadInfo)) {
            return downloadResult;
        }
        if (downloadResult.getType() == 2) {
            return openDownloadUrl(deepLink, downloadInfo);
        }
        return downloadResult;
    }

    public static boolean tryStartUriFallback(@NonNull Activity activity, Uri uri) {
        final Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        intent.putExtra(StringDecoder.decode(""), true);
        String packageName = AppDownloadUtils.getJumpPackageName();
        if (IntentUtils.isAppInstalled(DownloadContext.getContext(), packageName)) {
            intent.setPackage(packageName);
        }
        if (!IntentUtils.isIntentResolvable(DownloadContext.getContext(), intent)) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            ExceptionLogger.getInstance().logError(e, StringDecoder.decode(""));
        }
        return false;
    }

    public static void reportJumpStats(AdDownloadBundle downloadTask2, JSONObject eventObject, int result, int jumpType, String detail) {
        String eventName = StringDecoder.decode("");
        IntentUtils.putSafely(eventObject, StringDecoder.decode(""), Integer.valueOf(result));
        IntentUtils.putSafely(eventObject, StringDecoder.decode(""), Integer.valueOf(jumpType));
        IntentUtils.putSafely(eventObject, StringDecoder.decode(""), detail);
        IntentUtils.putSafely(eventObject, AppDownloadUtils.getJumpPackageName(), Integer.valueOf(IntentUtils.getVersionCode(DownloadContext.getContext(), AppDownloadUtils.getJumpPackageName())));
        AdEventReporter.getInstance().sendExtraEvent(eventName, eventObject, downloadTask2);
    }

    public static boolean tryStartWithParams(@NonNull Activity activity, @NonNull String str, @NonNull HashMap<String, String> hashMap) {
        final Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.parse(StringDecoder.decode("") + str));
        intent.putExtra(StringDecoder.decode(""), true);
        intent.putExtra(StringDecoder.decode(""), hashMap);
        String packageName = AppDownloadUtils.getJumpPackageName();
        if (IntentUtils.isAppInstalled(DownloadContext.getContext(), packageName)) {
            intent.setPackage(packageName);
        }
        if (!IntentUtils.isIntentResolvable(DownloadContext.getContext(), intent)) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            ExceptionLogger.getInstance().logError(e, StringDecoder.decode(""));
        }
        return false;
    }

    public static boolean handleJumpResult(Context context, AdDownloadBundle downloadTask2, String url, JSONObject eventObject, boolean reportOpen, int openType) {
        IntentUtils.putSafely(eventObject, StringDecoder.decode(""), Integer.valueOf(downloadTask2.getDownloadScene()));
        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), eventObject, downloadTask2);
        DownloadResult openResult = openUri(context, Uri.parse(url));
        String eventName = IntentUtils.firstNonEmpty(new String[]{openResult.getMessage(), StringDecoder.decode("")});
        switch (openResult.getType()) {
            case 5:
                DownloadRouter.handleInstall(eventName, eventObject, downloadTask2, true);
                break;
            case 7:
                break;
            case 6:
                IntentUtils.putSafely(eventObject, StringDecoder.decode(""), Integer.valueOf(openResult.getCode()));
                IntentUtils.putSafely(eventObject, StringDecoder.decode(""), Integer.valueOf(downloadTask2.getDownloadScene()));
                AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), eventObject, downloadTask2);
                return false;
            default:
                return false;
        }
        if (reportOpen) {
            AdEventReporter.getInstance().sendClickEvent(downloadTask2.id, openType);
        }
        return true;
    }

    public static DownloadResult openWithFallback(Context context, String openUrl, LossReasonMapper adModel) {
        Intent deepLinkIntent = buildDeepLinkIntent(context, adModel, openUrl, 1, null);
        if (deepLinkIntent != null) {
            AdLogger adLogger = AdLogger.getInstance();
            adLogger.logDebug(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode(""));
            DownloadResult deepLinkResult = launchIntent(deepLinkIntent, true, context, openUrl, adModel);
            if (deepLinkResult.getType() == 3) {
                return deepLinkResult;
            }
        }
        Intent appIntent = IntentUtils.getLaunchIntent(context, openUrl);
        if (appIntent == null) {
            return new DownloadResult(4, 22);
        }
        return launchIntent(appIntent, false, context, openUrl, adModel);
    }

    public static DownloadResult openDownloadUrl(String openUrl, LossReasonMapper adModel) {
        return openWithFallback(DownloadContext.getContext(), openUrl, adModel);
    }

    public static DownloadResult launchIntent(Intent intent, boolean isDeepLink, Context context, String str, LossReasonMapper adModel) {
        int appLifeCycle = DownloadContext.getSettings().optInt(StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= 26 && appLifeCycle == 1 && DownloadContext.getAppStatusProvider() != null && DownloadContext.getAppStatusProvider().isAppInBackground() && adModel.isNewActivityEnabled() && !isDeepLink) {
            TTDelegateActivity.startUrlWithAd(str, adModel);
            return new DownloadResult(3);
        }
        intent.putExtra(StringDecoder.decode(""), true);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            if (isDeepLink) {
                AdLogger.getInstance().logError(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                return new DownloadResult(8, 23);
            }
            AdLogger.getInstance().logError(LOG_TAG, StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            return new DownloadResult(4, 23);
        }
        return new DownloadResult(3);
    }

    public static void jumpToWebPage(@NonNull Activity activity, String url, long downloadId) {
        AdDownloadBundle downloadTask2 = DownloadInfoCache.getInstance().buildBundle(downloadId);
        JSONObject eventObject = new JSONObject();
        JSONObject settings = DownloadContext.getSettings();
        String secret = settings.optString(StringDecoder.decode(""));
        String firstValue = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
        String secondValue = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        if (!(TextUtils.isEmpty(firstValue) || TextUtils.isEmpty(secondValue))) {
            builder.append(url);
            builder.append(StringDecoder.decode(""));
            builder.append(firstValue);
            builder.append(StringDecoder.decode(""));
            builder.append(secondValue);
        }
        if (tryStartUriFallback(activity, Uri.parse(builder.toString()))) {
            reportJumpStats(downloadTask2, eventObject, -1, 10, MessageBuilder.build("", new StringBuilder(), url));
            DownloadRouter.handleInstall(StringDecoder.decode(""), eventObject, downloadTask2, true);
            return;
        }
        reportJumpStats(downloadTask2, eventObject, 2, 10, MessageBuilder.build("", new StringBuilder(), url));
        DownloadRouter.handleStatus(openUri(activity, Uri.parse(StringDecoder.decode("") + url)), downloadTask2, true);
    }

    public static void jumpToDeepLink(@NonNull Activity activity, String scheme, long downloadId, String url) {
        AdDownloadBundle downloadTask2 = DownloadInfoCache.getInstance().buildBundle(downloadId);
        JSONObject eventObject = new JSONObject();
        JSONObject settings = DownloadContext.getSettings();
        String secret = settings.optString(StringDecoder.decode(""));
        String paramName = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(StringDecoder.decode("")).authority(StringDecoder.decode("")).appendQueryParameter(StringDecoder.decode(""), scheme);
        if (!TextUtils.isEmpty(paramName)) {
            builder.appendQueryParameter(paramName, url);
        }
        if (tryStartUri(activity, builder.build())) {
            reportJumpStats(downloadTask2, eventObject, -1, 8, MessageBuilder.build("", new StringBuilder(), scheme));
            DownloadRouter.handleInstall(StringDecoder.decode(""), eventObject, downloadTask2, true);
            return;
        }
        reportJumpStats(downloadTask2, eventObject, 2, 8, MessageBuilder.build("", new StringBuilder(), scheme));
        DownloadRouter.handleStatus(openUri(activity, Uri.parse(StringDecoder.decode("") + scheme)), downloadTask2, true);
    }

    public static void jumpWithParams(@NonNull Activity activity, String scheme, long downloadId, String parseKey, String eventJson) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(eventJson);
        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }
        AdDownloadBundle downloadTask2 = DownloadInfoCache.getInstance().buildBundle(downloadId);
        try {
            JSONObject settings = DownloadContext.getSettings();
            String secret = settings.optString(StringDecoder.decode(""));
            boolean ruleMatched = DownloadRuleChecker.checkApp(settings, activity, InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret));
            HashMap params = IntentUtils.toHashMap(new JSONObject(parseKey));
            if (!ruleMatched || params.isEmpty() || !tryStartWithParams(activity, scheme, params)) {
                int result = 3;
                if (ruleMatched) {
                    result = params.isEmpty() ? 1 : 2;
                }
                reportJumpStats(downloadTask2, jsonObject, result, 5, StringDecoder.decode("") + scheme);
                DownloadRouter.handleStatus(openUri(activity, Uri.parse(StringDecoder.decode("") + scheme)), downloadTask2, true);
                return;
            }
            reportJumpStats(downloadTask2, jsonObject, -1, 5, StringDecoder.decode("") + scheme);
            DownloadRouter.handleInstall(StringDecoder.decode(""), jsonObject, downloadTask2, true);
        } catch (Exception e2) {
            DownloadRouter.handleStatus(openUri(DownloadContext.getContext(), Uri.parse(StringDecoder.decode("") + scheme)), downloadTask2, true);
            reportJumpStats(downloadTask2, jsonObject, 4, 5, MessageBuilder.build("", new StringBuilder(), scheme));
        }
    }

    public static void jumpWithTrackingParams(@NonNull Activity activity, String url, long downloadId, String trackingValue) {
        AdDownloadBundle downloadTask2 = DownloadInfoCache.getInstance().buildBundle(downloadId);
        JSONObject eventObject = new JSONObject();
        JSONObject settings = DownloadContext.getSettings();
        String secret = settings.optString(StringDecoder.decode(""));
        String trackingName = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
        String extraName = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
        String extraValue = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(StringDecoder.decode("")).authority(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(trackingName)) {
            builder.appendQueryParameter(trackingName, trackingValue);
        }
        if (!(TextUtils.isEmpty(extraName) || TextUtils.isEmpty(extraValue))) {
            builder.appendQueryParameter(extraName, extraValue);
        }
        if (tryStartIntent(activity, builder.build())) {
            reportJumpStats(downloadTask2, eventObject, -1, 9, MessageBuilder.build("", new StringBuilder(), url));
            DownloadRouter.handleInstall(StringDecoder.decode(""), eventObject, downloadTask2, true);
            return;
        }
        reportJumpStats(downloadTask2, eventObject, 2, 9, MessageBuilder.build("", new StringBuilder(), url));
        DownloadRouter.handleStatus(openUri(activity, Uri.parse(StringDecoder.decode("") + url)), downloadTask2, true);
    }

    public static String extractValue(String inputStr) {
        return extractSegment(inputStr);
    }

    public static String getLastPathSegment(String scheme) {
        return getPathTail(scheme);
    }

    public static void openDelegateActivity(Context context, AdDownloadBundle downloadTask2, String str) {
        JSONObject eventObject = new JSONObject();
        try {
            TTDelegateActivity.startDownloadRedirect(str, downloadTask2.id);
        } catch (Exception e) {
            DownloadRouter.handleStatus(openUri(context, Uri.parse(StringDecoder.decode("") + str)), downloadTask2, true);
            reportJumpStats(downloadTask2, eventObject, 13, 10, MessageBuilder.build("", new StringBuilder(), str));
        }
    }

    public static void dispatchDownloadRequest(Context context, AdDownloadBundle downloadTask2, String str, String str2) {
        dispatchDownloadResult(context, downloadTask2, str, str2);
    }

    public static void openDelegateActivityWithFlag(Context context, AdDownloadBundle downloadTask2, String str) {
        JSONObject eventObject = new JSONObject();
        String flagValue = StringDecoder.decode("");
        try {
            TTDelegateActivity.startRedirectWithExtra(str, downloadTask2.id, flagValue);
        } catch (Exception e) {
            DownloadRouter.handleStatus(openUri(context, Uri.parse(StringDecoder.decode("") + str)), downloadTask2, true);
            reportJumpStats(downloadTask2, eventObject, 9, 8, MessageBuilder.build("", new StringBuilder(), str));
        }
    }

    public static void sendDownloadIntent(final Context context, String url, long downloadId, String packageName, boolean isWeb) {
        final JSONObject eventObject = new JSONObject();
        AdDownloadBundle downloadTask2 = DownloadInfoCache.getInstance().buildBundle(downloadId);
        try {
            JSONObject settings = DownloadContext.getSettings();
            String secret = settings.optString(StringDecoder.decode(""));
            String part1 = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
            String part2 = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
            String part3 = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
            String part4 = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
            String part5 = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
            String part6 = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
            StringBuilder builder = new StringBuilder(String.format(StringDecoder.decode("")));
            builder.append(part1);
            builder.append(part2);
            builder.append(part3);
            builder.append(part4);
            builder.append(part5);
            builder.append(part6);
            final Intent intent = new Intent(StringDecoder.decode(""));
            intent.setPackage(packageName);
            if (isWeb) {
                builder.append(StringDecoder.decode("") + url);
                builder.append(StringDecoder.decode(""));
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            IntentUtils.putSafely(eventObject, StringDecoder.decode(""), Boolean.valueOf(isWeb));
            intent.setData(Uri.parse(builder.toString()));
            intent.putExtra(StringDecoder.decode(""), true);
            final long launchFinishBuffer = DownloadContext.getSettings().optLong(StringDecoder.decode(""), 1000);
            if (launchFinishBuffer > 0) {
                DownloadEventHub.getInstance().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        DownloadContext.getUiFactory().showToast(12, DownloadContext.getContext(), null, StringDecoder.decode(""), null, 0);
                    }
                });
            }
            TaskExecutors.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            }, launchFinishBuffer);
            if (downloadTask2.info != null) {
                downloadTask2.info.setSilent(true);
            }
            DownloadRouter.handleInstall(StringDecoder.decode(""), eventObject, downloadTask2, true);
            reportJumpStats(downloadTask2, eventObject, -1, 7, builder.toString());
        } catch (Exception e) {
            if (downloadTask2.info != null) {
                downloadTask2.info.setSilent(false);
            }
            DownloadRouter.handleStatus(openUriDelayed(DownloadContext.getContext(), Uri.parse(StringDecoder.decode("") + url), downloadTask2), downloadTask2, true);
            reportJumpStats(downloadTask2, eventObject, 2, 7, MessageBuilder.build("", new StringBuilder(), url));
        }
    }

    public static void openAppWithEvent(Context context, String url, long downloadId, boolean isWeb) {
        JSONObject eventObject = new JSONObject();
        AdDownloadBundle downloadTask2 = DownloadInfoCache.getInstance().buildBundle(downloadId);
        try {
            JSONObject settings = DownloadContext.getSettings();
            String secret = settings.optString(StringDecoder.decode(""));
            String uriFormat = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
            String checkValue = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
            String extraValue = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
            boolean ruleMatched = DownloadRuleChecker.checkApp(settings, context, checkValue);
            StringBuilder builder = new StringBuilder(String.format(uriFormat, url, extraValue, checkValue));
            Intent intent = new Intent(StringDecoder.decode(""));
            String jumpPackage = AppDownloadUtils.getJumpPackageName();
            if (IntentUtils.isAppInstalled(context, jumpPackage)) {
                intent.setPackage(jumpPackage);
            }
            if (isWeb) {
                builder.append(InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret));
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            IntentUtils.putSafely(eventObject, StringDecoder.decode(""), Boolean.valueOf(ruleMatched));
            IntentUtils.putSafely(eventObject, StringDecoder.decode(""), Boolean.valueOf(isWeb));
            intent.setData(Uri.parse(builder.toString()));
            intent.putExtra(StringDecoder.decode(""), true);
            context.startActivity(intent);
            DownloadRouter.handleInstall(StringDecoder.decode(""), eventObject, downloadTask2, true);
            if (ruleMatched) {
                reportJumpStats(downloadTask2, eventObject, -1, 3, builder.toString());
            } else {
                reportJumpStats(downloadTask2, eventObject, 3, 3, builder.toString());
            }
        } catch (Exception e) {
            DownloadRouter.handleStatus(openUri(DownloadContext.getContext(), Uri.parse(StringDecoder.decode("") + url)), downloadTask2, true);
            reportJumpStats(downloadTask2, eventObject, 2, 3, MessageBuilder.build("", new StringBuilder(), url));
        }
    }

    public static DownloadResult startKllkJump(Context context, AdDownloadBundle downloadTask, String openUrl) {
        Intent intent = new Intent(context, JumpKllkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), openUrl);
        intent.putExtra(StringDecoder.decode(""), downloadTask.id);
        intent.putExtra(StringDecoder.decode(""), true);
        JSONObject eventObject = new JSONObject();
        try {
            context.startActivity(intent);
            return new DownloadResult(7, StringDecoder.decode(""));
        } catch (Throwable e) {
            reportJumpStats(downloadTask, eventObject, 1, 3, MessageBuilder.build("", new StringBuilder(), openUrl));
            return openUri(context, Uri.parse(StringDecoder.decode("") + openUrl));
        }
    }

    public static DownloadResult startKllkJumpFallback(Context context, AdDownloadBundle downloadTask, String openUrl) {
        Intent intent = new Intent(context, JumpKllkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), true);
        intent.putExtra(StringDecoder.decode(""), openUrl);
        intent.putExtra(StringDecoder.decode(""), downloadTask.id);
        if (Build.VERSION.SDK_INT >= 29) {
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            String installedValue = "";
            if (!IntentUtils.isAppInstalled(context, StringDecoder.decode(""))) {
                installedValue = "";
                // neither target app is installed: open the uri directly
                if (!IntentUtils.isAppInstalled(context, StringDecoder.decode(""))) {
                    return openUri(context, Uri.parse(StringDecoder.decode("") + openUrl));
                }
            }
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(installedValue));
        }
        intent.putExtra(StringDecoder.decode(""), true);
        JSONObject eventObject = new JSONObject();
        try {
            context.startActivity(intent);
            return new DownloadResult(7, StringDecoder.decode(""));
        } catch (Throwable e) {
            reportJumpStats(downloadTask, eventObject, 1, 3, MessageBuilder.build("", new StringBuilder(), openUrl));
            return openUri(context, Uri.parse(StringDecoder.decode("") + openUrl));
        }
    }

    public static void dispatchWithObject(Context context, String url, String str, AdDownloadBundle downloadTask2, JSONObject eventObject) {
        dispatchWithConfig(context, url, str, downloadTask2, eventObject);
    }

    public static DownloadResult openUrl(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return new DownloadResult(6, 11);
        }
        if (!AppDownloadUtils.isDirectLaunchRom() || !IntentUtils.isAppInstalled(context, StringDecoder.decode(""))) {
            return openUri(context, UriUtils.buildUri(str));
        }
        return openViaClassName(context, str);
    }

    public static DownloadResult openByStrategy(final Context context, final AdDownloadBundle downloadTask2, final String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return new DownloadResult(6, 11);
        }
        if (!AppDownloadUtils.isDirectLaunchRom() || !IntentUtils.isAppInstalled(context, StringDecoder.decode(""))) {
            boolean plainOpen = !downloadTask2.model.isAd() || !downloadTask2.controller.enableAM();
            if (plainOpen) {
                return openUri(context, Uri.parse(StringDecoder.decode("") + url));
            }
            JSONArray ruleArray = DownloadContext.getSettings().optJSONArray(StringDecoder.decode(""));
            if (AppDownloadUtils.isOppo() && DownloadRuleChecker.isRuleEnabled(ruleArray, StringDecoder.decode(""))) {
                return startKllkJump(context, downloadTask2, url);
            }
            if (AppDownloadUtils.isServiceJumpRom() && DownloadRuleChecker.isRuleEnabled(ruleArray, StringDecoder.decode(""))) {
                scheduleJumpTask(context, downloadTask2, url);
                return new DownloadResult(7, StringDecoder.decode(""));
            } else if (AppDownloadUtils.isReportJumpRom() && DownloadRuleChecker.isRuleEnabled(ruleArray, StringDecoder.decode(""))) {
                scheduleReportTask(context, downloadTask2, url);
                return new DownloadResult(7, StringDecoder.decode(""));
            } else if (AppDownloadUtils.isOppo() && DownloadRuleChecker.isRuleEnabled(ruleArray, StringDecoder.decode(""))) {
                DownloadController downloadController = downloadTask2.controller;
                if ((downloadController instanceof AdDownloadController) && ((AdDownloadController) downloadController).enableOppoAutoDownload()) {
                    return startKllkJumpFallback(context, downloadTask2, url);
                }
            }
            if (AppDownloadUtils.isReportJumpRom() && DownloadRuleChecker.isRuleEnabled(ruleArray, StringDecoder.decode(""))) {
                if (IntentUtils.compareVersion(IntentUtils.getVersionName(context, StringDecoder.decode("")), StringDecoder.decode("")) >= 0) {
                    openDelegateActivityWithFlag(context, downloadTask2, url);
                    return new DownloadResult(7, StringDecoder.decode(""));
                }
            }
            if ((AppDownloadUtils.isPrimaryRom() || AppDownloadUtils.isDerivedRom()) && DownloadRuleChecker.isRuleEnabled(ruleArray, StringDecoder.decode(""))) {
                scheduleConfigFetch(context, downloadTask2, url);
                return new DownloadResult(7, StringDecoder.decode(""));
            } else if ((AppDownloadUtils.isPrimaryRom() || AppDownloadUtils.isDerivedRom()) && DownloadRuleChecker.isRuleEnabled(ruleArray, StringDecoder.decode(""))) {
                openDelegateActivity(context, downloadTask2, url);
                return new DownloadResult(7, StringDecoder.decode(""));
            } else {
                return openUri(context, Uri.parse(StringDecoder.decode("") + url));
            }
        }
        return openViaClassName(context, url);
    }

    public static DownloadResult openViaClassName(@NonNull Context context, @NonNull String uriString) {
        try {
            Uri uri = Uri.parse(StringDecoder.decode("") + uriString);
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.setData(uri);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(StringDecoder.decode(""), true);
            context.startActivity(intent);
            return new DownloadResult(5);
        } catch (Exception e) {
            return new DownloadResult(6, 14);
        }
    }

    public static void dispatchWithConfig(Context context, String url, String str, @NonNull AdDownloadBundle downloadTask2, @NonNull JSONObject eventObject) {
        IntentUtils.putSafely(eventObject, StringDecoder.decode(""), Integer.valueOf(5));
        try {
            JSONObject config = new JSONObject(str);
            String configValue = InstallPathUtils.decode(config.optString(StringDecoder.decode("")));
            if (!TextUtils.isEmpty(configValue)) {
                TTDelegateActivity.startRedirectWithJson(url, downloadTask2.id, configValue, eventObject);
                return;
            }
            DownloadRouter.handleStatus(openUri(context, Uri.parse(StringDecoder.decode("") + url)), downloadTask2, true);
            reportJumpStats(downloadTask2, eventObject, 5, 5, StringDecoder.decode("") + url);
        } catch (Exception e) {
            DownloadRouter.handleStatus(openUri(context, Uri.parse(StringDecoder.decode("") + url)), downloadTask2, true);
            reportJumpStats(downloadTask2, eventObject, 6, 5, MessageBuilder.build("", new StringBuilder(), url));
        }
    }

    public static DownloadResult openPackageLaunch(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return new DownloadResult(4, 11);
        }
        if (context == null) {
            context = DownloadContext.getContext();
        }
        Intent intent = IntentUtils.getLaunchIntent(context, str);
        if (intent == null) {
            return new DownloadResult(4, 22);
        }
        intent.putExtra(StringDecoder.decode(""), true);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            return new DownloadResult(4, 23);
        }
        return new DownloadResult(3);
    }

    public static void dispatchDownloadResult(Context context, @NonNull AdDownloadBundle downloadTask2, @NonNull String url, @NonNull String segment) {
        JSONObject eventObject = new JSONObject();
        try {
            TTDelegateActivity.startRedirectWithLink(url, downloadTask2.id, segment);
        } catch (Exception e) {
            DownloadRouter.handleStatus(openUri(context, Uri.parse(StringDecoder.decode("") + url)), downloadTask2, true);
            reportJumpStats(downloadTask2, eventObject, 12, 9, MessageBuilder.build("", new StringBuilder(), url));
        }
    }

    public static String extractSegment(String str) {
        Matcher matcher = Pattern.compile(StringDecoder.decode("")).matcher(str);
        String group = matcher.find() ? matcher.group() : "";
        if (!group.equals(null) && group.length() > 0) {
            String[] parts = group.split(StringDecoder.decode(""));
            int partCount = parts.length;
            int partIndex = 0;
            while (true) {
                if (partIndex >= partCount) {
                    break;
                }
                String part = parts[partIndex];
                if (part.startsWith(StringDecoder.decode(""))) {
                    String[] fields = part.split(StringDecoder.decode(""));
                    int fieldCount = fields.length;
                    int fieldIndex = 0;
                    while (true) {
                        if (fieldIndex >= fieldCount) {
                            break;
                        }
                        String field = fields[fieldIndex];
                        if (field.startsWith(StringDecoder.decode(""))) {
                            return field.substring(7, field.length() - 1);
                        }
                        fieldIndex++;
                    }
                }
                partIndex++;
            }
        }
        return null;
    }

    public static void scheduleJumpTask(final Context context, final AdDownloadBundle downloadTask2, final String url) {
        TaskExecutors.getInstance().post(new Runnable() {
            @Override
            public void run() {
                DownloadRouter.handleStatus(AppJumpHelper.openUri(context, Uri.parse(StringDecoder.decode("") + url)), downloadTask2, true);
                JSONObject eventObject = new JSONObject();
                try {
                    JSONObject settings = DownloadContext.getSettings();
                    Thread.sleep((long) settings.optInt(StringDecoder.decode(""), 1000));
                    DownloadServiceClient.getInstance().bindService(context, true);
                    DownloadRequest downloadRequest = new DownloadRequest();
                    downloadRequest.subType = 0;
                    downloadRequest.type = 1;
                    String secret = settings.optString(StringDecoder.decode(""));
                    String contentFormat = InstallPathUtils.decrypt(settings.optString(StringDecoder.decode("")), secret);
                    downloadRequest.content = String.format(contentFormat, new Object[]{url});
                    DownloadServiceClient.getInstance().sendRequest(downloadRequest, null);
                    DownloadServiceClient.getInstance().disconnect();
                    AppJumpHelper.recordJumpResult(downloadTask2, eventObject, -1, 2, String.format(contentFormat, new Object[]{url}));
                } catch (Throwable th) {
                    th.printStackTrace();
                    AppJumpHelper.recordJumpResult(downloadTask2, eventObject, 1, 2, StringDecoder.decode("") + url);
                }
            }
        });
    }

    public static void recordJumpResult(AdDownloadBundle downloadTask2, JSONObject eventObject, int result, int jumpType, String detail) {
        reportJumpStats(downloadTask2, eventObject, result, jumpType, detail);
    }

    public static void scheduleConfigFetch(Context context, AdDownloadBundle downloadTask2, String url) {
        TaskExecutors.getInstance().post(new ConfigFetchTask(url, context, downloadTask2));
    }

    public static void scheduleReportTask(Context context, AdDownloadBundle downloadTask, String openUrl) {
        TaskExecutors.getInstance().post(new ReportTask(openUrl, context, downloadTask));
    }

    public static String getPathTail(String url) {
        List<String> pathSegments = Uri.parse(url).getPathSegments();
        if (pathSegments.size() > 0) {
            return pathSegments.get(pathSegments.size() - 1);
        }
        return null;
    }
}
