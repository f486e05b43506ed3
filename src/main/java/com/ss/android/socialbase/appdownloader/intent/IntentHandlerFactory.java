/*
 * Chooses and builds one AppIntentHandler subclass from a method name, each name matched against a
 * decoded string in a fixed order. createHandler wires a real DownloadInfo into the handler: it
 * picks the file path, reads stored JSON or resolves a file Uri where a branch needs it. canHandle
 * builds the same kind of handler against the default save path, gated by AppDownloadUtils
 * switches, and reports only whether the resulting intent can be resolved.
 */
package com.ss.android.socialbase.appdownloader.intent;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.check.AppDownloadUtils;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;

import org.json.JSONObject;

/**
 * 工厂
 */
public class IntentHandlerFactory {


    /**
     * Returns null for missing input, an empty save path, an unknown method name, or the
     * stored-JSON branch when that JSON is empty; otherwise it returns the handler of the first
     * matching branch.
     */
    public static AppIntentHandler createHandler(Context context,
                                                 String methodName,
                                                 JSONObject jsonObject,
                                                 DownloadInfo downloadInfo) {

        if (downloadInfo == null || context == null || jsonObject == null) {
            return null;
        }

        // The save path is checked here because every branch below derives its path or Uri from
        // it.
        String fileSavePath = downloadInfo.getSavePath();
        if (TextUtils.isEmpty(fileSavePath) || TextUtils.isEmpty(methodName)) {
            return null;
        }

        AppIntentHandler intentHandler = null;
        // Most handlers receive this File's absolute path rather than the raw save path string.
        File file = new File(fileSavePath);
        DownloadSettings downloadSettings = DownloadSettings.forInfo(downloadInfo);

        if (methodName.equals(StringDecoder.decode(""))) {
            // Unlike the other branches, this one passes the download's target file path instead
            // of the save path.
            intentHandler = new ViewIntentHandler(context, downloadSettings, downloadInfo.getTargetFilePath());
        } else if (methodName.equals(StringDecoder.decode(""))) {
            intentHandler = new SettingsIntentHandler(context, downloadSettings, file.getAbsolutePath());
        } else if (methodName.equals(StringDecoder.decode(""))) {
            intentHandler = new ActionIntentHandler(context, downloadSettings, file.getAbsolutePath());
        } else if (methodName.equals(StringDecoder.decode(""))) {
            intentHandler = new PackageIntentHandler(context, downloadSettings, file.getAbsolutePath());
        } else if (methodName.equals(StringDecoder.decode(""))) {
            intentHandler = new ExtrasIntentHandler(context, downloadSettings, file.getAbsolutePath());
        } else if (methodName.equals(StringDecoder.decode(""))) {
            // The extra value for ParamIntentHandler comes from the download's stored DB JSON;
            // without it no handler is made and null is returned.
            String jsonString = downloadInfo.getDBJsonString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(jsonString)) {
                intentHandler = new ParamIntentHandler(context, downloadSettings, file.getAbsolutePath(), jsonString, downloadInfo.getName());
            }
        } else if (methodName.equals(StringDecoder.decode(""))) {
            intentHandler = new JsonIntentHandler(context, downloadSettings, file.getAbsolutePath(), jsonObject);
        } else if (methodName.equals(StringDecoder.decode(""))) {
            // The Uri is built from the save path joined with the download name, then handed to
            // UriIntentHandler as a string through the filePath field.
            IDownloadFileUriProvider fileUriProvider = Downloader.getInstance(context).getDownloadFileUriProvider(downloadInfo.getId());
            String authority = AppDownloadController.getInstance().getDownloadPath();
            File sectionFile = new File(downloadInfo.getSavePath() + File.separator + downloadInfo.getName());
            Uri fileUri = DownloadInstallHelper.getFileUri(downloadInfo.getId(), fileUriProvider, context, authority, sectionFile);
            intentHandler = new UriIntentHandler(context, downloadSettings, fileUri.toString());
        }

        // Still null when no method name matched, so callers must check the result.
        return intentHandler;
    }


    /**
     * 创建假的Intent，判断能否解析
     */
    public static boolean canHandle(Context context, String methodName, JSONObject jsonObject, DownloadSettings downloadSettings) {

        // The null check on methodName comes first because the emptiness test below treats null
        // and empty the same.
        if (context == null || methodName == null) {
            return false;
        }

        // The default save path is given as every path argument of the handler, so the answer
        // depends only on the intent shape, not on a real download.
        String fileSavePath = DownloadInstallHelper.getDefaultSavePath();
        if (TextUtils.isEmpty(fileSavePath) || TextUtils.isEmpty(methodName)) {
            return false;
        }

        AppIntentHandler intentHandler = null;

        // Each branch needs both its name to match and its AppDownloadUtils switch to allow it;
        // the first branch whose two conditions hold decides the handler.
        if (AppDownloadUtils.canUseDefaultIntents() && methodName.equals(StringDecoder.decode(""))) {
            intentHandler = new ViewIntentHandler(context, downloadSettings, fileSavePath);
        } else if (AppDownloadUtils.canUseDefaultIntents() && methodName.equals(StringDecoder.decode(""))) {
            intentHandler = new SettingsIntentHandler(context, downloadSettings, fileSavePath);
        } else if (AppDownloadUtils.canUseDefaultIntents() && methodName.equals(StringDecoder.decode(""))) {
            intentHandler = new ActionIntentHandler(context, downloadSettings, fileSavePath);
        } else if (AppDownloadUtils.canUseVendorIntents() && methodName.equals(StringDecoder.decode(""))) {
            intentHandler = new PackageIntentHandler(context, downloadSettings, fileSavePath);
        } else if (AppDownloadUtils.canUseVendorIntents() && methodName.equals(StringDecoder.decode(""))) {
            intentHandler = new ExtrasIntentHandler(context, downloadSettings, fileSavePath);
        } else if (AppDownloadUtils.canUseVendorIntents() && methodName.equals(StringDecoder.decode(""))) {
            // The default save path fills the file path, the extra value and the file name alike.
            intentHandler = new ParamIntentHandler(context, downloadSettings, fileSavePath, fileSavePath, fileSavePath);
        } else if (AppDownloadUtils.canUseDefaultIntents() && methodName.equals(StringDecoder.decode(""))) {
            intentHandler = new JsonIntentHandler(context, downloadSettings, fileSavePath, jsonObject);
        } else if (AppDownloadUtils.canUseDefaultIntents() && methodName.equals(StringDecoder.decode(""))) {
            intentHandler = new UriIntentHandler(context, downloadSettings, fileSavePath);
        }

        // False when no branch matched or the built intent resolves to no activity.
        if (intentHandler != null && intentHandler.canResolve()) {
            return true;
        }
        return false;
    }


}
