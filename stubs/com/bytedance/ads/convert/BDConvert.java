package com.bytedance.ads.convert;

import android.content.Context;

/**
 * Stand-in for the vendor's ad-conversion reporter: it is started, and reports nothing.
 */
public final class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();
    private Context context;

    private BDConvert() {
    }

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }
}
