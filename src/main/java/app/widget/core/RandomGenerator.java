/*
 * The base of the random generators. Subclasses give nextBits and nextInt32, and nextInt(from,
 * until) turns them into an unbiased value in [from, until); DEFAULT is built at class load.
 */
package app.widget.core;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.3")
public abstract class RandomGenerator {
    public static final RandomGenerator DEFAULT;

    public abstract int nextBits(int i);

    public abstract int nextInt32();

    public int nextInt(int from, int until) {
        // until must be greater than from, or an IllegalArgumentException names both bounds.
        if ((until > from ? 1 : 0) == 0) {
            Preconditions.requireNonNullWithMessage(Integer.valueOf(from), StringDecoder.decode(""));
            Preconditions.requireNonNullWithMessage(Integer.valueOf(until), StringDecoder.decode(""));
            StringBuilder obj = new StringBuilder();
            throw new IllegalArgumentException(obj.append(StringDecoder.decode("")).append(from).append(StringDecoder.decode("")).append(until).append(StringDecoder.decode("")).toString().toString());
        }
        int range = until - from;
        if (range > 0 || range == Integer.MIN_VALUE) {
            int n;
            // A power-of-two range takes that many top bits directly: from 2 until 10 has range 8,
            // so nextBits(3) gives 0 to 7 and the result is 2 to 9.
            if (((-range) & range) == range) {
                n = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                int bits;
                do {
                    bits = nextInt32() >>> 1;
                    n = bits % range;
                } while ((bits - n) + (range - 1) < 0);
            }
            return from + n;
        }
        // The range overflows int, so draw until a value falls inside it
        while (true) {
            int v = nextInt32();
            if (from <= v && until > v) {
                return v;
            }
        }
    }

    static {
        // Class load fails with a NullPointerException when PlatformImplementations.INSTANCE is
        // null.
        if (PlatformImplementations.INSTANCE == null) {
            throw null;
        }
        DEFAULT = new DefaultRandom();
    }
}
