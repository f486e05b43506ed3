/*
 * Creates a ModelLoader, building it from the registry passed in.
 */
package app.widget.core;

import androidx.annotation.NonNull;

public interface ModelLoaderFactory<T, Y> {
    @NonNull
    ModelLoader<T, Y> build(@NonNull ModelLoaderRegistry registry);
}
