/*
 * Maps model classes to ModelLoaders by keeping an ordered list of (model class, data class,
 * factory) entries. build asks every matching factory for a loader and, when several match,
 * combines them in a MultiModelLoader. The inProgress set marks entries whose factory is currently
 * building. A factory that calls back into this registry for the same entry therefore skips it
 * instead of recursing forever. All public methods are synchronized on the registry.
 */
package app.widget.core;

import com.bumptech.glide.Registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModelLoaderRegistry {
    public static final Factory EMPTY_SENTINEL = new Factory();
    /**
     * Matches no model and builds nothing; build returns it when every matching entry was skipped
     * because it was already in progress.
     */
    public static final ModelLoader<Object, Object> EMPTY_FETCHER = new NoopLoader();
    public final List<Entry<?, ?>> entries;
    /**
     * Entries whose factory.build call is running right now. It is cleared entirely if any build
     * fails, so a failure cannot leave entries stuck as in progress.
     */
    public final Set<Entry<?, ?>> inProgress;
    public final Pools.Pool<List<Throwable>> listPool;
    public final Factory sentinel;

    public static class NoopLoader implements ModelLoader<Object, Object> {
        @Override
        @Nullable
        public ModelLoader.LoadData<Object> buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
            return null;
        }

        @Override
        public boolean handles(@NonNull Object model) {
            return false;
        }
    }

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> listPool) {
        Factory emptySentinel = EMPTY_SENTINEL;
        this.entries = new ArrayList<>();
        this.inProgress = new HashSet<>();
        this.listPool = listPool;
        this.sentinel = emptySentinel;
    }

    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        Entry<Model, Data> entry = new Entry<>(modelClass, dataClass, factory);
        // Adding at index size() appends, so entries keep registration order and earlier ones come
        // first in every result.
        this.entries.add(this.entries.size(), entry);
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        ArrayList<Class<?>> result = new ArrayList();
        Iterator iterator = this.entries.iterator();

        while(true) {
            while(true) {
                Entry entry;
                do {
                    if (!iterator.hasNext()) {
                        return result;
                    }

                    entry = (Entry)iterator.next();
                } while(result.contains(entry.dataClass));

                if (entry.modelClass.isAssignableFrom(modelClass)) {
                    result.add(entry.dataClass);
                }
            }
        }
    }

    @NonNull
    public synchronized <Model, Data> ModelLoader<Model, Data> build(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList();
            boolean ignoredAnyFactories = false;

            Iterator iterator = this.entries.iterator();

            while(iterator.hasNext()) {
                Entry<?, ?> entry = (Entry)iterator.next();
                if (!this.inProgress.contains(entry)) {
                    if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                        // The entry is marked before its factory runs, so a nested build from that
                        // factory skips it. If buildEntry throws, the remove is not reached, and
                        // the catch below clears the set instead.
                        this.inProgress.add(entry);
                        loaders.add(this.<Model, Data>buildEntry(entry));
                        this.inProgress.remove(entry);
                    }
                } else {
                    ignoredAnyFactories = true;
                }
            }

            if (loaders.size() > 1) {
                if (this.sentinel == null) {
                    throw null;
                }
                return new MultiModelLoader<>(loaders, this.listPool);
            }

            if (loaders.size() == 1) {
                return loaders.get(0);
            }

            // Nothing matched and nothing was skipped, so no registered loader can handle this
            // pair.
            if (!ignoredAnyFactories) {
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }

            return (ModelLoader<Model, Data>) EMPTY_FETCHER;
        } catch (Throwable t) {
            this.inProgress.clear();
            throw t;
        }
    }

    @NonNull
    public synchronized <Model> List<ModelLoader<Model, ?>> buildAll(@NonNull Class<Model> modelClass) {
        try {
            List<ModelLoader<Model, ?>> loaders = new ArrayList();

            Iterator iterator = this.entries.iterator();

            while(true) {
                Entry entry;
                do {
                    if (!iterator.hasNext()) {
                        return loaders;
                    }

                    entry = (Entry)iterator.next();
                } while(this.inProgress.contains(entry));

                if (entry.modelClass.isAssignableFrom(modelClass)) {
                    this.inProgress.add(entry);
                    loaders.add(this.<Model,Object>buildEntry(entry));
                    this.inProgress.remove(entry);
                }
            }
        } catch (Throwable t) {
            this.inProgress.clear();
            throw t;
        }
    }

    @NonNull
    public final <Model, Data> ModelLoader<Model, Data> buildEntry(@NonNull Entry<?, ?> entry) {
        // Passes this registry to the factory so it can build the nested loaders it depends on; a
        // null result fails checkNotNull.
        ModelLoader<Model, Data> result = (ModelLoader)entry.factory.build(this);
        AppUtils.checkNotNull(result);
        return result;
    }

    public static class Factory {
    }

    public static class Entry<Model, Data> {
        public final Class<Model> modelClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;
        public final Class<Data> dataClass;

        public Entry(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
   }
}
