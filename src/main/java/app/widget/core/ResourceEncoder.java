/*
 * The strategy is asked for with the current options, so one encoder can answer differently for
 * each request.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/** An {@link Encoder} of decoded resources that says whether it writes the source or the transformed resource. */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
