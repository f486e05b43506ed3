/*
 * Routes a draw ad request. It first checks that params is present, resets its position to zero
 * and tries to show an ad for the slot's id at that position. Only when that attempt returns false
 * does it dispatch a fresh load.
 */
package app.widget.core;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrawAdRouter implements AdRouter {

    @Override
    public void loadAd(@Nullable Context context, @NotNull AdRequestContext2 params, @Nullable List<AdSlotConfig.AdConfigListener> configListeners, boolean useCache, @Nullable AdLoadCallback callback) {
        Preconditions.requireArgument(params, ConfigDecoder.decode(StringDecoder.decode("")));
        // Written before tryShowAd reads it, so the show attempt always uses position 0.
        params.position = 0;

        AdSlotConfig.AdStrategy slot = params.slotConfig;
        // Stays null when no slot config is attached, and tryShowAd then receives a null id.
        String slotId = null;
        if (slot != null) {
            slotId = slot.slotId;
        }
        if (AppHelper.tryShowAd(slotId, params.showConfig, params, params.position)) {
            return;
        }

        AppHelper.dispatchAdRequest(context, params, configListeners, useCache, null);
    }
}
