/*
 * Static reporters that pass a slot id and a source or message to StorageHelper.reportEvent with
 * no extras; StringDecoder supplies each event name.
 */
package app.widget.core;

/**
 * Reports of a full-screen slot's loaded ads kept in the cache and of its errors, by slot, sent to the app's
 * analytics through StorageHelper.
 */
public final class AnalyticsReport {

    public static void reportCached(String slotId, String source) {
        StorageHelper.reportEvent(StringDecoder.decode(""), slotId, source, null);
    }

    public static void reportError(String slotId, String message) {
        StorageHelper.reportEvent(StringDecoder.decode(""), slotId, message, null);
    }
}
