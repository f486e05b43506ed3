/*
 * Intercepts a confirmation when the info's last event time is recent, and reports the
 * interception as an extra analytics event. Both the on-switch and the time window are
 * per-download settings keyed by the info's source id.
 */
package com.ss.android.downloadlib.addownload.confirm;

import app.widget.core.StringDecoder;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentDownloadCheck implements DownloadCheck {

    /**
     * The check is off unless this setting equals exactly 1; the default is 0.
     */
    private boolean isEnabled(int downloadId) {
        return DownloadSettings.forId(downloadId).getInt(StringDecoder.decode(""), 0) == 1;
    }

    private long getWindowMillis(int downloadId) {
        // The window defaults to 300 when unset and is compared directly with a millisecond
        // difference.
        return DownloadSettings.forId(downloadId).getInt(StringDecoder.decode(""), 300);
    }

    // Intercepts when the last event lies within the configured interval.
    @Override
    public boolean shouldIntercept(AdDownloadInfo downloadInfo2, final int style, final ConfirmCallback confirmCallback) {
        if (downloadInfo2 == null) return false;
        if (!isEnabled(downloadInfo2.getSource())) return false;
        long lastEventTime = downloadInfo2.getLastEventTime();
        // Example: with the default 300, an event 200 ms ago is intercepted and one 400 ms ago is
        // not. A last event time in the future gives a negative difference and is intercepted.
        if (System.currentTimeMillis() - lastEventTime > getWindowMillis(downloadInfo2.getSource())) {
            return false;
        }
        JSONObject extra = new JSONObject();
        // A JSONException while filling the extra only prints a stack trace; the event is still
        // sent and true is still returned.
        try {
            extra.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance().sendExtraEvent(StringDecoder.decode(""), extra, downloadInfo2);
        return true;
    }
}
