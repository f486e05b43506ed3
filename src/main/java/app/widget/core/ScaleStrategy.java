/*
 * Each strategy answers one question: the factor to scale a source by for a requested size. OPTION
 * carries the chosen strategy in the options, with DEFAULT as the fallback.
 */
package app.widget.core;

/**
 * How a decoded frame is scaled to the requested size: by default it covers the requested box
 * (the larger of the two ratios); NONE keeps the source size.
 */
public abstract class ScaleStrategy {
    public static final ScaleStrategy NONE = new ScaleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 1f;
        }
    };

    public static final ScaleStrategy DEFAULT = new ScaleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // A 400x200 source asked for 100x100: max(0.25, 0.5) is 0.5, giving 200x100, so both
            // sides reach at least the request.
            return Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }
    };

    public static final CacheOption<ScaleStrategy> OPTION = CacheOption.of(StringDecoder.decode(""), DEFAULT);

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
