/*
 * Holds one image engine per process, created lazily by get from the first context passed in;
 * later calls return that same instance whatever context they pass. The engine owns an
 * ImageContext built once with a fresh Registry and LruArrayPool, an ErrorHandler, and the list of
 * request managers. Each manager joins that list through registerRequestManager and leaves through
 * unregisterRequestManager, and clearing a target walks the managers in turn.
 */
package app.widget.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import java.util.ArrayList;
import java.util.List;

/**
 * The image engine of this copy, one per process: its context (with the default request options),
 * the retriever of request managers for activities, and the request managers that hold requests.
 */
public class GlideApi {
    /**
     * Volatile so that a thread which sees it non-null in the double-checked get also sees the
     * fully built engine.
     */
    public static volatile GlideApi glide;

    public final ImageContext glideContext;
    public final ErrorHandler errorHandler = new ErrorHandler();
    public final List<RequestManager> managers = new ArrayList<>();

    public GlideApi(@NonNull Context context) {
        this.glideContext = new ImageContext(context, new Registry(), new LruArrayPool());
    }

    @NonNull
    public static GlideApi get(@NonNull Context context) {
        if (glide == null) {
            synchronized (GlideApi.class) {
                // Checked again under the lock, since two threads may both have passed the first
                // test.
                if (glide == null) {
                    glide = new GlideApi(context);
                }
            }
        }
        return glide;
    }

    public void registerRequestManager(RequestManager requestManager) {
        synchronized (managers) {
            // A manager may be registered only once; a second registration throws.
            if (managers.contains(requestManager)) {
                throw new IllegalStateException();
            }
            managers.add(requestManager);
        }
    }

    public void unregisterRequestManager(RequestManager requestManager) {
        synchronized (managers) {
            // Unregistering a manager that is not in the list throws rather than passing silently.
            if (!managers.contains(requestManager)) {
                throw new IllegalStateException();
            }
            managers.remove(requestManager);
        }
    }

    /** Takes the target's request out of the request manager that tracks it, if any does. */
    public boolean removeFromManagers(@NonNull Target<?> target) {
        synchronized (managers) {
            // Stops at the first manager that reports it untracked the target, so at most one
            // manager is changed.
            for (RequestManager requestManager : managers) {
                if (requestManager.untrackRequest(target)) {
                    return true;
                }
            }
        }
        return false;
    }
}
