/*
 * Static string helpers: a pass-through decode, a thin wrapper over String.format and an in-place
 * append that returns the builder's whole text.
 */
package app.widget.core;

/**
 * String helpers: {@link #decode} is one more name under which the code keeps a hidden string
 * (kin of {@link StringDecoder}) and hands its argument back as it is.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String decode(String s) {
        return s;
    }

    /**
     * Uses the default locale, and a pattern that doesn't fit the arguments throws as
     * String.format does.
     */
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    /** Appends the label, then the value, to the builder's text. */
    public static String concat(String label, StringBuilder sb, Object value) {
        // The builder keeps the added text; for builder "a", label ":" and value 5 the result is
        // "a:5".
        return sb.append(label).append(value).toString();
    }
}
