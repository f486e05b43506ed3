/*
 * Loads one splash ad into a container through the ad SDK, gating each attempt on counters and
 * retrying once on a fallback slot. loadSplashAd checks two AppHelper counters and a per-instance
 * attempt count. It then wraps the caller's SplashCallback in a listener that attaches the loaded
 * view on success. On error or dismissal, that listener either re-enters loadSplashAd with the
 * fallback slot or dismisses the caller at most once. The request then goes straight to
 * AdLoadDispatcher, or, if the SDK is not ready, it is queued in AdEntryRegistry and an error is
 * reported at once.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dl.niuniu.small.widget.bean.ServerCommonConfig;

public class SplashAd {
    /**
     * Counts the calls on this instance that pass both counter checks, fallback retries included.
     */
    public int showCount = 0;

    public void loadSplashAd(Activity context, String slotId, String fallbackSlotId,
            ViewGroup adContainer, SplashCallback callback) {
        // First gate: if this AppHelper counter exceeds 20, the attempt ends with a dismissal.
        if (AppHelper.getSecureCounter(StringDecoder.decode("")) > 20) {
            log(StringDecoder.decode("") + slotId + StringDecoder.decode("") + fallbackSlotId);
            callback.onAdDismiss();
            return;
        }
        int shownCount = AppHelper.getSecureCounter(StringDecoder.decode(""));
        ServerCommonConfig config = AdConfig.config;
        // The limit comes from the server config, or is 10 when no config is loaded. For example,
        // a count of 11 against the default limit dismisses.
        if (shownCount > (config == null ? 10 : config.getSplashAdShowLimit())) {
            log(StringDecoder.decode("") + slotId + StringDecoder.decode("") + fallbackSlotId);
            callback.onAdDismiss();
            return;
        }
        showCount++;
        log(StringDecoder.decode("") + slotId + StringDecoder.decode("") + fallbackSlotId);
        // For example, the first load makes showCount 1 and its fallback retry makes it 2. Any
        // further call on this instance makes it 3 and dismisses.
        if (showCount > 2) {
            callback.onAdDismiss();
            return;
        }
        AppHelper.incrementSecureCounter(StringDecoder.decode(""));

        SplashCallback listener = new SplashCallback() {

            // Guards the no-fallback path so the caller's onAdDismiss runs at most once, even if
            // both onError and onAdDismiss fire on this listener.
            public boolean dismissed = false;

            @Override
            public void onAdLoaded(AdResult adResult) {
                AppHelper.incrementSecureCounter(StringDecoder.decode(""));
                log(StringDecoder.decode(""));
                ((AdRequestWrapperHolder) adResult).view.attachTo(adContainer);
                callback.onAdLoaded(adResult);
            }

            @Override
            public void onError(String error) {
                log(StringDecoder.decode("") + error);
                if (TextUtils.isEmpty(fallbackSlotId)) {
                    if (dismissed)
                        return;
                    dismissed = true;
                    callback.onAdDismiss();
                    return;
                }
                // Retries with the fallback slot and null as the next fallback, so the chain stops
                // after one retry.
                SplashAd.this.loadSplashAd(context, fallbackSlotId, null, adContainer, callback);
            }

            @Override
            public void onAdDismiss() {
                StringBuilder message = new StringBuilder();
                message.append(StringDecoder.decode(""));
                MessageBuilder.appendFlag(message, dismissed, "");
                AppLog2.logDebug(message.append(callback).toString());
                log(StringDecoder.decode("") + fallbackSlotId);
                if (TextUtils.isEmpty(fallbackSlotId)) {
                    if (dismissed)
                        return;
                    dismissed = true;
                    callback.onAdDismiss();
                    return;
                }
                SplashAd.this.loadSplashAd(context, fallbackSlotId, null, adContainer, callback);
            }

            @Override
            public void onAdClicked() {
                log(StringDecoder.decode(""));
                callback.onAdClicked();
            }
        };

        Preconditions.requireNonNullWithMessage(context,
                StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(slotId, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(listener, StringDecoder.decode(""));

        AdSdkComponent sdk = AdSdkRegistry.instance;
        if (sdk == null) {
            Preconditions.throwWrapped(StringDecoder.decode(""));
            return;
        }
        AdSdkImpl impl = (AdSdkImpl) sdk;
        AdLoader request = new AdLoader(context, slotId);
        AdDismissListenerAdapter wrapper = new AdDismissListenerAdapter(impl, listener);
        request.listener = wrapper;

        Context ctx = request.context;
        String id = request.placementId;
        Preconditions.requireArgument(ctx, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(id, ConfigDecoder.decode(StringDecoder.decode("")));

        AdSdkInitializer state = AdSdkInitializer.getInstance();
        if (state == null) {
            Preconditions.throwStateError();
            return;
        }

        // When the SDK is not ready, the request is queued and an error goes at once to the
        // adapter's listener instead of a load.
        if (!state.sdkReady) {
            AdEntryRegistry.entries.add(request);
            String err = ConfigDecoder.decode(StringDecoder.decode(""));
            wrapper.listener.onError(err);
        } else {
            AdLoadDispatcher.loadSlot(ctx, id, wrapper);
        }
    }

    /**
     * Formats the message with one string argument. A format exception, such as one caused by a
     * '%' inside a slot id, is swallowed.
     */
    public static void log(String fmtMsg) {
        try {
            AppLog2.logDebug(StringDecoder.decode("") + String.format(fmtMsg, StringDecoder.decode("")));
        } catch (Exception ignored) {
        }
    }
}
