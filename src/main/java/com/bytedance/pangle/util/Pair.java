/*
 * Holds two values in final fields; the objects they point to can still change.
 */
package com.bytedance.pangle.util;

/** Two values. */
public class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
