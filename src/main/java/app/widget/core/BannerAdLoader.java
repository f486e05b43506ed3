/*
 * Loads one banner express ad through the TTAdSdk ad manager and reports the outcome to a
 * ShowCallback. loadAd first reads the sdkReady flag from AdSdkInitializer. When the flag is
 * false, it reports an ERROR_40004 ErrorInfo and loads nothing. When it is true, it works out an
 * accepted size from the slot, the AdContext or the screen width. It then builds an AdSlot and
 * passes a BannerLoadListener, which carries the request and callback, to loadBannerExpressAd. The
 * results then arrive asynchronously through that listener and the BannerInteractionListener it
 * installs.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerAdLoader extends AdLoadTask {
    public int delayBound = 12333;

    public BannerAdLoader(@Nullable Context context, @Nullable AdSlotConfig.AdConfigListener listener) {
        super(context, listener);
    }

    @Override
    @NotNull
    public AdType createAd() {
        // BannerLoadListener uses this type to tag every ErrorInfo it builds for this loader.
        return AdType.BANNER;
    }

    @Override
    public void loadAd(@NotNull AdRequest request, @NotNull AdContext adContext, @NotNull ShowCallback callback) {
        Preconditions.requireArgument(request, StringDecryptor.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(adContext, StringDecryptor.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(callback, StringDecryptor.decode(StringDecoder.decode("")));
        String logTag = StringDecryptor.decode(StringDecoder.decode(""));
        String logMessage = StringDecryptor.decode(StringDecoder.decode(""));
        Log.d(logTag, logMessage);
        AdSdkInitializer instance = AdSdkInitializer.getInstance();
        // A missing initializer yields null here, and the next check sends that to
        // Preconditions.throwNpe instead of treating it as not ready.
        Boolean ready = instance != null ? instance.sdkReady : null;
        if (ready == null) {
            Preconditions.throwNpe();
        }
        boolean isReady = ready.booleanValue();
        if (isReady) {
            Log.d(StringDecryptor.decode(StringDecoder.decode("")), StringDecryptor.decode(StringDecoder.decode("")));
            // onDismissed is signalled on the callback before any load request is made.
            callback.onDismissed();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Activity resumedActivity = AppContextHolder2.getResumedActivity();
            // If no activity is resumed, or it returns no service, systemService stays null and
            // the code falls through to the ParseFailureException below.
            Object systemService = resumedActivity != null ? resumedActivity.getSystemService(StringDecryptor.decode(StringDecoder.decode(""))) : null;
            if (systemService != null) {
                ((WindowManager) systemService).getDefaultDisplay().getMetrics(displayMetrics);
                int screenWidth = displayMetrics.widthPixels;
                AdSdkUtils appUtils2 = AdSdkUtils.INSTANCE;
                Context context = this.context;
                Preconditions.requireState(context, StringDecryptor.decode(StringDecoder.decode("")));
                int width = AdSdkUtils.pxToDp(context, screenWidth);
                // Height stays 0 when neither the slot nor the context supplies one, while width
                // falls back to the screen width in dp.
                int height = 0;
                int expressWidth = this.slot.getWidth();
                int expressHeight = this.slot.getHeight();
                int defaultWidth = adContext.width;
                int defaultHeight = adContext.height;
                // A size set on the slot wins over the context's default size.
                if (expressWidth != Integer.MIN_VALUE && expressWidth != 0) {
                    width = expressWidth;
                } else if (defaultWidth != -1) {
                    width = defaultWidth;
                }
                // Height accepts a slot value of 0, unlike width, which also skips 0. For example,
                // a slot of 0 by MIN_VALUE with a context of 320 by 50 gives width 320 and height
                // 50.
                if (expressHeight != Integer.MIN_VALUE) {
                    height = expressHeight;
                } else if (defaultHeight != -1) {
                    height = defaultHeight;
                }
                String widthLabel = StringDecryptor.decode(StringDecoder.decode(""));
                String heightLabel = StringDecryptor.decode(StringDecoder.decode(""));
                DebugLog2.logDebug(widthLabel + expressWidth + heightLabel + expressHeight + StringDecryptor.decode(StringDecoder.decode("")) + width + StringDecryptor.decode(StringDecoder.decode("")) + height + StringDecryptor.decode(StringDecoder.decode("")) + defaultWidth + StringDecryptor.decode(StringDecoder.decode("")) + defaultHeight);
                // The image size is fixed at 640 by 100 whatever express size was computed, and
                // deep links are enabled.
                AdSlot adSlot = new AdSlot.Builder().setCodeId(this.slot.adUnitId).setSupportDeepLink(true).setExpressViewAcceptedSize((float) width, (float) height).setImageAcceptedSize(640, 100).build();
                // The load is asynchronous, so loadAd returns at once and the results reach the
                // callback only through BannerLoadListener.
                TTAdSdk.getAdManager().createAdNative(AppContextHolder2.getResumedActivity()).loadBannerExpressAd(adSlot, new BannerLoadListener(this, request, callback));
                return;
            }
            // This is reached only when there is no resumed activity or its window service is
            // null.
            throw new ParseFailureException(StringDecryptor.decode(StringDecoder.decode("")));
        }
        // On the not-ready path the caller gets an error instead of a load.
        ErrorInfo errorInfo = new ErrorInfo(request, AdType.BANNER, AdErrorType.ERROR_40004, StringDecryptor.decode(StringDecoder.decode("")));
        callback.onAdError(errorInfo);
        Random random = new Random();
        random.nextInt(random.nextInt(this.delayBound) > 10 ? 12 : 11122);
    }
}
