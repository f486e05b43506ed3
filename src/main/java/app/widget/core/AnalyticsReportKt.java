/*
 * Each public method names one ad-slot event and forwards it, with the slot id and a source or
 * reason, through the private report helper to StorageHelper.reportEvent. StringDecoder produces
 * the event name on every call, and no extras object is ever sent. Callers pick the method that
 * matches the lifecycle step: request, loaded, no ad, present, click, close, skip, retry or final
 * failure.
 */
package app.widget.core;

/**
 * Reports of an ad slot's events, by slot and ad source, sent to the app's analytics through StorageHelper.
 */
public final class AnalyticsReportKt {

    public static void reportRequest(String slotId, String source) {
        report(StringDecoder.decode(""), slotId, source);
    }

    public static void reportLoaded(String slotId, String source) {
        report(StringDecoder.decode(""), slotId, source);
    }

    public static void reportNoAd(String slotId, String source) {
        report(StringDecoder.decode(""), slotId, source);
    }

    public static void reportPresent(String slotId, String source) {
        report(StringDecoder.decode(""), slotId, source);
    }

    public static void reportClick(String slotId, String source) {
        report(StringDecoder.decode(""), slotId, source);
    }

    public static void reportClose(String slotId, String source) {
        report(StringDecoder.decode(""), slotId, source);
    }

    public static void reportSkip(String slotId, String source) {
        report(StringDecoder.decode(""), slotId, source);
    }

    // a source threw while loading: the slot goes on with the next source
    public static void recordRetry(String slotId, String source) {
        report(StringDecoder.decode(""), slotId, source);
    }

    // the slot's whole sequence gave no ad
    public static void markFailure(String slotId, String reason) {
        report(StringDecoder.decode(""), slotId, reason);
    }

    /**
     * Single funnel for every event in this class, so a change to how they are sent goes in one
     * place; the fourth argument is always null.
     */
    private static void report(String event, String slotId, String value) {
        StorageHelper.reportEvent(event, slotId, value, null);
    }
}
