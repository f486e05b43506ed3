/*
 * Combines several loaders for one model and data type into one. handles asks whether any of them
 * accepts the model, and buildLoadData walks them in list order.
 */
package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.List;

/** The loaders a registry found for one model and data class: the first that handles the model and gives load data is used. */
public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final List<ModelLoader<Model, Data>> modelLoaders;
    public final Pools.Pool<List<Throwable>> exceptionListPool;

    public MultiModelLoader(@NonNull List<ModelLoader<Model, Data>> modelLoaders, @NonNull Pools.Pool<List<Throwable>> exceptionListPool) {
        this.modelLoaders = modelLoaders;
        this.exceptionListPool = exceptionListPool;
    }

    @Nullable
    @Override
    public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        for (ModelLoader<Model, Data> loader : modelLoaders) {
            // A loader that handles the model but returns null load data is passed over, and the
            // search moves to the next one; if none yields data, the result is null.
            if (loader.handles(model)) {
                LoadData<Data> loadData = loader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    return loadData;
                }
            }
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // Returns true as soon as one loader accepts the model, and an empty list gives false.
        for (ModelLoader<Model, Data> loader : modelLoaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }
}
