/*
 * Base for the intent builders. It holds the context, settings and file path that each subclass
 * turns into an intent through buildIntent. canResolve then asks the PackageManager whether any
 * activity on the device would accept that intent, so callers can probe a handler before using it.
 */
package com.ss.android.socialbase.appdownloader.intent;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

/**
 * 构造intent
 */
public abstract class AppIntentHandler implements InstallIntentResult {

    /**
     * Final and set only by the constructor; subclasses read them in buildIntent, and
     * MarketIntentHandler passes null for both the settings and the path.
     */
    public final Context context;
    public final DownloadSettings downloadInfo;
    public final String filePath;


    public AppIntentHandler(Context context, DownloadSettings downloadInfo, String filePath) {
        this.context = context;
        this.downloadInfo = downloadInfo;
        this.filePath = filePath;
    }


    /**
     * 是否能解析出对应的Handle
     */
    public boolean canResolve() {
        // Without a context there is no PackageManager to ask, so resolution is reported as
        // impossible.
        if (context == null) {
            return false;
        }
        // Built outside the try, so an exception thrown while building escapes this method. A null
        // intent fails inside the try instead, is caught, and gives false.
        Intent intent = buildIntent();
        try {
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                return true;
            }
        } catch (Throwable throwable) {
            if (Logger.isDebugEnabled()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""), throwable);
            }
        }
        return false;
    }
}
