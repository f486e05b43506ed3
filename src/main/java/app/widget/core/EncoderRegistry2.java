package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry2 {
    public final List<EncoderEntry<?>> encoders = new ArrayList<>();

    @Nullable
    public synchronized <Z> Encoder<Z> getEncoder(@NonNull Class<Z> dataClass) {
        for (EncoderEntry<?> entry : encoders) {
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                // Raw cast is ok because the call to add ensures that encoder will always be assignable
                // from the accepted dataClass to the requested one.
                return (Encoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public synchronized <Z> void add(
            @NonNull Class<Z> dataClass, @NonNull Encoder<Z> encoder) {
        encoders.add(new EncoderEntry<>(dataClass, encoder));
    }

    public static final class EncoderEntry<Z> {
        public final Class<Z> dataClass;
        public final Encoder<Z> encoder;

        public EncoderEntry(@NonNull Class<Z> dataClass, @NonNull Encoder<Z> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
