/*
 * Hands a Glide resource back unchanged, for when the input and output types of a transcode match.
 */
package app.widget.core;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdentityTranscoder<Z> implements ResourceCodec<Z, Z> {
    /**
     * One shared instance can serve any resource type, because the class holds no state.
     */
    public static final IdentityTranscoder<?> instance = new IdentityTranscoder<>();

    @Override
    @Nullable
    public Resource<Z> transcode(@NonNull Resource<Z> resource, @NonNull Options options) {
        return resource;
    }
}
