package com.bytedance.pangle.util;

/** Two values. */
public class e<A, B> {
    public final A a;
    public final B b;

    public e(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
