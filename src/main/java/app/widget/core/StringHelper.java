/*
 * Static text helpers: newBuilder starts a StringBuilder from the given text, and join appends to
 * that same builder.
 */
package app.widget.core;

/** Builds texts from a label and a value (kin of {@link StringBuilderUtil}). */
public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * The builder is changed in place, so reusing it keeps the earlier text.
     */
    public static String join(String label, StringBuilder sb, Object value) {
        return sb.append(label).append(value).toString();
    }
}
