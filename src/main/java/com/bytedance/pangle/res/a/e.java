package com.bytedance.pangle.res.a;

import app.widget.core.StringDecoder;

import java.io.InputStream;

public final class e extends j {
    public long a;

    public e(InputStream inputStream) {
        super(inputStream);
    }

    public final synchronized long b() {
        return this.a;
    }

    public final int a() {
        long count = b();
        if (count <= 2147483647L) {
            return (int) count;
        }
        throw new ArithmeticException(new StringBuilder(StringDecoder.decode(""))
                .append(count)
                .append(StringDecoder.decode(""))
                .toString());
    }

    @Override
    public final synchronized void a(int i) {
        if (i != -1) {
            this.a += (long) i;
        }
    }

    @Override
    public final synchronized long skip(long n) {
        long skipped = super.skip(n);
        this.a += skipped;
        return skipped;
    }
}
