/*
 * Maps data classes to encoders, with lookup and registration both synchronized on the registry.
 */
package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    public final List<Entry<?>> encoders = new ArrayList();

    @Nullable
    public synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
        for (Entry<?> next : encoders) {
            // The first registered entry whose type is the class, a superclass or an interface of
            // it wins. An earlier broad entry therefore beats a later exact one, and null means
            // nothing matched.
            if (next.type.isAssignableFrom(dataClass)) {
                return (Encoder<T>) next.encoder;
            }
        }
        return null;
    }

    public synchronized <T> void register(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
        encoders.add(new Entry(dataClass, encoder));
    }

    public static final class Entry<T> {
        public final Class<T> type;
        public final Encoder<T> encoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.type = dataClass;
            this.encoder = encoder;
        }
    }
}
