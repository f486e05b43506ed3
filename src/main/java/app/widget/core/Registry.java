package app.widget.core;

/**
 * The image engine's registry: the model loaders and the encoders of decoded resources.
 */
public class Registry {
    public final ModelLoaderRegistry modelLoaderRegistry;
    public final ResourceEncoderRegistry encoderRegistry = new ResourceEncoderRegistry();

    public Registry(ModelLoaderRegistry modelLoaderRegistry) {
        this.modelLoaderRegistry = modelLoaderRegistry;
    }

    /** Thrown when a resource that is to be written to the disk cache has no encoder. */
    public static class NoEncoderAvailableException extends RuntimeException {
        public NoEncoderAvailableException(Class<?> resourceClass) {
            super("Failed to find result encoder for resource class: " + resourceClass
                    + ", you may need to consider using omit or adding an encoder for this class");
        }
    }
}
