/*
 * A Runnable that asks its owning loader to load a native ad, then registers this class name with
 * MainThreadHolder. Both calls receive the application context taken from the given context.
 */
package app.widget.core;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public class NativeLoadTask implements Runnable{

    public final KsNativeAdLoader owner;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;
    public final KsNativeLoader ksLoader;

    public NativeLoadTask(KsNativeAdLoader owner,
                          Context context,
                          MediationAdSlotValueSet slotValues,
                          KsNativeLoader ksLoader) {
        this.owner = owner;
        this.context = context;
        this.slotValues = slotValues;
        this.ksLoader = ksLoader;
    }

    @Override
    public void run() {
        // The application context is used instead of context itself, so neither the loader nor the
        // registry is handed the given context, which may be an Activity.
        owner.loadAd(context.getApplicationContext(), slotValues, ksLoader);
        MainThreadHolder.register(NativeLoadTask.class.getName(), context.getApplicationContext());

    }

}
