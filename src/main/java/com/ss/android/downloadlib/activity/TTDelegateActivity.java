/*
 * Runs a transparent, short-lived activity that other download code starts so it can show dialogs,
 * ask for permissions or open links for it. Each static launcher builds an explicit intent to this
 * class. The intent carries a numeric type code plus ids and texts, and the launcher starts it
 * from the shared DownloadContext context. onCreate and onNewIntent both pass the current intent
 * to dispatchIntent, which switches on that code. Dialog branches record mDialogShown and
 * mDownloadModel so that onStop can close the activity once the tracked download has reached its
 * total size. Most non-dialog branches finish the activity right after their work.
 */
package com.ss.android.downloadlib.activity;

import app.widget.core.StringDecoder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.ss.android.download.api.config.DownloadResultCallback;
import com.ss.android.download.api.model.AlertDialogInfo.AlertBuilder;
import com.ss.android.download.api.model.AlertDialogInfo.DialogActionListener;
import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.dialog.SelectOperationDialog;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.compliance.AppInfoDialog;
import com.ss.android.downloadlib.addownload.confirm.PercentConfirmHandler;
import com.ss.android.downloadlib.addownload.confirm.ResumeConfirmHandler;
import com.ss.android.downloadlib.addownload.confirm.ResumePercentHandler;
import com.ss.android.downloadlib.addownload.confirm.SizeConfirmHandler;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.DownloadProgressScaler;
import com.ss.android.downloadlib.addownload.WifiReserveManager;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.helper.DownloadStartHandler;
import com.ss.android.downloadlib.jump.AppJumpHelper;
import com.ss.android.downloadlib.jump.CallbackRegistry;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.downloadlib.guide.install.InstallCallback;
import com.ss.android.downloadlib.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts only as a host for dialogs and permission prompts; it has no layout of its own, and its
 * window is made fully transparent in onCreate.
 */
