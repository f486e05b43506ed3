/*
 * Trampoline activity that reads a package name and download id from its launching intent and
 * hands them to AppJumpHelper, then finishes itself. An ad-trial flag with an ad id selects a
 * download intent; every other case opens the app with event reporting. A settings value decides
 * whether the activity stays open after that jump, while onPause always finishes it, so it does
 * not linger once the user leaves.
 */
package com.ss.android.downloadlib.activity;

import app.widget.core.StringDecoder;

import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.jump.AppJumpHelper;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

public class JumpKllkActivity extends TTDelegateActivity {

    @Override
    public void dispatchIntent() {
        Intent intent = getIntent();
        if (getIntent() == null) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
        } else {
            String packageName = intent.getStringExtra(StringDecoder.decode(""));
            long downloadId = intent.getLongExtra(StringDecoder.decode(""), 0);
            if (TextUtils.isEmpty(packageName) || 0 == downloadId) {
                ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
                DownloadInstallHelper.finishActivity(this);
            }

            boolean isAdTrial = intent.getBooleanExtra(StringDecoder.decode(""), false);
            String adId = intent.getStringExtra(StringDecoder.decode(""));
            // The ad-trial path needs both the boolean flag and a non-empty ad id, and returns
            // early so the settings lookup below is skipped.
            if (isAdTrial & !TextUtils.isEmpty(adId)) {
                AppJumpHelper.sendDownloadIntent(this, packageName, downloadId, adId, true);
                DownloadInstallHelper.finishActivity(this);
                return;
            }
            // A value of 1 is passed to openAppWithEvent as true and also skips the finish below;
            // any other value, including the default 0 when the key is absent, finishes here.
            int action = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 0);
            AppJumpHelper.openAppWithEvent(this, packageName, downloadId, action == 1);
            if (action == 1) {
                return;
            }
        }
        DownloadInstallHelper.finishActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadInstallHelper.finishActivity(this);
    }
}
