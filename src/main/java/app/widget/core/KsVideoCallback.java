/*
 * Forwards mediation video events to the KsNativeAd held by a VideoSource. Only start and finish
 * reach reportAdVideoPlayStart and reportAdVideoPlayEnd, and both are skipped when the ad is null.
 * The other events do nothing, and getVideoUrl returns null.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.kwad.sdk.api.KsNativeAd;

public class KsVideoCallback implements IMediationCustomizeVideo {
  /**
   * The ad is read from the holder on every call, so a later change to its nativeAd is picked up.
   */
  public final VideoSource videoHolder;

  public KsVideoCallback(VideoSource videoSource) {
    this.videoHolder = videoSource;
  }

  @Override
  public void reportVideoFinish() {
    KsNativeAd nativeAd = this.videoHolder.nativeAd;
    if (nativeAd != null) {
      nativeAd.reportAdVideoPlayEnd();
    }
  }

  @Override
  public void reportVideoStart() {
    KsNativeAd nativeAd = this.videoHolder.nativeAd;
    if (nativeAd != null) {
      nativeAd.reportAdVideoPlayStart();
    }
  }

  @Override
  public String getVideoUrl() {
    return null;
  }

  @Override
  public void reportVideoAutoStart() {
  }

  @Override
  public void reportVideoPause(long position) {
  }

  @Override
  public void reportVideoContinue(long position) {
  }

  @Override
  public void reportVideoBreak(long position) {
  }

  @Override
  public void reportVideoError(long position, int errorType, int errorCode) {
  }

  @Override
  public void reportVideoStartError(int errorType, int errorCode) {
  }
}
