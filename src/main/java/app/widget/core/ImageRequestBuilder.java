/*
 * Holds the pieces of a load request before it runs. Options start as the manager's
 * defaultRequestOptions, and each apply call folds more options in, returning the builder for
 * chaining. model and isModelSet are left for other code to fill in.
 */
package app.widget.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;

/**
 * A request being built by a {@link RequestManager}: the class to load as, the model to load and
 * the options, starting from the manager's defaults.
 */
public class ImageRequestBuilder<TranscodeType> {
    public final GlideApi glide;
    public final RequestManager requestManager;
    public final Class<TranscodeType> transcodeClass;
    public final Context context;
    public RequestOptions requestOptions;
    @Nullable public Object model;
    public boolean isModelSet;

    public ImageRequestBuilder(GlideApi glide, RequestManager requestManager,
                               Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        this.requestOptions = requestManager.defaultRequestOptions;
    }

    @NonNull
    public ImageRequestBuilder<TranscodeType> apply(@NonNull RequestOptions options) {
        // requestOptions becomes whatever RequestOptions.apply returns, so options applied later
        // build on, and can override, those applied earlier.
        requestOptions = requestOptions.apply(options);
        return this;
    }
}
