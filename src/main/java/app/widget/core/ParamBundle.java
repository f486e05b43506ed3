/*
 * Gathers integer-keyed values in a map and turns them into a read-only ValueSet for bridge calls.
 * DEFAULT_BRIDGE answers null to every call.
 */
package app.widget.core;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/** Collects keyed arguments for a {@link Bridge} call and builds the {@link ValueSet} passed with it. */
public final class ParamBundle {
    /** Used where no bridge was given: it takes every call and answers nothing. */
    public static final Bridge DEFAULT_BRIDGE = new Bridge() {
        @Override
        public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
            return null;
        }

        @Override
        public ValueSet values() {
            return ValueSetDefaults.DEFAULT;
        }
    };

    public final Map<Integer, Object> values;

    private ParamBundle(int capacity) {
        values = new HashMap<>(capacity);
    }

    public static ParamBundle of(int capacity) {
        return new ParamBundle(capacity);
    }

    public ValueSet build() {
        // The map is copied, so values added after build do not show in a ValueSet already built.
        final Map<Integer, Object> snapshot = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public int intValue(int key) {
                Object value = snapshot.get(key);
                // A missing or non-numeric value reads as 0, and any Number is narrowed, so a Long
                // 7 reads as 7.
                return value instanceof Number ? ((Number) value).intValue() : 0;
            }

            @Override
            public boolean booleanValue(int key) {
                Object value = snapshot.get(key);
                // True only for a stored Boolean true; anything else, a missing key included, is
                // false.
                return value instanceof Boolean && (Boolean) value;
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> T objectValue(int key, Class<T> cls) {
                Object value = snapshot.get(key);
                // Null unless the stored value is an instance of the requested class.
                return cls.isInstance(value) ? (T) value : null;
            }
        };
    }
}
