package app.widget.core;

public class AdCallbackProxy implements SlotManager.LoadListener {

    public final SlotManager.LoadListener delegate;

    public final AdManager host;

    public final String adId;

    public AdCallbackProxy(AdManager host, String adId, SlotManager.LoadListener delegate) {
        this.host = host;
        this.adId = adId;
        this.delegate = delegate;
    }

    @Override
    public void onInfoLoaded(AdError2 node) {
        AppLog2.log(StringDecoder.decode("") + this.adId + StringDecoder.decode(""));
        if (this.delegate != null) this.delegate.onInfoLoaded(node);
    }

    @Override
    public void onReady(boolean middleware) {
        SlotManager.LoadListener stored = this.host.listeners.get(this.adId);

        AppLog2.log(StringDecoder.decode("") + this.adId + StringDecoder.decode("") + stored);

        if (stored != null) {
            stored.onReady(middleware);
        }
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
        SlotManager.LoadListener returns = this.host.listeners.get(this.adId);
        if (returns != null) returns.onShow();
    }

    @Override
    public void onClick() {
        AppLog2.log(StringDecoder.decode("") + this.adId + StringDecoder.decode(""));
        SlotManager.LoadListener ads = this.host.listeners.get(this.adId);
        if (ads != null) ads.onClick();
    }
}
