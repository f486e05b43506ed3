/*
 * Holder for one loaded GDT ad object, kept in a public mutable field.
 */
package app.widget.core;

import com.qq.e.comm.pi.LADI;

/**
 * A GDT ad slot of the mediation adapters: the loaded ad whose readiness the mediation SDK asks.
 */
public class GdtAdOwner {
    public LADI ad;
}
