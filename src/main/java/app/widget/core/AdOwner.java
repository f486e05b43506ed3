package app.widget.core;

import com.qq.e.ads.LiteAbstractAD;

/**
 * A GDT ad slot of the mediation adapters: the loaded ad whose readiness is asked and the ad request that hears the
 * bidding outcome.
 */
public class AdOwner {
    public LiteAbstractAD ad;
    public LiteAbstractAD request;
}
