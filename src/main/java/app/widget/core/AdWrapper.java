/*
 * Carries a single Caller reference for a loaded express ad.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * A loaded GDT express ad of the mediation adapters with the mediation callback its video events go to.
 */
public class AdWrapper {
    public Caller caller;
}
