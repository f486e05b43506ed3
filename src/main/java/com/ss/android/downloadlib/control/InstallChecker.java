/*
 * startCheck wraps IntentUtils.isAdAppInstalled in a Runnable and passes its result to the
 * callback. If info or the callback is null, nothing runs and the callback is never called.
 */
package com.ss.android.downloadlib.control;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.jump.IntentUtils;

/**
 * Checks, after the given number of seconds (at once for 0 or less), whether the ad's app is
 * installed and tells the callback.
 */
public class InstallChecker {

    /**
     * Delayed checks run on the main thread through this handler, while an immediate check runs on
     * the caller's thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void startCheck(final AdDownloadInfo info, final InstallCheckCallback callback, int delaySeconds) {
        if (info == null || callback == null) {
            return;
        }
        Runnable check = new Runnable() {
            @Override
            public void run() {
                callback.onCheckResult(IntentUtils.isAdAppInstalled(info));
            }
        };
        if (delaySeconds <= 0) {
            check.run();
        } else {
            // Seconds are converted to milliseconds, so 3 becomes 3000 ms.
            handler.postDelayed(check, delaySeconds * 1000L);
        }
    }
}
