/*
 * build copies the values, so later adds don't reach sets already built; a missing or wrongly
 * typed key reads as 0, false or null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Pangle mediation SDK's value-set builder: collects keyed values and builds a
 * {@link ValueSet} that hands them back.
 */
public class MediationValueSetBuilder {
    private final Map<Integer, Object> values = new HashMap<>();

    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }

    public MediationValueSetBuilder add(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        final Map<Integer, Object> copy = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public int intValue(int key) {
                Object v = copy.get(key);
                return v instanceof Integer ? (Integer) v : 0;
            }

            @Override
            public boolean booleanValue(int key) {
                Object v = copy.get(key);
                return v instanceof Boolean && (Boolean) v;
            }

            @Override
            public <T> T objectValue(int key, Class<T> cls) {
                Object v = copy.get(key);
                return cls.isInstance(v) ? cls.cast(v) : null;
            }
        };
    }
}