public class TTDelegateActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Set to true only after showDownloadDialog or showAdDialog has shown a dialog; onStop reads
     * it together with mDownloadModel.
     */
    public boolean mDialogShown;
    /**
     * The ad download model behind the dialog that was last shown; it may be null when the cache
     * lookup found nothing, and then onStop does nothing.
     */
    public AdDownloadInfo mDownloadModel;

    /**
     * The intent still waiting to be handled; dispatchIntent clears it when it is done, so a
     * second call with no new intent returns at once.
     */
    public Intent mIntent = null;
    /**
     * Shared across instances: startAdWithCallback stores it before launching, and the type 9
     * branch of dispatchIntent calls it; a later launch replaces it.
     */
    public static InstallCallback sInstallCallback;

    /**
     * Launches with code 7; in dispatchIntent that code opens showAdDialog, which uses the
     * ResumePercentHandler listener.
     */
    public static void startAdWithOptions(@NonNull LossReasonMapper adModel, String title, String content, String options) {
        startAdWithParams(adModel, 7, title, content, options, "");
    }

    /**
     * Launches with code 8; in dispatchIntent that code opens showAdDialog, which uses the
     * ResumeConfirmHandler listener.
     */
    public static void startAdWithTexts(@NonNull LossReasonMapper adModel, String title, String content, String texts) {
        startAdWithParams(adModel, 8, title, content, texts, "");
    }

    /**
     * Launches with code 21, which in showAdDialog needs both the SizeConfirmHandler listener and
     * its callback and also shows a delete text.
     */
    public static void startAdWithExtras(@NonNull LossReasonMapper adModel, String title, String content, String extra, String actions) {
        startAdWithParams(adModel, 21, title, content, extra, actions);
    }

    /**
     * Launches with code 20, which in showAdDialog needs both the PercentConfirmHandler listener
     * and its callback and also shows a delete text.
     */
    public static void startAdWithBundle(@NonNull LossReasonMapper adModel, String title, String content, String bundle, String actions) {
        startAdWithParams(adModel, 20, title, content, bundle, actions);
    }

    /**
     * Launches with code 19 and only a message, so only the extraEventJson slot of
     * startAdWithParams is filled; dispatchIntent passes that message to showDownloadDialog.
     */
    public static void startAdWithMessage(@NonNull LossReasonMapper adModel, String message) {
        startAdWithParams(adModel, 19, "", "", "", message);
    }

    /**
     * Builds the intent by hand, not through startAdWithParams, because it sets a static callback
     * instead of text extras.
     */
    public static void startAdWithCallback(LossReasonMapper adModel, InstallCallback callback) {
        Intent intent = createAdIntent(adModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), 9);
        // Set before startActivity so the callback is in place by the time the new activity
        // dispatches code 9.
        sInstallCallback = callback;
        // When no context is available, nothing is started, but the callback stays stored.
        if (DownloadContext.getContext() != null) {
            DownloadContext.getContext().startActivity(intent);
        }
    }

    /**
     * Launches with code 5 and no texts; dispatchIntent then calls showDownloadDialog with an
     * empty message.
     */
    public static void startInstallAd(@NonNull LossReasonMapper adModel) {
        startAdWithParams(adModel, 5, "", "", "", "");
    }

    /**
     * Launches with code 4 and the model id; dispatchIntent then shows the download complete
     * dialog for that id.
     */
    public static void startAdAction(LossReasonMapper adModel) {
        Intent intent = createAdIntent(adModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), 4);
        intent.putExtra(StringDecoder.decode(""), adModel.getId());
        if (DownloadContext.getContext() != null) {
            DownloadContext.getContext().startActivity(intent);
        }
    }

    /**
     * Shared launcher for the ad dialogs: it puts the type code, any non-empty texts and the model
     * id into the intent. Empty or null texts are left out, so readers later get null for them.
     */
    public static void startAdWithParams(@NonNull LossReasonMapper adModel, int type, String title, String content, String extra, String extraEventJson) {
        Intent intent = createAdIntent(adModel);
        // New task flag is needed because the app context from DownloadContext may not be an
        // Activity, and Android needs that flag to start an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), type);
        if (!TextUtils.isEmpty(content)) {
            intent.putExtra(StringDecoder.decode(""), content);
        }
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra(StringDecoder.decode(""), extra);
        }
        if (!TextUtils.isEmpty(extraEventJson)) {
            intent.putExtra(StringDecoder.decode(""), extraEventJson);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(StringDecoder.decode(""), title);
        }
        intent.putExtra(StringDecoder.decode(""), adModel.getId());
        // When DownloadContext has no context, the intent is built but not started, and the call
        // has no effect.
        if (DownloadContext.getContext() != null) {
            DownloadContext.getContext().startActivity(intent);
        }
    }

    /**
     * Returns an explicit intent aimed at this class; the model argument is not read here, so
     * callers add their own extras.
     */
    public static Intent createAdIntent(@NonNull LossReasonMapper adModel) {
        Intent intent = new Intent(DownloadContext.getContext(), TTDelegateActivity.class);
        return intent;
    }

    /**
     * Launches with code 1; key names the entry in CallbackRegistry that later gets the grant or
     * deny result for these permissions.
     */
    public static void startPermissionRequest(String key, String[] permissions) {
        Intent intent = new Intent(DownloadContext.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), 1);
        intent.putExtra(StringDecoder.decode(""), key);
        intent.putExtra(StringDecoder.decode(""), permissions);
        if (DownloadContext.getContext() != null) {
            DownloadContext.getContext().startActivity(intent);
        }
    }

    /**
     * Launches with code 2; dispatchIntent passes the url to openUri, which builds its own view
     * intent from it.
     */
    public static void startUrlAd(String url, LossReasonMapper adModel) {
        Intent intent = createAdIntent(adModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), 2);
        intent.putExtra(StringDecoder.decode(""), url);
        if (DownloadContext.getContext() != null) {
            DownloadContext.getContext().startActivity(intent);
        }
    }

    /**
     * Launches with code 11; dispatchIntent passes the url to openDeepLink, which builds the
     * intent through IntentUtils.
     */
    public static void startUrlWithAd(String url, LossReasonMapper adModel) {
        Intent intent = createAdIntent(adModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), 11);
        intent.putExtra(StringDecoder.decode(""), url);
        if (DownloadContext.getContext() != null) {
            DownloadContext.getContext().startActivity(intent);
        }
    }

    /**
     * Launches with code 10, which shows the AppInfoDialog for this model id.
     */
    public static void startComplianceActivity(long modelId) {
        Intent intent = new Intent(DownloadContext.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), 10);
        intent.putExtra(StringDecoder.decode(""), modelId);
        if (DownloadContext.getContext() != null) {
            DownloadContext.getContext().startActivity(intent);
        }
    }

    /**
     * Launches with code 15; dispatchIntent hands the url and id to AppJumpHelper.jumpToWebPage
     * and then finishes.
     */
    public static void startDownloadRedirect(String webUrl, long modelId) {
        Intent intent = new Intent(DownloadContext.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), 15);
        intent.putExtra(StringDecoder.decode(""), webUrl);
        intent.putExtra(StringDecoder.decode(""), modelId);
        if (DownloadContext.getContext() != null) {
            DownloadContext.getContext().startActivity(intent);
        }
    }

    /**
     * Launches with code 13; packageName, id and extra are read back in the same order for
     * AppJumpHelper.jumpToDeepLink.
     */
    public static void startRedirectWithExtra(String packageName, long id, String extra) {
        Intent intent = new Intent(DownloadContext.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), 13);
        intent.putExtra(StringDecoder.decode(""), packageName);
        intent.putExtra(StringDecoder.decode(""), id);
        intent.putExtra(StringDecoder.decode(""), extra);
        if (DownloadContext.getContext() != null) {
            DownloadContext.getContext().startActivity(intent);
        }
    }

    /**
     * Launches with code 12; the JSON is stored as its string form, so the receiving side gets a
     * String, not a JSONObject.
     */
    public static void startRedirectWithJson(String deepLink, long id, String packageName, @NonNull JSONObject extraJson) {
        Intent intent = new Intent(DownloadContext.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), 12);
        intent.putExtra(StringDecoder.decode(""), deepLink);
        intent.putExtra(StringDecoder.decode(""), id);
        intent.putExtra(StringDecoder.decode(""), packageName);
        intent.putExtra(StringDecoder.decode(""), extraJson.toString());
        if (DownloadContext.getContext() != null) {
            DownloadContext.getContext().startActivity(intent);
        }
    }

    /**
     * Launches with code 14, whose branch calls AppJumpHelper.jumpWithTrackingParams.
     */
    public static void startRedirectWithLink(String deepLink, long id, String packageName) {
        Intent intent = new Intent(DownloadContext.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(""), 14);
        intent.putExtra(StringDecoder.decode(""), deepLink);
        intent.putExtra(StringDecoder.decode(""), id);
        intent.putExtra(StringDecoder.decode(""), packageName);
        if (DownloadContext.getContext() != null) {
            DownloadContext.getContext().startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeWindowTransparent();
        mIntent = getIntent();
        DownloadContext.bindActivity(this);
        dispatchIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mIntent = intent;
        DownloadContext.bindActivity(this);
        dispatchIntent();
    }


    /**
     * 弹dialog或直接处理。
     */
    public void dispatchIntent() {
        if (mIntent == null) {
            return;
        }
        switch (mIntent.getIntExtra(StringDecoder.decode(""), 0)) {
            // Code 5 passes an empty message, so showDownloadDialog sends the label event and
            // shows no delete text; code 19 below passes the stored message instead.
            case 5:
                long modelId;
                modelId = mIntent.getLongExtra(StringDecoder.decode(""), 0);
                showDownloadDialog(modelId, "");
                break;
            case 1:
                requestPermissionsOrRun(mIntent.getStringExtra(StringDecoder.decode("")),
                        mIntent.getStringArrayExtra(StringDecoder.decode("")));
                break;
            case 19:
                modelId = mIntent.getLongExtra(StringDecoder.decode(""), 0);
                String message = mIntent.getStringExtra(StringDecoder.decode(""));
                showDownloadDialog(modelId, message);
                break;
            // These four codes share one dialog builder; showAdDialog reads the type again to pick
            // the listener.
            case 7:
            case 8:
            case 20:
            case 21:
                showAdDialog();
                break;
            case 2:
                openUri(mIntent.getStringExtra(StringDecoder.decode("")));
                break;
            case 11:
                openDeepLink(mIntent.getStringExtra(StringDecoder.decode("")));
                break;
            case 10:
                showComplianceDialog(mIntent.getLongExtra(StringDecoder.decode(""),0));
                break;
            case 4:
                modelId = mIntent.getLongExtra(StringDecoder.decode(""), 0);
                showDownloadCompleteDialog(modelId);
                break;
            // Runs the stored install callback when there is one, then closes at once; the
            // activity shows no UI for this code.
            case 9:
                if (sInstallCallback != null) {
                    sInstallCallback.onInstall();
                }
                DownloadInstallHelper.finishActivity(this);
                break;
            case 15:
                AppJumpHelper.jumpToWebPage(this, mIntent.getStringExtra(StringDecoder.decode("")),
                        mIntent.getLongExtra(StringDecoder.decode(""), 0));
                DownloadInstallHelper.finishActivity(this);
                break;
            case 13:
                AppJumpHelper.jumpToDeepLink(this, mIntent.getStringExtra(StringDecoder.decode("")),
                        mIntent.getLongExtra(StringDecoder.decode(""), 0), mIntent.getStringExtra(StringDecoder.decode("")));
                DownloadInstallHelper.finishActivity(this);
                break;
            case 12:
                AppJumpHelper.jumpWithParams(this, mIntent.getStringExtra(StringDecoder.decode("")),
                        mIntent.getLongExtra(StringDecoder.decode(""), 0),
                        mIntent.getStringExtra(StringDecoder.decode("")), mIntent.getStringExtra(StringDecoder.decode("")));
                DownloadInstallHelper.finishActivity(this);
                break;
            case 14:
                AppJumpHelper.jumpWithTrackingParams(this, mIntent.getStringExtra(StringDecoder.decode("")),
                        mIntent.getLongExtra(StringDecoder.decode(""), 0), mIntent.getStringExtra(StringDecoder.decode("")));
                DownloadInstallHelper.finishActivity(this);
                break;
            default:
                DownloadInstallHelper.finishActivity(this);
                break;
        }
        // Cleared after every branch, including the early-returning dialog paths, so the same
        // intent is never dispatched twice.
        mIntent = null;
    }

    /**
     * Asks for permissions through the shared permission manager and sends the outcome to
     * CallbackRegistry under key. Below Android M, or when the request throws, it treats the
     * permissions as granted and calls onGranted directly.
     */
    private void requestPermissionsOrRun(final String key, String[] permissions) {

        // With no key or an empty list there is nothing to report to, so the activity just closes.
        if (TextUtils.isEmpty(key) || permissions == null || permissions.length <= 0) {
            DownloadInstallHelper.finishActivity(this);
            return;
        }

        DownloadResultCallback callback = new DownloadResultCallback() {

            // Holds the activity weakly, so a callback kept by the permission manager does not
            // keep this finished activity in memory.
            public WeakReference<Activity> activityRef = new WeakReference<>(TTDelegateActivity.this);
            @Override
            public void onGranted() {
                CallbackRegistry.runCallback(key);
                DownloadInstallHelper.finishActivity(activityRef.get());
            }

            @Override
            public void onDenied(String message) {
                CallbackRegistry.deliverResult(key, message);
                DownloadInstallHelper.finishActivity(activityRef.get());
            }
        };

        // Runtime permission prompts exist only from Android M; on older versions permissions are
        // granted at install time, so the code falls through to onGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                DownloadContext.getPermissionManager().requestPermissions(this, permissions, callback);
                // On a successful request the manager owns the callback, and
                // onRequestPermissionsResult below passes it the user's answer.
                return;
            } catch (Exception e) {
                DownloadContext.getExceptionLogger().logError(e, StringDecoder.decode(""));
            }
        }

        // Reached below Android M or after the request threw; the caller's granted callback still
        // runs, and the activity finishes.
        callback.onGranted();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DownloadContext.getPermissionManager().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Opens the string as a Uri in a new task; an empty string or any failure still ends in
     * finishing the activity, because of the early return and the finally block.
     */
    private void openUri(String uriString) {

        if (TextUtils.isEmpty(uriString)) {
            DownloadInstallHelper.finishActivity(this);
            return;
        }

        try {
            Uri uri = Uri.parse(uriString);
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(uri);
            intent.putExtra(StringDecoder.decode(""), uriString);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // An extra intent flag is added only when this download setting is on.
            if (DownloadSettings.getDefault().getBoolean(StringDecoder.decode(""))) {
                intent.addFlags(0x04000000);
            }
            intent.putExtra(StringDecoder.decode(""), true);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DownloadInstallHelper.finishActivity(this);
        }
    }

    /**
     * IntentUtils decides whether the link can be turned into an intent; null means no usable
     * target, so the activity closes without starting anything.
     */
    private void openDeepLink(String link) {
        Intent intent = IntentUtils.buildUriIntent(this, link);
        if (intent == null) {
            DownloadInstallHelper.finishActivity(this);
            return;
        }
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), true);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so this transparent activity never stays open after
            // the jump.
            DownloadInstallHelper.finishActivity(this);
        }
    }


    /**
     * Shows the operation dialog for a download. First, when the model is cached, it reports an
     * event with timing and progress numbers. It needs the WifiReserveManager action listener, and
     * without it the method returns, showing no dialog. A non-empty message turns on the delete
     * text and the callback, and it also picks the extra event instead of the label event.
     */
    private void showDownloadDialog(long modelId, String message) {
        if (WifiReserveManager.getActionListener() == null) {
            return;
        }
        // The model may be missing; the dialog is still shown, but no event is sent, and
        // mDownloadModel ends up null, so onStop will not close the activity.
        AdDownloadInfo model = DownloadInfoCache.getInstance().getAdInfoById(modelId);
        if (model != null) {
            DownloadInfo info = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(model.getSource());
            JSONObject extraJson = new JSONObject();
            try {
                // Elapsed time since the model's last event, in milliseconds from the wall clock.
                extraJson.putOpt(StringDecoder.decode(""), System.currentTimeMillis() - model.getLastEventTime());
                extraJson.putOpt(StringDecoder.decode(""), model.getLastClickTime());
                if (info != null) {
                    extraJson.putOpt(StringDecoder.decode(""), info.getCurBytes());
                    // Both values are long, so this division drops the fraction; for example 30 MB
                    // of 60 MB gives 0, and only a complete download gives 1. A zero total makes
                    // the division throw, and the catch below drops the remaining fields.
                    extraJson.putOpt(StringDecoder.decode(""), info.getCurBytes() / info.getTotalBytes());
                    extraJson.putOpt(StringDecoder.decode(""), info.getTotalBytes());
                    // Megabyte counts use 1024 times 1024 bytes and are cut down to int;
                    // 52,428,800 bytes gives 50.
                    extraJson.putOpt(StringDecoder.decode(""), (int) (info.getCurBytes() / (1024 * 1024)));
                    extraJson.putOpt(StringDecoder.decode(""), (int) (info.getTotalBytes() / (1024 * 1024)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(message)) {
                AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), extraJson, model);
            } else {
                AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), extraJson, model);
            }
        }

        // Outside touches do not cancel the dialog, so it closes only through its buttons and
        // their listener.
        SelectOperationDialog.Builder builder = new SelectOperationDialog.Builder(this)
                .setCanceledOnTouchOutside2(false)
                .setExtraListener(WifiReserveManager.getActionListener());

        if (!TextUtils.isEmpty(message)) {
            builder.setDeleteText(message)
                    .setCallback(WifiReserveManager.getCallback());
        }

        builder
                .build()
                .show();

        // Saved only after show so that onStop can close the activity once this download finishes.
        mDialogShown = true;
        mDownloadModel = model;
    }

    /**
     * Asks whether to start the download of this cached model again. Every button and cancel path
     * finishes the activity; if the model is missing it logs an error and finishes at once.
     */
    private void showDownloadCompleteDialog(final long modelId) {

        final AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoById(modelId);

        if (adInfo == null) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
            DownloadInstallHelper.finishActivity(this);
            return;
        }

        AlertBuilder builder = new AlertBuilder(this);

        // Uses a default name from the decoder when the model has no name, so the format below
        // always gets a non-empty argument.
        String appName = TextUtils.isEmpty(adInfo.getName()) ? StringDecoder.decode("") : adInfo.getName();

        DownloadContext.getUiFactory().showAlertDialog(builder
                .setTitle(StringDecoder.decode(""))
                .setMessage(String.format(StringDecoder.decode(""), appName))
                .setPositiveText(StringDecoder.decode(""))
                .setNegativeText(StringDecoder.decode(""))
                .setCancelable(false)
                .setIcon(IntentUtils.getAppIcon(this, adInfo.getPackageName()))
                .setListener(new DialogActionListener() {
                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        // Starts the download before the dialog closes, so the start happens even
                        // though the activity finishes right after.
                        DownloadStartHandler.handleDownloadStart(adInfo);
                        // Dismisses only while the activity is not finishing, because dismissing a
                        // dialog whose window is already gone can throw.
                        if (TTDelegateActivity.this != null && !TTDelegateActivity.this.isFinishing()) {
                            dialog.dismiss();
                        }
                        DownloadInstallHelper.finishActivity(TTDelegateActivity.this);
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        // Reports the refusal before closing; the positive path sends no event of
                        // its own here.
                        AdEventReporter.getInstance().sendLabelOnlyEvent(StringDecoder.decode(""), adInfo);
                        if (TTDelegateActivity.this != null && !TTDelegateActivity.this.isFinishing()) {
                            dialog.dismiss();
                        }
                        DownloadInstallHelper.finishActivity(TTDelegateActivity.this);
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        DownloadInstallHelper.finishActivity(TTDelegateActivity.this);
                    }
                })
                .setType(2)
                .build());

        // Sent right after the show request, which reports that the dialog was shown, whichever
        // button is pressed later.
        AdEventReporter.getInstance().sendLabelOnlyEvent(StringDecoder.decode(""), adInfo);

    }

    /**
     * The compliance dialog gets the model id and manages its own lifetime; this method does not
     * finish the activity.
     */
    private void showComplianceDialog(final long modelId) {
        new AppInfoDialog(this, modelId).show();
    }

    /**
     * Builds the shared operation dialog from intent texts and picks its listener by type code.
     * Progress numbers are worked out first, for the event. Where a needed listener or callback is
     * missing, it returns before showing, leaving mDialogShown unchanged. Only the codes 7, 8, 20
     * and 21 lead to a dialog, and only after a dialog is shown is labelTag set, so the event
     * block runs only then.
     */
    private void showAdDialog() {
        long modelId = mIntent.getLongExtra(StringDecoder.decode(""), 0);
        String message = mIntent.getStringExtra(StringDecoder.decode(""));
        String confirmText = mIntent.getStringExtra(StringDecoder.decode(""));
        String cancelText = mIntent.getStringExtra(StringDecoder.decode(""));
        String deleteText = mIntent.getStringExtra(StringDecoder.decode(""));
        int type = mIntent.getIntExtra(StringDecoder.decode(""), 0);
        // -1 marks an unknown percent; it stays so when there is no model, no download info, or
        // either byte count is zero.
        int percent = -1;
        int current = 0;
        int total = 0;
        DownloadInfo info;
        // Finds the download by task key when the model has one, else by its url; both go through
        // AppDownloadManager, as onStop does.
        AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoById(modelId);
        if (adInfo != null) {
            if (!TextUtils.isEmpty(adInfo.getTaskKey())) {
                info = AppDownloadManager.getInstance(DownloadContext.getContext()).getDownloadInfo2(adInfo.getTaskKey(), null, true);
            } else {
                info = AppDownloadManager.getInstance(DownloadContext.getContext()).queryDownloadInfo(adInfo.getDownloadUrl());
            }
            if (info != null) {
                long currentLong = info.getCurBytes();
                long totalLong = info.getTotalBytes();
                if (currentLong > 0 && totalLong > 0) {
                    // Example: 52,428,800 of 209,715,200 bytes gives current 50 and total 200
                    // megabytes.
                    current = (int) (currentLong / (1024 * 1024));
                    total = (int) (totalLong / (1024 * 1024));
                    // Multiplies by 100 before dividing so the long division yields a whole
                    // percent; with the numbers above, 5,242,880,000 divided by 209,715,200 gives
                    // 25.
                    currentLong *= 100;
                    int progress = (int) (currentLong / totalLong);
                    // The raw percent is passed through DownloadProgressScaler with the download
                    // id, and the event reports the scaled value.
                    percent = DownloadProgressScaler.scaleProgress(info.getId(), progress);
                }
            }

        }

        SelectOperationDialog.Builder builder = new SelectOperationDialog.Builder(this)
                .setCanceledOnTouchOutside2(false)
                .setMessage(message)
                .setConfirmText(confirmText)
                .setCancelText(cancelText);
        // Stays empty unless a case shows a dialog, so the event block below is skipped for any
        // other type or on an early return.
        String labelTag = "";
        switch (type) {
            case 7:
                if (ResumePercentHandler.getListener() == null) {
                    return;
                }
                builder.setExtraListener(ResumePercentHandler.getListener());
                builder.build().show();
                labelTag = StringDecoder.decode("");
                break;
            case 8:
                if (ResumeConfirmHandler.getListener() == null) {
                    return;
                }
                builder.setExtraListener(ResumeConfirmHandler.getListener());
                builder.build().show();
                labelTag = StringDecoder.decode("");
                break;
            case 20:
                // Codes 20 and 21 need both a listener and a delete callback, because their
                // dialogs also show a delete button.
                if (PercentConfirmHandler.getListener() == null || PercentConfirmHandler.getCallback() == null) {
                    return;
                }
                builder.setExtraListener(PercentConfirmHandler.getListener())
                        .setDeleteText(deleteText)
                        .setCallback(PercentConfirmHandler.getCallback());
                builder.build().show();
                labelTag = StringDecoder.decode("");
                break;
            case 21:
                if (SizeConfirmHandler.getListener() == null || SizeConfirmHandler.getCallback() == null) {
                    return;
                }
                builder.setExtraListener(SizeConfirmHandler.getListener())
                        .setDeleteText(deleteText)
                        .setCallback(SizeConfirmHandler.getCallback());
                builder.build().show();
                labelTag = StringDecoder.decode("");
            // Code 21 runs on into default, which only breaks, so the outcome is the same as
            // ending that case with a break.
            default:
                break;
        }
        if (!TextUtils.isEmpty(labelTag)) {
            // Recorded here for onStop, together with the model found above, which may be null.
            mDialogShown = true;
            mDownloadModel = adInfo;
            JSONObject extraJson = new JSONObject();
            try {
                extraJson.putOpt(StringDecoder.decode(""), labelTag);
                extraJson.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
                // Percent and the two megabyte counts keep their starting values of -1, 0 and 0
                // when no progress was available.
                extraJson.putOpt(StringDecoder.decode(""), percent);
                extraJson.putOpt(StringDecoder.decode(""), current);
                extraJson.putOpt(StringDecoder.decode(""), total);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The four possible tags fall into two pairs, and each pair reports under its own
            // event name; a tag in neither pair sends nothing.
            if (TextUtils.equals(labelTag, StringDecoder.decode(""))
                    || TextUtils.equals(labelTag, StringDecoder.decode(""))) {
                AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), extraJson, adInfo);
            } else if (TextUtils.equals(labelTag, StringDecoder.decode(""))
                    || TextUtils.equals(labelTag, StringDecoder.decode(""))) {
                AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), extraJson, adInfo);
            }
        }
    }


    /**
     * Alpha 0 makes the activity's own window invisible, so the user sees only the dialogs shown
     * on top of it.
     */
    private void makeWindowTransparent() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0f;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialogShown && mDownloadModel != null) {
            DownloadInfo info;
            if (!TextUtils.isEmpty(mDownloadModel.getTaskKey())) {
                info = AppDownloadManager.getInstance(DownloadContext.getContext()).getDownloadInfo2(mDownloadModel.getTaskKey(), null, true);
            } else {
                info = AppDownloadManager.getInstance(DownloadContext.getContext()).queryDownloadInfo(mDownloadModel.getDownloadUrl());
            }
            // A download counts as done when its current bytes reach the total; for a record with
            // both at 0 that also holds, so the activity finishes.
            if (info != null && info.getCurBytes() >= info.getTotalBytes() && !isFinishing()) {
                finish();
            }
        }
    }
}
