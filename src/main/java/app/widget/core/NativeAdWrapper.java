package app.widget.core;

import com.qq.e.comm.pi.LADI;

/**
 * A loaded GDT native ad of the mediation adapters, asked for readiness.
 */
public class NativeAdWrapper {
    public LADI adData;
}
