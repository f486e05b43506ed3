/*
 * A singleton factory: each defaultPlatformRandom call returns a new RandomProvider rather than a
 * shared one.
 */
package app.widget.core;

/**
 * The platform's implementations: here only the default source of random numbers.
 */
public class PlatformImplementations {
    public static final PlatformImplementations INSTANCE = new PlatformImplementations();

    public RandomGenerator defaultPlatformRandom() {
        return new RandomProvider();
    }
}
