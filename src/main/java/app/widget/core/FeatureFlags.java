/*
 * Holds one global switch that stays off until some code sets it.
 */
package app.widget.core;

public class FeatureFlags {
    public static boolean enabled = false;
}
