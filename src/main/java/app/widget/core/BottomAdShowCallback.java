/*
 * Relays the show events of one bottom ad to its flow's scheduler and to analytics, each logged
 * with the ad id. A load wraps the provider in a NativeAdNode with AdType.NONE and the owner's
 * config and hands it on as a success; a show error becomes a SHOW_FAILED ErrorInfo wrapping the
 * stored delegate and is reported as both a failure and a missing ad. A click goes to analytics
 * and then the scheduler; a show is reported only to analytics; a dismissal does nothing.
 */
package app.widget.core;

import org.jetbrains.annotations.NotNull;

public final class BottomAdShowCallback implements AdLoadTask.ShowCallback {

   public final String adId;

   public final String adType;

   public final FlowState owner;

   public final AdRequest session;

   public final ErrorInfo delegate;

   public BottomAdShowCallback(FlowState owner, AdRequest session, ErrorInfo delegate, String adId, String adType) {
      this.owner = owner;
      this.session = session;
      this.delegate = delegate;
      this.adId = adId;
      this.adType = adType;
   }

   @Override
   public void onLoaded(@NotNull AdViewProvider provider) {
      // A null provider fails here, before any logging or reporting.
      Preconditions.requireArgument(provider, ConfigDecoder.decode(StringDecoder.decode("")));
      StringBuilder builder = new StringBuilder();
      StringBuilderUtil.appendPrefix("", builder);
      SdkLogger.logDebug(builder.append(this.adId).toString());
      String id = this.adId;
      ConfigDecoder.decode(StringDecoder.decode(""));
      AdType source = AdType.NONE;
      AnalyticsReportKt.reportLoaded(id, StringDecoder.decode(""));
      // The node carries the ad's id and type, an empty string, the owner's config and a null last
      // argument.
      NativeAdNode node = new NativeAdNode(this.adId, this.adType, AdType.NONE, "", provider, this.owner.config, null);
      this.owner.scheduler.onAdSuccess(node);
   }

   @Override
   public void onAdError(@NotNull ErrorInfo error) {
      Preconditions.requireArgument(error, ConfigDecoder.decode(StringDecoder.decode("")));
      // The scheduler learns of the failure first; analytics follow it.
      this.owner.scheduler.onAdFailed(new ErrorInfo(this.session, AdType.NONE, AdErrorType.SHOW_FAILED, ConfigDecoder.decode(StringDecoder.decode("")), this.delegate));
      StringBuilder builder = new StringBuilder();
      StringBuilderUtil.appendPrefix("", builder);
      SdkLogger.logDebug(builder.append(this.adId).toString());
      String id = this.adId;
      ConfigDecoder.decode(StringDecoder.decode(""));
      // The SDK's own error text goes to the failure report, while the scheduler gets the stored
      // session and delegate instead.
      AnalyticsReportKt.markFailure(id, error.toString());
      id = this.adId;
      ConfigDecoder.decode(StringDecoder.decode(""));
      AdType source = AdType.NONE;
      AnalyticsReportKt.reportNoAd(id, StringDecoder.decode(""));
   }

   @Override
   public void onAdClicked() {
      StringBuilder builder = new StringBuilder();
      StringBuilderUtil.appendPrefix("", builder);
      SdkLogger.logDebug(builder.append(this.adId).toString());
      String id = this.adId;
      ConfigDecoder.decode(StringDecoder.decode(""));
      AdType source = AdType.NONE;
      AnalyticsReportKt.reportClick(id, StringDecoder.decode(""));
      // The scheduler is told after the click is reported.
      this.owner.scheduler.onAdClicked();
   }

   /**
    * Dismissal is ignored: neither the scheduler nor analytics hear of it.
    */
   @Override
   public void onDismissed() {
   }

   @Override
   public void onShow() {
      StringBuilder builder = new StringBuilder();
      StringBuilderUtil.appendPrefix("", builder);
      SdkLogger.logDebug(builder.append(this.adId).toString());
      // The parent flow is read but not passed on; only the presentation report goes out.
      FlowState parent = this.owner.parent;
      String id = this.adId;
      ConfigDecoder.decode(StringDecoder.decode(""));
      ConfigDecoder.decode(StringDecoder.decode(""));
      AdType source = AdType.NONE;
      AnalyticsReportKt.reportPresent(id, StringDecoder.decode(""));
   }
}
