/*
 * Loads one feed ad from the Kuaishou SDK for a configured slot and reports the outcome through a
 * ShowCallback. loadAd rejects slots without an id and makes sure the SDK initializer has run. It
 * then works out the ad width in pixels from the slot, the request context or the screen, and
 * parses the slot id as a number. Last, it asks the SDK load manager for a feed ad whose results
 * reach FeedLoadCallback. Missing or invalid ids and an uninitialized SDK report ERR_NO_SLOT and
 * return; a missing initializer, window manager or load manager throws.
 */
package app.widget.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public final class KuaishouFeedLoader extends AdLoadTask {
    public int seed = 12333;

    public KuaishouFeedLoader(@NotNull Context context, @NotNull AdSlotConfig.AdConfigListener slot) {
        super(context, slot);
        Preconditions.requireArgument(context, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(slot, ConfigDecoder.decode(StringDecoder.decode("")));
    }

    @NotNull
    @Override
    public AdType createAd() {
        return AdType.KUAISHOU_FEED;
    }

    @Override
    public void loadAd(@NotNull AdRequest request, @NotNull AdContext ctx,
                       @NotNull ShowCallback listener) {
        Preconditions.requireArgument(request, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(ctx, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(listener, ConfigDecoder.decode(StringDecoder.decode("")));
        // A slot that exists but has no ad unit id fails at once.
        if (slot != null && slot.adUnitId == null) {
            ErrorInfo err = new ErrorInfo(request, AdType.KUAISHOU_FEED, AdErrorType.ERR_NO_SLOT,
                                          ConfigDecoder.decode(StringDecoder.decode("")));
            listener.onAdError(err);
            Random r = new Random();
            r.nextInt(r.nextInt(seed) > 10 ? 12 : 11122);
            return;
        }
        KsAdInitializer ksAdInitializer = KsAdInitializer.getInstance();
        if (ksAdInitializer == null) {
            Preconditions.throwStateError();
            // throw null makes sure control stops here even if throwStateError returns, since
            // throwing null raises a NullPointerException.
            throw null;
        }
        // On an uninitialized SDK this call only starts initialization and reports an error, so
        // the caller has to load again afterwards to get an ad.
        if (!ksAdInitializer.isInitialized()) {
            ksAdInitializer = KsAdInitializer.getInstance();
            if (ksAdInitializer == null) {
                Preconditions.throwStateError();
                throw null;
            }
            ksAdInitializer.init(AdConfigManager.getConfig());
            ErrorInfo error = new ErrorInfo(request, AdType.KUAISHOU_FEED, AdErrorType.ERR_NO_SLOT, ConfigDecoder.decode(StringDecoder.decode("")));
            listener.onAdError(error);
            return;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        Context appContext = AppContextHolder2.getAppContext();
        Object windowManager = appContext != null ? appContext.getSystemService(ConfigDecoder.decode(StringDecoder.decode(""))) : null;
        if (windowManager == null) {
            throw new ParseFailureException(ConfigDecoder.decode(StringDecoder.decode("")));
        }
        ((WindowManager) windowManager).getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        AdSdkUtils appUtils2 = AdSdkUtils.INSTANCE;
        Preconditions.requireState(context, ConfigDecoder.decode(StringDecoder.decode("")));
        int n = AdSdkUtils.pxToDp(context, widthPixels);
        int w = slot.getWidth();
        slot.getHeight();
        int DEFAULT_WIDTH = ctx.width;
        // Width in dp: the slot width wins unless it is 0 or Integer.MIN_VALUE, then the context
        // width unless it is -1, then the screen width. Example: a slot width of 0 and a context
        // width of -1 fall through to the screen's pixel width converted by pxToDp.
        n = w != Integer.MIN_VALUE && w != 0 ? w : DEFAULT_WIDTH == -1 ? n : DEFAULT_WIDTH;

        long adSlotId = 0L;
        try {
            // A null id throws when unboxed and a non-numeric id throws in parseLong; both are
            // caught and leave adSlotId at 0, as does an id of "0".
            adSlotId = slot.adUnitId != null ? Long.parseLong(slot.adUnitId) : null;
        } catch (Exception ignored) {
        }
        if (adSlotId == 0) {
            ErrorInfo myError = new ErrorInfo(request, AdType.KUAISHOU_FEED, AdErrorType.ERR_NO_SLOT,
                                              ConfigDecoder.decode(StringDecoder.decode("")));
            listener.onAdError(myError);
            return;
        }
        // Widths of 0 and 1 dp count as unset; any other value is turned back into pixels with
        // dpToPx.
        if (n != 0 && n != 1) {
            Preconditions.requireState(context, ConfigDecoder.decode(StringDecoder.decode("")));
            w = AdSdkUtils.dpToPx(context, (float) n);
        } else {
            // 0 and 1 fall back to the full screen width
            Preconditions.requireState(context, ConfigDecoder.decode(StringDecoder.decode("")));
            Resources resources = context.getResources();
            Preconditions.requireState(resources, ConfigDecoder.decode(StringDecoder.decode("")));
            float density = resources.getDisplayMetrics().density;
            Resources resources1 = context.getResources();
            Preconditions.requireState(resources1, ConfigDecoder.decode(StringDecoder.decode("")));
            w = (int) (float) resources1.getDisplayMetrics().widthPixels;
        }

        DebugLog2.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + w);
        // onDismissed is signalled before the SDK request is issued, not in response to a result.
        listener.onDismissed();

        KsScene.Builder builder = new KsScene.Builder(adSlotId);
        KsScene scene = builder.width(w).build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        if (loadManager == null) {
            Preconditions.throwStateError();
            throw null;
        }
        loadManager.loadConfigFeedAd(scene, new FeedLoadCallback(listener, request));
    }
}
