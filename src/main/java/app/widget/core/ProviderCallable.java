package app.widget.core;

import java.util.concurrent.Callable;

/**
 * Callable that returns the result of the bid item's request when called.
 */
public class ProviderCallable implements Callable {
    public final AdTracking.BidItem provider;

    public ProviderCallable(AdTracking.BidItem provider) {
        this.provider = provider;
    }

    @Override
    public Object call() {
        return this.provider.request();
    }
}
