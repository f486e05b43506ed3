/*
 * Loads a composition from a raw resource. It uses the caller's context while that context is
 * still alive and the application context otherwise. The cache key follows that context's night
 * mode, and a missing resource comes back as a failed result instead of an exception.
 */
package app.widget.core;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class RawResourceLoader implements Callable {
    public final WeakReference reference;
    public final Context appContext;
    public final int resId;

    public RawResourceLoader(WeakReference context, Context appContext, int i) {
        this.reference = context;
        this.appContext = appContext;
        this.resId = i;
    }

    @Override
    public Object call() {
        // The weak reference lets the caller's context be garbage-collected before the task runs.
        Context context = (Context) reference.get();
        if (context == null) {
            context = appContext;
        }
        int resId = this.resId;
        String key = CompositionFactory.rawCacheKey(context, resId);
        try {
            InputStream openRawResource = context.getResources().openRawResource(resId);
            return CompositionFactory.fromJsonStream(openRawResource, key);
        } catch (Resources.NotFoundException nf) {
            return new CompositionResult<>(nf);
        }
    }
}
