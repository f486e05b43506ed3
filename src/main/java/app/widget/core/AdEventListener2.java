package app.widget.core;

import org.jetbrains.annotations.NotNull;

public final class AdEventListener2 implements AdLoadTask.ShowCallback {

   public final String adId;

   public final String adType;

   public final FlowState owner;

   public final AdRequest session;

   public final AdLoadCallback delegate;

   public AdEventListener2(FlowState owner, AdRequest session, AdLoadCallback delegate, String adId, String adType) {
      this.owner = owner;
      this.session = session;
      this.delegate = delegate;
      this.adId = adId;
      this.adType = adType;
   }

   @Override
   public void onLoaded(@NotNull AdViewProvider provider) {
      Preconditions.requireArgument(provider, StringResolver.resolve(StringDecoder.decode("")));
      StringBuilder builder = new StringBuilder();
      LogFormat.appendPrefix("", builder);
      SdkLogger.logDebug(builder.append(this.adId).toString());
      String id = this.adId;
      StringResolver.resolve(StringDecoder.decode(""));
      SdkConstants source = SdkConstants.DEFAULT;
      StorageHelper.recordLoaded(id, StringDecoder.decode(""));
      NativeAdNode node = new NativeAdNode(this.adId, this.adType, SdkConstants.DEFAULT, "", provider, this.owner.config, null);
      this.owner.scheduler.onLoaded(node);
   }

   @Override
   public void onAdError(@NotNull AdLoadCallback error) {
      Preconditions.requireArgument(error, StringResolver.resolve(StringDecoder.decode("")));
      this.owner.scheduler.onAdError(new AdLoadCallback(this.session, SdkConstants.SHOW_FAILED, ErrorType.DISPLAY, StringResolver.resolve(StringDecoder.decode("")), this.delegate));
      StringBuilder builder = new StringBuilder();
      LogFormat.appendPrefix("", builder);
      SdkLogger.logDebug(builder.append(this.adId).toString());
      String id = this.adId;
      StringResolver.resolve(StringDecoder.decode(""));
      StorageHelper.recordErrorDetail(id, error.toString());
      id = this.adId;
      StringResolver.resolve(StringDecoder.decode(""));
      SdkConstants source = SdkConstants.DEFAULT;
      StorageHelper.recordFailed(id, StringDecoder.decode(""));
   }

   @Override
   public void onAdClicked() {
      StringBuilder builder = new StringBuilder();
      LogFormat.appendPrefix("", builder);
      SdkLogger.logDebug(builder.append(this.adId).toString());
      String id = this.adId;
      StringResolver.resolve(StringDecoder.decode(""));
      SdkConstants source = SdkConstants.DEFAULT;
      StorageHelper.recordClicked(id, StringDecoder.decode(""));
      this.owner.scheduler.onAdClicked();
   }

   @Override
   public void onDismissed() {
   }

   @Override
   public void onShow() {
      StringBuilder builder = new StringBuilder();
      LogFormat.appendPrefix("", builder);
      SdkLogger.logDebug(builder.append(this.adId).toString());
      FlowState parent = this.owner.parent;
      String id = this.adId;
      StringResolver.resolve(StringDecoder.decode(""));
      StringResolver.resolve(StringDecoder.decode(""));
      SdkConstants source = SdkConstants.DEFAULT;
      StorageHelper.recordShown(id, StringDecoder.decode(""));
   }
}
