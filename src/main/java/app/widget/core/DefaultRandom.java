/*
 * A RandomGenerator that forwards nextBits and nextInt32 to a platform generator fetched once per
 * instance, at construction.
 */
package app.widget.core;

/**
 * {@link RandomGenerator#DEFAULT}: hands every draw to the platform's random source.
 */
public final class DefaultRandom extends RandomGenerator {
    private final RandomGenerator platformRandom = PlatformImplementations.INSTANCE.defaultPlatformRandom();

    @Override
    public int nextBits(int bits) {
        return platformRandom.nextBits(bits);
    }

    @Override
    public int nextInt32() {
        return platformRandom.nextInt32();
    }
}
