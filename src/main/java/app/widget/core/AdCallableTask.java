/*
 * Wraps a provider so its get() result can be produced by any Callable consumer, such as an
 * executor.
 */
package app.widget.core;

import java.util.concurrent.Callable;

public class AdCallableTask implements Callable{

    public final AdSupplierBase.Provider provider;

    @Override
    public Object call() {
        return provider.get();
    }

    public AdCallableTask(AdSupplierBase.Provider provider) {
        this.provider = provider;
    }
}
