/*
 * Table of low-bit masks, e.g. masks[3] = 7 (binary 111) and masks[0] = 0.
 */
package app.widget.core;

/**
 * masks[n] keeps the lowest n bits of an int (n = 0..32).
 */
public final class BitMasks {
    public static final int[] masks = new int[33];

    static {
        for (int n = 0; n < 32; n++) {
            masks[n] = (1 << n) - 1;
        }
        // Set apart because Java takes int shift counts mod 32, so (1 << 32) - 1 would give 0
        // instead of all bits set.
        masks[32] = -1;
    }
}
