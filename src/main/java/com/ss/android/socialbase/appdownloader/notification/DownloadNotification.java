/*
 * Builds and posts the custom notification for one download, choosing icons, texts, click actions
 * and which views show from the download's mapped status code, its raw status, per-download
 * settings and any error. buildNotification is the core: it maps the status to a code, returns
 * null for code 0, configures a NotificationCompat builder through createBuilder, fills a
 * RemoteViews from createRemoteViews, then replaces the built notification's content view with it.
 * Click actions all go to DownloadHandlerService through createPendingIntent, keyed by the
 * download id. onError rebuilds and posts the notification, and bindInfo refreshes the save path,
 * name and extra that later builds read.
 */
package com.ss.android.socialbase.appdownloader.notification;

import app.widget.core.StringDecoder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.ResourceIds;
import com.ss.android.socialbase.appdownloader.ResourceLookup;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadProcessRouter;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationTask;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

public class DownloadNotification extends NotificationTask {
    /**
     * Overwritten by bindInfo; only extra is read here, where it decides whether the action button
     * is hidden.
     */
    public String savePath;
    public String name;
    public String extra;
    public final Context appContext;
    public final Resources resources;



    public DownloadNotification(Context context, int notificationId, String channelId, String savePath, String name, String extra) {
        super(notificationId, channelId);
        this.savePath = savePath;
        this.name = name;
        this.extra = extra;
        // Holds the application context rather than the caller's, so a notification task kept for
        // a long download does not pin an Activity.
        this.appContext = context.getApplicationContext();
        this.resources = this.appContext.getResources();
    }

    /**
     * Picks one of two view ids by a per-download setting (at least 1 gives H, otherwise G);
     * callers use the result as the progress bar view, so every call with the same id yields the
     * same view.
     */
    private int getStatusIcon(int id) {
        int res;
        if (DownloadSettings.forId(id).getIntDefault(StringDecoder.decode("")) >= 1) {
            res = ResourceIds.getResourceIdH();
        } else {
            res = ResourceIds.getResourceIdG();
        }
        return res;
    }

    /**
     * Returns 0 for status codes outside 1 to 4, which callers read as "no icon": the small-icon
     * fallback and the icon view are then left untouched. When the setting equals 1 the status
     * code is ignored and V is always returned.
     */
    private int getNotificationIcon(int statusCode, int id) {
        int logoRes = 0;
        if (DownloadSettings.forId(id).getIntDefault(StringDecoder.decode("")) == 1) {
            logoRes = ResourceIds.getResourceIdV();
        } else {
            switch (statusCode) {
                case 1:
                    logoRes = ResourceIds.getResourceIdT();
                    break;
                case 2:
                    logoRes = ResourceIds.getResourceIdU();
                    break;
                case 3:
                    logoRes = ResourceIds.getResourceIdV();
                    break;
                case 4:
                    logoRes = ResourceIds.getResourceIdT();
                    break;
            }
        }
        return logoRes;
    }

