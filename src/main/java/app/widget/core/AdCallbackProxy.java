/*
 * Relays ad load events for one ad id. onInfoLoaded and onError go to the delegate passed to the
 * constructor. onReady, onShow and onClick instead look up the listener stored under adId in the
 * host's listeners map. onReady also removes that entry once it has been notified, so a later
 * onShow or onClick for the same id reaches no stored listener unless one is stored again.
 */
package app.widget.core;

public class AdCallbackProxy implements AdLoader.LoadListener {

    /**
     * May be null; info and error events are then only logged.
     */
    public final AdLoader.LoadListener delegate;

    /**
     * Owns the listeners map keyed by ad id that onReady, onShow and onClick consult.
     */
    public final AdManager host;

    public final String adId;

    public AdCallbackProxy(AdManager host, String adId, AdLoader.LoadListener delegate) {
        this.host = host;
        this.adId = adId;
        this.delegate = delegate;
    }

    @Override
    public void onInfoLoaded(FullScreenAdLoader node) {
        AppLog2.log(StringDecoder.decode("") + this.adId + StringDecoder.decode(""));
        if (this.delegate != null) this.delegate.onInfoLoaded(node);
    }

    @Override
    public void onReady(boolean middleware) {
        AdLoader.LoadListener stored = this.host.listeners.get(this.adId);

        AppLog2.log(StringDecoder.decode("") + this.adId + StringDecoder.decode("") + stored);

        if (stored != null) {
            stored.onReady(middleware);
        }
        // Removal runs even when no listener was stored, so the entry is gone after the first
        // ready event.
        this.host.listeners.remove(this.adId);
    }

    @Override
    public void onError(String message) {
        AppLog2.log(StringDecoder.decode("") + this.adId + StringDecoder.decode("") + message);
        if (this.delegate != null) this.delegate.onError(message);
    }

    @Override
    public void onShow() {
        AppLog2.log(StringDecoder.decode("") + this.adId + StringDecoder.decode(""));
        AdLoader.LoadListener returns = this.host.listeners.get(this.adId);
        if (returns != null) returns.onShow();
    }

    @Override
    public void onClick() {
        AppLog2.log(StringDecoder.decode("") + this.adId + StringDecoder.decode(""));
        AdLoader.LoadListener ads = this.host.listeners.get(this.adId);
        if (ads != null) ads.onClick();
    }
}
