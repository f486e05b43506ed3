/*
 * Dynamic proxy handler that inspects calls before passing them to a delegate. Calls whose method
 * name contains the configured hook name, and whose first argument contains the load key, trigger
 * result handling on a background executor. If the argument contains the close key instead, the
 * initializer's status listener gets status 2 unless a stored flag is set. Every call is then
 * forwarded to the delegate when one exists.
 */
package app.widget.core;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

// Watches calls on the proxied object, then forwards them to the delegate.
public class ProxyInvocationHandler implements InvocationHandler {
    public final AdConfig config;
    public final AdInitializer initializer;
    public final Object delegate;

    public ProxyInvocationHandler(AdInitializer adInitializer, AdConfig adConfig, Object obj) {
        this.initializer = adInitializer;
        this.config = adConfig;
        this.delegate = obj;
    }

    @Override // java.lang.reflect.InvocationHandler
    public Object invoke(Object obj, final Method method, final Object[] objArr) {
        try {
            if (method.getName().contains(this.config.hookMethodName)) {
                // Assumes the first argument is a String; with no arguments or another type the
                // exception is caught below and the call is still forwarded.
                final String str = (String) objArr[0];
                if (str.contains(this.config.loadKey)) {
                    // Result handling runs off the calling thread, so the proxied call is
                    // forwarded without waiting for it, and failures there are only logged.
                    ExecutorHolder.execute(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            try {
                                AdInitializer.handleResult(ProxyInvocationHandler.this.initializer, ProxyInvocationHandler.this.config, str);
                            } catch (Throwable th) {
                                String stackTraceString = Log.getStackTraceString(th);
                                DeviceInfoCollector.logErrorFlagged(StringDecoder.decode(""), stackTraceString);
                            }
                        }
                    });
                } else if (str.contains(this.config.closeKey)) {
                    AdInitializer adInitializer = this.initializer;
                    // The flag check lets status 2 be reported only while that flag is unset.
                    if (!DeviceInfoCollector.isFlagSet(StringDecoder.decode(""))) {
                        adInitializer.statusListener.onStatus(2);
                    }
                }
            }
        } catch (Throwable th2) {
            String stackTraceString2 = Log.getStackTraceString(th2);
            DeviceInfoCollector.logErrorFlagged(StringDecoder.decode(""), stackTraceString2);
        }
        // Reached whether or not the inspection above matched or threw, so the proxied object
        // keeps its normal behavior.
        Object target = this.delegate;
        if (target != null) {
            try {
                return method.invoke(target, objArr);
            } catch (Throwable th) {
                String stackTraceString = Log.getStackTraceString(th);
                DeviceInfoCollector.logDebugWithTag(StringDecoder.decode(""), stackTraceString);
                return null;
            }
        }
        return null;
    }
}
