/*
 * Adapts the native ad SDK's load callbacks to an AdLoadHelper's callback. Errors pass through
 * with their code and message, and a null or empty list is reported as failure code 80001.
 * Otherwise the first non-null ad is wrapped and reported as a success.
 */
package app.widget.core;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public class NativeAdLoadListener implements KsLoadManager.NativeAdListener {
    public final AdLoadHelper loader;

    public NativeAdLoadListener(AdLoadHelper loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        loader.callback.notifyAdFailed(code, message);
    }

    @Override
    public void onNativeAdLoad(@Nullable List<KsNativeAd> ads) {
        if (ads == null || ads.isEmpty()) {
            loader.callback.notifyAdFailed(80001, StringDecoder.decode(""));
            return;
        }

        for (KsNativeAd ad : ads) {
            if (ad != null) {
                AdLoadHelper loader = this.loader;
                AdLoadHelper.NativeAdWrapper wrapper = loader.new NativeAdWrapper(ad, loader.context, loader.listener);
                this.loader.callback.notifyAdSuccess(wrapper, this.loader.listener);
                // Only one ad is reported; the rest of the list is ignored.
                break;
            }
        }
    }
}
