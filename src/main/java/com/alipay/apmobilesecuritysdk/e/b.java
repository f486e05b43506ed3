package com.alipay.apmobilesecuritysdk.e;

/** The device's basic security ids as e.a stores them. */
public final class b {
    public final String a;
    public final String b;
    public final String c;

    public b(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
