package app.widget.core;

import java.util.Random;

public abstract class RandomSource extends RandomGenerator {

    /**
     * Returns the requested number of high-order bits of a random int.
     */
    @Override
    public int nextBits(int bits) {
        Random random = ((RandomProvider) RandomSource.this).randomHolder.get();
        Preconditions.requireNonNullWithText(random, StringDecoder.decode(""));
        int i = random.nextInt();
        // bits 为 0 时掩码为 0，否则为全 1
        int b = -bits >> 31;
        return (i >>> (32 - bits)) & b;
    }

    /**
     * Returns the next random int from the held {@link Random}.
     */
    @Override
    public int nextInt32() {
        Random random = ((RandomProvider) RandomSource.this).randomHolder.get();
        Preconditions.requireNonNullWithText(random, StringDecoder.decode(""));
        return random.nextInt();
    }
}
