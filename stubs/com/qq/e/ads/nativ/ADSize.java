package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT ad SDK's express ad size: a width and a height.
 */
public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
