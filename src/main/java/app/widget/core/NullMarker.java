/*
 * Singleton whose only behaviour is a toString that returns a decoded constant string.
 */
package app.widget.core;

import org.jetbrains.annotations.NotNull;

public final class NullMarker {

    @Override
    @NotNull
    public String toString() {
        return StringDecoder.decode("");
    }

    @NotNull
    public static final NullMarker INSTANCE =
            new NullMarker();
}
