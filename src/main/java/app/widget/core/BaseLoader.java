/*
 * Base of the storage client's loaders, sharing the context, the settings and the credential
 * supplier; a subclass decides in loadData whether it handles a request and how the answer is
 * read.
 */
package app.widget.core;

import android.content.Context;

import java.io.File;

/**
 * The storage client's loaders: {@link #cacheDir} is where a streamed body is kept while it is sent.
 * A loader is made with the app's context and the client's settings; {@link #resultSupplier} gives
 * the credentials (as {@link CredentialProvider} does).
 */
public abstract class BaseLoader {
    /**
     * Static, so every loader uses the same directory once it has been set.
     */
    public static File cacheDir;

    public final Context context;
    public final CosConfig config;
    /**
     * Not set by the constructor; it must be assigned before anything needs credentials.
     */
    public ResultSupplier resultSupplier;

    public BaseLoader(Context context, CosConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Sets up, in {@code builder}, how the answer to {@code request} is read into {@code result}, when this
     * loader takes that kind of request; false when it does not.
     */
    public abstract <T1 extends BaseSession, T2 extends HttpResponseBase> boolean loadData(T1 request, T2 result,
                                                                                  ProviderLoader.Builder<T2> builder);

    /** The request's address as the settings resolve it ({@link CosConfig#resolveUrl}, {@code flag} its placeholder switch). */
    public String getRequestText(BaseSession request, boolean flag) {
        // The request's own url is passed through the settings, so a loader never sends it
        // unresolved.
        return config.resolveUrl(request.getUrl(), flag);
    }

    /** The request's tag. */
    public String getRequestLabel(BaseSession request) {
        return request.tag;
    }
}
