/*
 * Turns full-screen video ad callbacks from BaseAdLoader into calls on an AdEventListener4, adding
 * debug logging and analytics reports for each event. Most handlers build a debug line ending with
 * the slot id and ad index. Every handler reports its event with the slot id and the full-screen
 * video type name. Where the listener has a matching method, the handler forwards the event to it.
 * onShow only logs and reports and does not call the listener. The constructor only stores its six
 * values, which stay fixed for the forwarder's life.
 */
package app.widget.core;

public final class AdEventForwarder implements BaseAdLoader.FullScreenListener {
    public final String slotId;
    public final int adIndex;
    public final AdRequest adRequest;
    public final ErrorInfo error;
    public final AdEventListener4 listener;
    public final String extra;

    @Override
    public void onAdClicked() {
        StringBuilder builder = new StringBuilder();
        StringBuilderUtil.appendTo("", builder);
        StringBuilderUtil.appendWithSuffix(builder, this.slotId, "");
        DebugLog2.logDebug(builder.append(this.adIndex).toString());
        String.valueOf(this.adIndex);
        AnalyticsReportKt.reportClick(this.slotId, AdType.FULL_SCREEN_VIDEO.mName);
        // The listener is called after the click report, so the analytics event is sent even if
        // the listener throws.
        this.listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        StringBuilder builder = new StringBuilder();
        StringBuilderUtil.appendTo("", builder);
        StringBuilderUtil.appendWithSuffix(builder, this.slotId, "");
        DebugLog2.logDebug(builder.append(this.adIndex).toString());
        String.valueOf(this.adIndex);
        AnalyticsReportKt.reportClose(this.slotId, AdType.FULL_SCREEN_VIDEO.mName);
        this.listener.onAdClosed();
    }

    @Override
    public void onShow() {
        StringBuilder builder = new StringBuilder();
        StringBuilderUtil.appendTo("", builder);
        StringBuilderUtil.appendWithSuffix(builder, this.slotId, "");
        DebugLog2.logDebug(builder.append(this.adIndex).toString());
        StringDecryptor.decode(StringDecoder.decode(""));
        String.valueOf(this.adIndex);
        AnalyticsReportKt.reportPresent(this.slotId, AdType.FULL_SCREEN_VIDEO.mName);
    }

    @Override
    public void onAdLoaded(AdLoaderBase adLoaderBase) {
        // The loaded loader is wrapped with slot id, extra and the full-screen video type before
        // the listener sees it. Here the listener runs before the analytics report, the reverse of
        // the click and close handlers.
        this.listener.onAdLoaded(new AdLoadFailure(this.slotId, this.extra, AdType.FULL_SCREEN_VIDEO, "", adLoaderBase));
        StringDecryptor.decode(StringDecoder.decode(""));
        String.valueOf(this.adIndex);
        AnalyticsReportKt.reportLoaded(this.slotId, AdType.FULL_SCREEN_VIDEO.mName);
    }

    @Override
    public void onAdFailed(ErrorInfo errorInfo) {
        // A failure is logged three ways: the error text as a warning, a debug line with slot and
        // index, and an error-level line that also holds errorInfo.getExtra().
        DebugLog2.logWarn(errorInfo.toString());
        StringBuilder builder = new StringBuilder();
        StringBuilderUtil.appendTo("", builder);
        StringBuilderUtil.appendWithSuffix(builder, this.slotId, "");
        DebugLog2.logDebug(builder.append(this.adIndex).toString());
        StringBuilder builder2 = new StringBuilder();
        builder2.append(StringDecryptor.decode(StringDecoder.decode("")));
        builder2.append(errorInfo.getExtra());
        builder2.append(StringDecryptor.decode(StringDecoder.decode("")));
        StringBuilderUtil.appendWithSuffix(builder2, this.slotId, "");
        Logger4.logError(builder2.append(this.adIndex).toString());
        this.listener.onAdFailed(errorInfo);
        String.valueOf(this.adIndex);
        // Two reports follow a failure: the error text through AnalyticsReport, then a no-ad
        // report for the full-screen video type.
        AnalyticsReport.reportError(this.slotId, errorInfo.toString());
        String.valueOf(this.adIndex);
        AnalyticsReportKt.reportNoAd(this.slotId, AdType.FULL_SCREEN_VIDEO.mName);
    }

    public AdEventForwarder(String slotId, int adIndex, AdRequest adRequest, ErrorInfo error, AdEventListener4 listener, String extra) {
        this.slotId = slotId;
        this.adIndex = adIndex;
        this.adRequest = adRequest;
        this.error = error;
        this.listener = listener;
        this.extra = extra;
    }
}
