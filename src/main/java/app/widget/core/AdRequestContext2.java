/*
 * Mutable state of one request as a dispatcher walks its sources. request, listener and adType are
 * fixed, and adType is copied from request.type at construction. slotConfig, position and
 * showConfig are set later.
 */
package app.widget.core;

/**
 * One slot request while the dispatcher works through the slot's sources: the request, its listener,
 * the slot's strategy, the index of the source being tried and the listener an ad loaded earlier is shown through.
 */
public final class AdRequestContext2 {
    public final AdRequest request;
    public final SlotListenerWrapper listener;
    public final int adType;
    public AdSlotConfig.AdStrategy slotConfig;
    public int position;
    public AdEventListener4 showConfig;

    public AdRequestContext2(AdRequest request, SlotListenerWrapper listener) {
        this.request = request;
        this.listener = listener;
        this.adType = request.type;
    }
}
