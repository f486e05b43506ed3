/*
 * Holds two final values, first and second, set once in the constructor.
 */
package com.bytedance.pangle.util;

public class ValuePair<F, S> {
    public final F first;
    public final S second;

    public ValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
