package app.widget.core;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.UnitTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What one decode job works from: its model, size, options and transformations, and the load data
 * of the model loaders registered for the model.
 */
public final class DecodeHelper {
    public final ImageContext context;
    public final Object model;
    public final int width;
    public final int height;
    public final Options options;
    public final Map<Class<?>, Transformation<?>> transformations;
    public final boolean isTransformationRequired;
    public final List<ModelLoader.LoadData<?>> loadData = new ArrayList<>();
    public boolean isLoadDataSet;

    public DecodeHelper(ImageContext context, Object model, int width, int height, Options options,
                        Map<Class<?>, Transformation<?>> transformations, boolean isTransformationRequired) {
        this.context = context;
        this.model = model;
        this.width = width;
        this.height = height;
        this.options = options;
        this.transformations = transformations;
        this.isTransformationRequired = isTransformationRequired;
    }

    /** The transformation for the class (or a superclass); none registered means the unit one. */
    @SuppressWarnings("unchecked")
    public <Z> Transformation<Z> getTransformation(Class<Z> resourceClass) {
        Transformation<Z> result = (Transformation<Z>) transformations.get(resourceClass);
        if (result == null) {
            for (Map.Entry<Class<?>, Transformation<?>> entry : transformations.entrySet()) {
                if (entry.getKey().isAssignableFrom(resourceClass)) {
                    result = (Transformation<Z>) entry.getValue();
                    break;
                }
            }
        }
        if (result == null) {
            if (transformations.isEmpty() && isTransformationRequired) {
                throw new IllegalArgumentException("Missing transformation for " + resourceClass);
            }
            return UnitTransformation.get();
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<ModelLoader.LoadData<?>> getLoadData() {
        if (!isLoadDataSet) {
            isLoadDataSet = true;
            loadData.clear();
            List<ModelLoader<Object, ?>> modelLoaders =
                    (List) context.registry.modelLoaderRegistry.buildAll((Class) model.getClass());
            for (ModelLoader<Object, ?> modelLoader : modelLoaders) {
                if (!modelLoader.handles(model)) {
                    continue;
                }
                ModelLoader.LoadData<?> current = modelLoader.buildLoadData(model, width, height, options);
                if (current != null) {
                    loadData.add(current);
                }
            }
        }
        return loadData;
    }
}
