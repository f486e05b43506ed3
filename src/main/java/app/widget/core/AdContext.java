/*
 * Immutable description of a native ad layout, built from a Builder whose view ids default to 0
 * when not set.
 */
package app.widget.core;

/**
 * How a native ad is drawn: the layout it is inflated from, the ids of the views in it that take the
 * ad's parts, and its size in dp (-1: as the layout gives it).
 */
public final class AdContext {
    public final int layoutId;
    public final int mediaViewId;
    public final int iconViewId;
    public final int adChoicesViewId;
    public final int titleViewId;
    public final int bodyViewId;
    public final int callToActionViewId;
    public final int clickViewId;
    public final int markerViewId;
    /**
     * Width and height are not taken from the Builder; they stay -1 unless assigned on the built
     * object.
     */
    public int width = -1;
    public int height = -1;

    /**
     * Copies the ids once; changing the Builder afterwards does not affect this AdContext.
     */
    public AdContext(Builder builder) {
        this.layoutId = builder.layoutId;
        this.mediaViewId = builder.mediaViewId;
        this.iconViewId = builder.iconViewId;
        this.adChoicesViewId = builder.adChoicesViewId;
        this.titleViewId = builder.titleViewId;
        this.bodyViewId = builder.bodyViewId;
        this.callToActionViewId = builder.callToActionViewId;
        this.clickViewId = builder.clickViewId;
        this.markerViewId = builder.markerViewId;
    }

    public static final class Builder {
        public final int layoutId;
        public int mediaViewId;
        public int iconViewId;
        public int adChoicesViewId;
        public int titleViewId;
        public int bodyViewId;
        public int callToActionViewId;
        public int clickViewId;
        public int markerViewId;

        /**
         * Only the layout is required; every view id is assigned afterwards on the public fields.
         */
        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }
    }
}
