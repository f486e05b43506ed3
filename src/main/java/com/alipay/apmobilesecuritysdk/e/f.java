/*
 * Holds five public string fields, each also writable through a one-argument method of the same
 * name that only assigns it.
 */
package com.alipay.apmobilesecuritysdk.e;

/** The stored environment record e.e reads back. */
public final class f {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;

    /**
     * Stores any value unchecked, null included; each of the five setters behaves identically.
     */
    public void a(String value) {
        a = value;
    }

    public void b(String value) {
        b = value;
    }

    public void c(String value) {
        c = value;
    }

    public void d(String value) {
        d = value;
    }

    public void e(String value) {
        e = value;
    }
}
