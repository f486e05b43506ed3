/*
 * Pops up a dialog over a host activity showing the cached app name, version, developer and icon
 * for one download, plus four actions. The constructor fetches the DownloadInfoBundle by
 * downloadId. onCreate dismisses at once if the bundle is missing; otherwise it sets up the
 * window, copies the bundle's downloadId into modelId and binds the views, so every listener and
 * event uses that id. The detail and privacy actions store the host activity in
 * DownloadComplianceManager before starting their pages, while give-up and download dismiss the
 * dialog. Because dismiss is overridden, every dismissal also finishes the host activity.
 */
package com.ss.android.downloadlib.addownload.compliance;

import app.widget.core.StringDecoder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.R;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoBundle;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.downloadlib.guide.install.ClipImageView;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

/**
 * Compliance dialog — shows app metadata (icon, name, version, developer) with
 * detail, privacy, give-up and download actions.
 *
 * It extends Dialog (not Activity) and owns an internal Activity ref to call
 * {@link DownloadComplianceManager#setActivity} and start the detail activities.
 */
public class AppInfoDialog extends Dialog {

    public final long downloadId;
    public final DownloadInfoBundle downloadInfo;
    public Activity activity;

    // UI
    public ClipImageView iconView;
    public TextView nameView;
    public TextView versionView;
    public TextView developerView;
    public TextView detailView;
    public TextView privacyView;
    public TextView giveUpView;
    public LinearLayout downloadView;

    // Data
    public long modelId;

    public AppInfoDialog(@NonNull Activity context, long downloadId) {
        super(context);
        this.activity = context;
        this.downloadId = downloadId;
        // May be null when nothing is cached for downloadId; onCreate checks this before any view
        // work.
        this.downloadInfo = DownloadInfoCache.getInstance().get(downloadId);
    }

    /** Bind views and populate from downloadInfo. Called once in {@link #onCreate}. */
    private void bindViews() {
        nameView = findViewById(R.id.tv_app_name);
        versionView = findViewById(R.id.tv_app_version);
        developerView = findViewById(R.id.tv_app_developer);
        detailView = findViewById(R.id.tv_app_detail);
        privacyView = findViewById(R.id.tv_app_privacy);
        giveUpView = findViewById(R.id.tv_give_up);
        iconView = findViewById(R.id.iv_app_icon);
        downloadView = findViewById(R.id.ll_download);

        // Each value and a fallback pass through IntentUtils.firstNonEmpty; version and developer
        // also get a decoded prefix.
        nameView.setText(IntentUtils.firstNonEmpty(new String[]{downloadInfo.appName, StringDecoder.decode("")}));
        versionView.setText(StringDecoder.decode("") + IntentUtils.firstNonEmpty(new String[]{downloadInfo.versionName, StringDecoder.decode("")}));
        developerView.setText(StringDecoder.decode("") + IntentUtils.firstNonEmpty(new String[]{downloadInfo.developerName, StringDecoder.decode("")}));

        // Corners are rounded by 8 dp, converted to pixels for the current display density.
        iconView.setRoundRadius(IntentUtils.dpToPx(DownloadContext.getContext(), 8.0F));
        iconView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));

        BitmapCache.getInstance().requestBitmap(downloadId, new BitmapCache.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // A null bitmap leaves the background colour set above showing and reports status
                // 8 with modelId.
                if (bitmap != null) {
                    iconView.setImageBitmap(bitmap);
                } else {
                    ComplianceEvents.sendStatusEvent(8, modelId);
                }
            }
        });

        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hand the activity over so the detail page can close it later
                DownloadComplianceManager.getInstance().setActivity(activity);
                AppDetailInfoActivity.start(activity, downloadId);
                ComplianceEvents.sendReferEvent(StringDecoder.decode(""), modelId);
            }
        });

        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadComplianceManager.getInstance().setActivity(activity);
                AppPrivacyPolicyActivity.start(activity, downloadId);
                ComplianceEvents.sendReferEvent(StringDecoder.decode(""), modelId);
            }
        });

        giveUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ComplianceEvents.sendReferEvent(StringDecoder.decode(""), modelId);
            }
        });

        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceEvents.sendReferEvent(StringDecoder.decode(""), modelId);
                // The event is sent before continueDownload, and dismiss comes last, which also
                // finishes the host activity.
                DownloadComplianceManager.getInstance().continueDownload(modelId);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Any dismissal closes the host activity as well, including the early one in onCreate and
        // a cancel by back or outside touch.
        DownloadInstallHelper.finishActivity(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (downloadInfo == null) {
            dismiss();
            return;
        }

        // requestWindowFeature must be called before setContentView, or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ttdownloader_dialog_appinfo);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.ttdownloader_bg_transparent);
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // modelId must be set before bindViews, since the listeners and the bitmap callback read
        // it; it holds the bundle's downloadId.
        modelId = downloadInfo.downloadId;

        bindViews();
        ComplianceEvents.sendEventById(StringDecoder.decode(""), modelId);

        // Cancelling by back or outside touch sends a refer event; the cancel then dismisses the
        // dialog, which finishes the host activity.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ComplianceEvents.sendReferEvent(StringDecoder.decode(""), modelId);
            }
        });
    }
}
