/*
 * Wraps the application context, not the context passed in, so handing it an activity does not
 * keep that activity alive. The registry and pool are fixed at construction, while
 * defaultRequestOptions can be replaced afterwards.
 */
package app.widget.core;

import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestOptions;

/**
 * The image engine's context: the application context with the registry and the array pool that
 * its decode jobs use, and the options requests start from.
 */
public class ImageContext extends ContextWrapper {
    public final Registry registry;
    public final ArrayPool arrayPool;
    public RequestOptions defaultRequestOptions = new RequestOptions();

    public ImageContext(Context base, Registry registry, ArrayPool arrayPool) {
        super(base.getApplicationContext());
        this.registry = registry;
        this.arrayPool = arrayPool;
    }
}