    /**
     * The download id is the request code, so each download gets its own PendingIntent. Intents
     * that differ only in extras match an existing one, and FLAG_UPDATE_CURRENT then replaces its
     * extras; a different action gives a separate intent. FLAG_IMMUTABLE keeps the receiver from
     * altering it.
     */
    private PendingIntent createPendingIntent(String action, int statusCode, int id) {
        Intent intent = new Intent(this.appContext, DownloadHandlerService.class);
        intent.setAction(action);
        intent.putExtra(StringDecoder.decode(""), id);
        intent.putExtra(StringDecoder.decode(""), statusCode);
        intent.putExtra(StringDecoder.decode(""), true);
        return PendingIntent.getService(this.appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * True only when every condition holds: a non-null error with code 1013 or 1049, a non-null
     * info whose non-null MIME type is contained in the decoded string, and the setting equal to
     * 1. Any null input gives false rather than an exception.
     */
    private boolean isWifiRetryError(BaseException error, DownloadSettings settings, DownloadInfo info) {
        return (error != null) && ((error.getErrorCode() == 1013) || (error.getErrorCode() == 1049))
                && (info != null) && (info.getMimeType() != null) && StringDecoder.decode("").contains(info.getMimeType())
                && settings.getInt(StringDecoder.decode(""), 0) == 1;
    }

    /**
     * The boolean argument is passed on as the progress bar's indeterminate flag. Returns null
     * when the status maps to code 0, so callers must accept a null notification.
     */
    private Notification buildNotification(BaseException baseException, boolean unbind_service) {
        int statusCode;
        int status = getStatus();
        statusCode = DownloadInstallHelper.mapStatusToCode(status);
        if (statusCode == 0) {
            return null;
        }
        NotificationCompat.Builder builder = createBuilder();
        builder.setWhen(getStartTime());
        int id = getDownloadId();
        DownloadSettings settings = DownloadSettings.forId(id);
        // Grouping runs only on API 24 and later and only when the setting is 1; the notification
        // joins the group as a child, never as its summary.
        if(Build.VERSION.SDK_INT>=24){
            if(settings.getInt(StringDecoder.decode(""), 0)==1){
                builder.setGroup(StringDecoder.decode(""));
                builder.setGroupSummary(false);
            }
        }
        // The W resource is preferred as the small icon; the status icon from getNotificationIcon
        // is used only when W is 0 and that icon is non-zero.
        int resourceIdW = ResourceIds.getResourceIdW();
        boolean smallIconNull = resourceIdW == 0;
        if (!smallIconNull) {
            builder.setSmallIcon(resourceIdW);
        }
        NotificationCompat.DecoratedCustomViewStyle decoratedCV = new NotificationCompat.DecoratedCustomViewStyle();
        builder.setStyle(decoratedCV);
        int notificationIcon = getNotificationIcon(statusCode,id);
        if ((smallIconNull) && (notificationIcon != 0)) {
            builder.setSmallIcon(notificationIcon);
        }
        String str;
        switch (statusCode) {
            // Code 3 notifications dismiss on tap, except status -3 when the setting, read with
            // default 1, is 0. Statuses -1 and -4 get a different tap action from the others. Code
            // 3 alone also gets a delete intent.
            case 3:
                builder.setAutoCancel(true);
                if ((status == -1)||(status == -4)) {
                    str = StringDecoder.decode("");
                }else {
                    str = StringDecoder.decode("");
                    if(status == -3 && settings.getInt(StringDecoder.decode(""),1)==0) {
                        builder.setAutoCancel(false);
                    }
                }
                builder.setContentIntent(createPendingIntent(str,statusCode,id));
                builder.setDeleteIntent(createPendingIntent(StringDecoder.decode(""),statusCode,id));
                break;
            // Codes 1, 2 and 4 share one tap action and stay up when tapped.
            case 1:
            case 2:
            case 4:
                String str1 = StringDecoder.decode("");
                builder.setContentIntent(createPendingIntent(str1,statusCode,id));
                builder.setAutoCancel(false);
                break;
        }
        long currentBytes = getCurrentBytes();
        long totalBytes = getTotalBytes();

        int progress = 0;

        // A total of 0 or less leaves progress at 0 instead of dividing by zero; for example 512
        // of 2048 bytes gives 100*512/2048 = 25.
        if (totalBytes > 0L) {
            progress = (int) (100L * currentBytes / totalBytes);
        }
        String str2 = getTitle();
        // An empty title falls back to a string resource found by name.
        if (TextUtils.isEmpty(str2)) {
            int titleRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
            str2 = this.resources.getString(titleRes);
        }
        RemoteViews remoteViews = createRemoteViews();
        int actionButtonId = ResourceIds.getResourceIdK();
        // The button's click intent is attached only when the setting is not 1; with 1 the button
        // shows but does nothing when pressed.
        if (DownloadSettings.forId(id).getIntDefault(StringDecoder.decode("")) != 1) {
            remoteViews.setOnClickPendingIntent(actionButtonId, createPendingIntent(StringDecoder.decode(""), statusCode, id));
        }
        if (DownloadSettings.forId(id).getIntDefault(StringDecoder.decode("")) >= 1) {
            int resourceIdS = ResourceIds.getResourceIdS();
            remoteViews.setInt(actionButtonId, StringDecoder.decode(""), resourceIdS);
            remoteViews.setTextColor(actionButtonId, Color.WHITE);
        }
        remoteViews.setTextViewText(ResourceIds.getResourceIdM(), str2);
        int statusIcon = getStatusIcon(id);
        remoteViews.setViewVisibility(statusIcon, View.VISIBLE);
        remoteViews.setProgressBar(statusIcon, 100, progress, unbind_service);
        int iconViewId = ResourceIds.getResourceIdL();
        if (notificationIcon != 0) {
            remoteViews.setImageViewResource(iconViewId, notificationIcon);
        }
        // When the setting is at least 1, a cached bitmap for this id replaces the icon view's
        // image and the int set on it is cleared to 0; without a cached bitmap the S resource is
        // applied instead.
        if (DownloadSettings.forId(id).getIntDefault(StringDecoder.decode("")) >= 1) {
            Bitmap largeIcon = BitmapCache.getInstance().getBitmap(id);
            if (largeIcon != null) {
                remoteViews.setInt(iconViewId, StringDecoder.decode(""), 0);
                remoteViews.setImageViewBitmap(iconViewId, largeIcon);
            } else {
                int resourceIdS = ResourceIds.getResourceIdS();
                remoteViews.setInt(iconViewId, StringDecoder.decode(""), resourceIdS);
            }
        }
        String sizeText = "";
        String statusText;
        String buttonText;
        int statusRes;
        int buttonRes;
        switch (statusCode) {
            case 1:
            case 4:
                sizeText = DownloadInstallHelper.formatSize(currentBytes) + StringDecoder.decode("") + DownloadInstallHelper.formatSize(totalBytes);
                statusRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(statusCode == 1 ? getStatus() == 11 ? "" : "" : ""));
                statusText = this.appContext.getResources().getString(statusRes);

                buttonRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
                buttonText = this.appContext.getResources().getString(buttonRes);
                remoteViews.setViewVisibility(getStatusIcon(id), View.VISIBLE);
                remoteViews.setViewVisibility(ResourceIds.getResourceIdI(), View.GONE);
                remoteViews.setViewVisibility(ResourceIds.getResourceIdJ(), View.VISIBLE);
                actionButtonId = ResourceIds.getResourceIdK();

                if(DownloadInstallHelper.isJsonFlagTrue(this.extra)) {
                    remoteViews.setViewVisibility(actionButtonId, View.GONE);
                }else {
                    remoteViews.setViewVisibility(actionButtonId, View.VISIBLE);
                }

                if (settings.getIntDefault(StringDecoder.decode("")) >= 2) {
                    remoteViews.setViewVisibility(actionButtonId, View.GONE);
                }
                
                break;
	
		case 2:
				sizeText = DownloadInstallHelper.formatSize(currentBytes) + StringDecoder.decode("") + DownloadInstallHelper.formatSize(totalBytes);
				statusRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
                statusText = this.appContext.getResources().getString(statusRes);
				buttonRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
                buttonText = this.appContext.getResources().getString(buttonRes);
				if (settings.getIntDefault(StringDecoder.decode("")) == 1) {
					if (progress < settings.getInt(StringDecoder.decode(""), 70)) {
						remoteViews.setViewVisibility(getStatusIcon(id), View.GONE);
						remoteViews.setViewVisibility(ResourceIds.getResourceIdJ(), View.GONE);
						remoteViews.setViewVisibility(ResourceIds.getResourceIdI(), View.VISIBLE);
						remoteViews.setViewVisibility(ResourceIds.getResourceIdO(), View.GONE);
						statusRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
						statusText = this.resources.getString(statusRes);
					} else {
						remoteViews.setViewVisibility(getStatusIcon(id), View.VISIBLE);
						remoteViews.setViewVisibility(ResourceIds.getResourceIdJ(), View.VISIBLE);
						remoteViews.setViewVisibility(ResourceIds.getResourceIdI(), View.GONE);
					}
				} else {
					remoteViews.setViewVisibility(ResourceIds.getResourceIdJ(), View.VISIBLE);
					int progressBarId = getStatusIcon(id);
					if (settings.getIntDefault(StringDecoder.decode("")) < 2) {
						remoteViews.setViewVisibility(progressBarId, View.GONE);
					} else {
						remoteViews.setViewVisibility(progressBarId, View.VISIBLE);
					}
					remoteViews.setViewVisibility(ResourceIds.getResourceIdI(), View.GONE);
				}
				actionButtonId = ResourceIds.getResourceIdK();
				// When the button stays visible and the setting is 2 or more, the size text is
				// rebuilt with formatBytes(..., false) in place of formatSize.
				if (DownloadInstallHelper.isJsonFlagTrue(extra)) {
					remoteViews.setViewVisibility(actionButtonId, View.GONE);
				} else {
				remoteViews.setViewVisibility(actionButtonId, View.VISIBLE);
				if (settings.getIntDefault(StringDecoder.decode("")) >= 2) {
					sizeText = DownloadInstallHelper.formatBytes(currentBytes, false) + StringDecoder.decode("") + DownloadInstallHelper.formatBytes(totalBytes, false);
				}
				}
				break;
        	case 3:
	            // The download's current info is looked up by id; it may be null, and every later
	            // use checks for that or passes it to helpers.
	            DownloadInfo downloadInfo = Downloader.getInstance(AppContextHolder.getAppContext()).getDownloadInfo(id);
	            if ((getStatus() != -1 && getStatus() != -4)) {
	                // Status -3 shows only the total size. If the MIME type matches,
	                // isUpToDateCheck chooses the status and button keys. Otherwise buttonRes
	                // stays 0, so the button text ends empty and the final step hides the button.
	                // Other statuses in this branch clear both texts.
	                if (getStatus() == -3) {
	                    sizeText = DownloadInstallHelper.formatSize(totalBytes);
	                    if ((downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getMimeType())) && downloadInfo.getMimeType().equals(StringDecoder.decode(""))) {
	                        String buttonKey;
	                        if (DownloadInstallHelper.isUpToDateCheck(this.appContext, downloadInfo, false)) {
	                            statusRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
	                            buttonKey = "";
	                        } else {
	                            statusRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
	                            buttonKey = "";
	                        }
	                        buttonRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(buttonKey));
	                    } else {
	                        statusRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
	                        if (DownloadProcessRouter.getInstance().getDownloadInfo(id) != null) {
	                            statusRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
	                        }
	                        buttonRes = 0;
	                    }
	                    statusText = this.resources.getString(statusRes);
	                    builder.setContentText(statusText);
						buttonText = buttonRes != 0 ? this.resources.getString(buttonRes) : "";
	                    int id0;
						// With the setting at 1 the button text is written and O is hidden;
						// otherwise the button itself is hidden.
						if (settings.getIntDefault(StringDecoder.decode("")) == 1) {
	                        remoteViews.setTextViewText(ResourceIds.getResourceIdK(), buttonText);
	                        id0 = ResourceIds.getResourceIdO();
	                    } else {
	                     	id0 = ResourceIds.getResourceIdK();
	                    }
	                    remoteViews.setViewVisibility(id0, View.GONE);
	                } else {
	                    statusText = "";
	                    buttonText = "";
	                }
	            } else {
	                // Statuses -1 and -4 land here. The size text shows only for status -1 with a
	                // no-space or insufficient-space error and the setting at 2 or more.
	                if ((settings.getIntDefault(StringDecoder.decode("")) >= 2) && (getStatus() == -1)
	                        && ((DownloadUtils.isNoSpaceError(baseException)) || (DownloadUtils.isInsufficientSpaceError(baseException)))) {
	                    sizeText = DownloadInstallHelper.formatSize(currentBytes) + StringDecoder.decode("") + DownloadInstallHelper.formatSize(totalBytes);
	                } else {
	                    sizeText = "";
	                }
	                remoteViews.setViewVisibility(ResourceIds.getResourceIdO(), View.GONE);
	                String statusKey;
	                // Error code 1006 takes its own status key. Otherwise a Wi-Fi retry error
	                // picks a key by the download's Wi-Fi-only flag, and anything else, including
	                // a null error, takes the default key.
	                if ((baseException == null) || (baseException.getErrorCode() != 1006)) {
	                    if (isWifiRetryError(baseException, settings, downloadInfo)) {
	                        statusKey = downloadInfo != null && downloadInfo.isOnlyWifi() ? "" : "";
	                    } else {
	                        statusKey = "";
	                    }
	                } else {
	                    statusKey = "";
	                }
	                statusRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(statusKey));
	                statusText = this.appContext.getResources().getString(statusRes);
	                buttonRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
	                buttonText = this.appContext.getResources().getString(buttonRes);
	                remoteViews.setViewVisibility(ResourceIds.getResourceIdK(), View.GONE);
	                // Space errors override the status text. A no-space error that can be cleaned
	                // also gets a cleanup button. An insufficient-space error formats the
	                // shortfall into the text, for example total 100 MB minus 40 MB downloaded
	                // gives 60 MB.
	                if ((settings.getIntDefault(StringDecoder.decode("")) >= 2) && (getStatus() == -1)) {
	                    if (DownloadUtils.isNoSpaceError(baseException)) {
	                        if (DownloadUtils.canCleanStorage(baseException, downloadInfo)) {
	                            statusRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
	                            statusText = this.appContext.getResources().getString(statusRes);
	                            buttonRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
	                            buttonText = this.appContext.getResources().getString(buttonRes);
	                        } else {
	                            statusRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
	                            statusText = this.appContext.getResources().getString(statusRes);
	                        }
	                    } else if (DownloadUtils.isInsufficientSpaceError(baseException)) {
	                        statusRes = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
	                        statusText = this.appContext.getResources().getString(statusRes, DownloadInstallHelper.formatSize(totalBytes - currentBytes));
	                    }
	                }
	            }
	            // Code 3 hides the bar and J and shows I. Space errors with the setting at 2 or
	            // more restore the progress layout, and the button shows only when storage can be
	            // cleaned.
	            remoteViews.setViewVisibility(getStatusIcon(id), View.GONE);
	            remoteViews.setViewVisibility(ResourceIds.getResourceIdI(), View.VISIBLE);
	            remoteViews.setViewVisibility(ResourceIds.getResourceIdJ(), View.GONE);
	            if ((settings.getIntDefault(StringDecoder.decode("")) >= 2) && (getStatus() == -1)
	                    && ((DownloadUtils.isNoSpaceError(baseException)) || (DownloadUtils.isInsufficientSpaceError(baseException)))) {
	                remoteViews.setViewVisibility(getStatusIcon(id), View.VISIBLE);
	                remoteViews.setViewVisibility(ResourceIds.getResourceIdI(), View.GONE);
	                remoteViews.setViewVisibility(ResourceIds.getResourceIdJ(), View.VISIBLE);
	                actionButtonId = ResourceIds.getResourceIdK();
	                if (DownloadUtils.canCleanStorage(baseException, downloadInfo)) {
	                    remoteViews.setViewVisibility(actionButtonId, View.VISIBLE);
	                    sizeText = DownloadInstallHelper.formatBytes(currentBytes, false) + StringDecoder.decode("") + DownloadInstallHelper.formatBytes(totalBytes, false);
	                }else{
	                    remoteViews.setViewVisibility(actionButtonId, View.GONE);
	                }
	            }
	            break;
        // Gives both strings a value on every path, which Java needs before they are read below.
        default:
             statusText = "";
             buttonText = "";

        }
        // Each text goes to two views, N and O for size and P and Q for status, so whichever
        // layout variant is visible shows it.
        remoteViews.setTextViewText(ResourceIds.getResourceIdN(), sizeText);
        remoteViews.setTextViewText(ResourceIds.getResourceIdP(), statusText);
        remoteViews.setTextViewText(ResourceIds.getResourceIdO(), sizeText);
        remoteViews.setTextViewText(ResourceIds.getResourceIdQ(), statusText);
        actionButtonId = ResourceIds.getResourceIdK();
        // This step only hides the button on empty text and never makes it visible, so any earlier
        // GONE stays even when text is set.
        if (TextUtils.isEmpty(buttonText)) {
            remoteViews.setViewVisibility(actionButtonId, View.GONE);
        } else {
            remoteViews.setTextViewText(actionButtonId, buttonText);
        }
        Notification notification = builder.build();
        // The content view is assigned after build(), so the RemoteViews filled above replace
        // whatever view the decorated style produced.
        notification.contentView = remoteViews;
        return notification;
    }

    /**
     * The layout comes from resource A. On the default color theme one int on view f is set from
     * color r. Any Throwable there is swallowed, so the plain layout is still returned.
     */
    private RemoteViews createRemoteViews() {
        int idA = ResourceIds.getResourceIdA();
        RemoteViews remoteViews = new RemoteViews(this.appContext.getPackageName(), idA);
        try {
            if (DownloadInstallHelper.isDefaultColorTheme(this.appContext)) {
                int f = ResourceIds.getResourceIdF();
                int r = ResourceIds.getResourceIdR();
                remoteViews.setInt(f, StringDecoder.decode(""), this.appContext.getResources().getColor(r));
            }
        } catch (Throwable ignored) {
        }
        return remoteViews;
    }

    private NotificationCompat.Builder createBuilder() {

        // The app name from the controller serves as the channel id; when it is empty, the
        // helper's channel id is used on API 26 and later.
        String channelId = AppDownloadController.getInstance().getAppName();
        NotificationCompat.Builder builder;

        // Below API 26 a channel-less builder is used. Above it a configured strategy may supply
        // the builder. A NoSuchMethodError from either call at runtime falls back to the
        // channel-less constructor.
        if (Build.VERSION.SDK_INT < 26) {
            builder = new NotificationCompat.Builder(this.appContext);
        } else {
            if (TextUtils.isEmpty(channelId)) {
                channelId = DownloadInstallHelper.getNotificationChannelId(this.appContext);
            }
            try {
                if (AppDownloadController.getInstance().getStrategy() != null) {
                    builder = AppDownloadController.getInstance().getStrategy().buildNotificationBuilder(this.appContext, channelId);
                } else {
                    builder = new NotificationCompat.Builder(this.appContext, channelId);
                }
            } catch (NoSuchMethodError error) {
                builder = new NotificationCompat.Builder(this.appContext);
            }
        }
        return builder;
    }



    @Override
    public void onError(BaseException baseException, boolean unbind_service) {
        // Builds and posts under one try, so a failure in either is printed and dropped rather
        // than thrown to the caller.
        if (this.appContext == null) {
            return;
        }
        try {
            this.notification = buildNotification(baseException, unbind_service);
            postNotification(this.notification);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void bindInfo(DownloadInfo downloadInfo) {
        // The parent is bound first, then the three fields are refreshed so the next build reads
        // this info's extra.
        super.bindInfo(downloadInfo);
        this.savePath = downloadInfo.getSavePath();
        this.name = downloadInfo.getName();
		this.extra = downloadInfo.getExtra();
    }
}
