/*
 * Contract for writing a value of type T to a file under the given options.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.io.File;

public interface Encoder<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
