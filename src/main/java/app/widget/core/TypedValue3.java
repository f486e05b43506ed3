package app.widget.core;

/**
 * A value stored under a name in a {@link CacheEntry}, read back as text.
 */
public abstract class TypedValue3 {

    public abstract String asString();

    /** A value that is text already; {@code params} is what stood after it, if anything. */
    public static class StringValue extends TypedValue3 {
        public final String value;
        public final String params;

        public StringValue(String value, String params) {
            this.value = value;
            this.params = params;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public String toString() {
            return params == null ? value : value + params;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof StringValue)) return false;
            StringValue other = (StringValue) obj;
            return java.util.Objects.equals(value, other.value) && java.util.Objects.equals(params, other.params);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(value, params);
        }
    }
}
