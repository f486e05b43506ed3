/*
 * Adapts an AdProvider.AdValueSupplier to Callable, so the supplier's get runs only when call is
 * invoked.
 */
package app.widget.core;

import java.util.concurrent.Callable;

/**
 * 返回提供者结果的 Callable
 */
public class LazyResultCallable implements Callable {
    public final AdProvider.AdValueSupplier provider;

    public LazyResultCallable(AdProvider.AdValueSupplier provider) {
        this.provider = provider;
    }

    @Override
    public Object call() {
        return provider.get();
    }
}
