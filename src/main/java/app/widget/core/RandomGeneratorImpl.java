/*
 * Keeps five xorshift words and an addend. The constructor seeds them and discards 64 outputs, and
 * nextBits takes the top bits of nextInt32.
 */
package app.widget.core;

/**
 * Seeded random numbers by Marsaglia's "xorwow" generator, so one seed always gives the same sequence.
 */
public final class RandomGeneratorImpl extends RandomGenerator {
    private int x;
    private int y;
    private int z;
    private int w;
    private int v;
    private int addend;

    public RandomGeneratorImpl(int seed1, int seed2) {
        this.x = seed1;
        this.y = seed2;
        this.z = 0;
        this.w = 0;
        // x is seed1 and v is its complement, so one of them is non-zero and the state is never
        // all zeros.
        this.v = ~seed1;
        this.addend = (seed1 << 10) ^ (seed2 >>> 4);
        // warm up so that nearby seeds give unrelated sequences
        for (int i = 0; i < 64; i++) {
            nextInt32();
        }
    }

    @Override
    public int nextInt32() {
        int t = x;
        t = t ^ (t >>> 2);
        x = y;
        y = z;
        z = w;
        int v0 = v;
        w = v0;
        t = (t ^ (t << 1)) ^ v0 ^ (v0 << 4);
        v = t;
        addend += 362437;
        return t + addend;
    }

    @Override
    public int nextBits(int bits) {
        // The mask is all ones for bits 1 to 32 and 0 for bits 0, where a shift by 32 would keep
        // the whole word; bits 3 gives 0 to 7.
        return (nextInt32() >>> (32 - bits)) & (-bits >> 31);
    }
}
