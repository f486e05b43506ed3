/*
 * Two plain holders: the options object and its nested settings, whose only field is a nullable
 * Integer.
 */
package app.widget.core;

/**
 * Options the download engine was set up with; {@link #settings} is null when none were given.
 */
public final class ViewOptions {
    public Settings2 settings;

    public static final class Settings2 {
        /** How many downloads may run at once. */
        public Integer iconRes;
    }
}
