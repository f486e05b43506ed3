/*
 * Adapts a KsNativeAd to the mediation bridge interfaces by turning video playback callbacks into
 * the ad's play-start and play-end reports. Playback start arrives through reportVideoStart or
 * call code 8165. Finish arrives through reportVideoFinish or call code 8168. The remaining
 * callbacks do nothing, and the value-returning ones give null. Every report path reads the ad
 * field once and skips the report when it is null.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.kwad.sdk.api.KsNativeAd;

public class NativeVideoBridge implements Bridge, IMediationCustomizeVideo {
  /**
   * May be null; each reporting method checks it before use, so a bridge without an ad drops its
   * reports.
   */
  public KsNativeAd ad;

  public NativeVideoBridge(KsNativeAd ad) {
    this.ad = ad;
  }

  @Override  // com.bykv.vk.openvk.api.proto.Bridge
  public <T> T call(int code, ValueSet valueSet, Class<T> type) {
    // Only codes 8165 and 8168 act. Any other code is ignored, the valueSet and type arguments are
    // never read, and the result is always null.
    if(code == 8165) {
      KsNativeAd nativeAd = this.ad;
      if(nativeAd != null) {
        nativeAd.reportAdVideoPlayStart();
      }
    } else if(code == 8168) {
      KsNativeAd nativeAd = this.ad;
      if(nativeAd != null) {
            nativeAd.reportAdVideoPlayEnd();
      }
    }
    return null;
  }

  @Override  // com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
  public String getVideoUrl() {
    return null;
  }

  @Override  // com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
  public void reportVideoAutoStart() {
  }

  @Override  // com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
  public void reportVideoBreak(long position) {
  }

  @Override  // com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
  public void reportVideoContinue(long position) {
  }

  @Override  // com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
  public void reportVideoError(long position, int what, int extra) {
  }

  @Override  // com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
  public void reportVideoFinish() {
    KsNativeAd nativeAd = this.ad;
    if(nativeAd != null) {
        nativeAd.reportAdVideoPlayEnd();
    }
  }

  @Override  // com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
  public void reportVideoPause(long position) {
  }

  @Override  // com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
  public void reportVideoStart() {
    KsNativeAd nativeAd = this.ad;
    if(nativeAd != null) {
         nativeAd.reportAdVideoPlayStart();
    }
  }

  @Override  // com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
  public void reportVideoStartError(int what, int extra) {
  }

  @Override  // com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
  public ValueSet values() {
    return null;
  }
}
