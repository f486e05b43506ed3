/*
 * Adapts a ValueSupplier to Callable so that executors can run it, with the supplier's result as
 * the call's result.
 */
package app.widget.core;

import java.util.concurrent.Callable;

// 委托执行器
public class DelegatingCallable implements Callable<Object> {
    public final ValueSupplier delegate;

    public DelegatingCallable(ValueSupplier source) {
        delegate = source;
    }

    @Override
    public Object call() {
        return delegate.invoke();
    }
}
