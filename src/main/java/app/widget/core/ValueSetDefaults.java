/*
 * DEFAULT is built once when the class loads and is shared by every caller; the private
 * constructor keeps the class from being instantiated.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** The value set a bridge holds before any values are given: every key is absent. */
public final class ValueSetDefaults {
    public static final ValueSet DEFAULT = ParamBundle.of(0).build();

    private ValueSetDefaults() {
    }
}
