/*
 * Abstract GDT slot holding the loaded ad and the request; subclasses implement init with a
 * context.
 */
package app.widget.core;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;

/**
 * A GDT ad slot of the mediation adapters: the loaded ad whose readiness is asked and the ad request that hears the
 * bidding outcome; it sets up its ad SDK with a context (InitTask).
 */
public abstract class AdOwner {
    public LiteAbstractAD ad;
    public LiteAbstractAD request;

    public abstract void init(Context context);
}
