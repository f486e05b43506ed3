/*
 * Builds a LogRecord from a message pattern and arguments. A trailing Throwable is split off
 * first, then each placeholder in the pattern is replaced, left to right, by the next argument as
 * written by appendValue. A backslash before a placeholder keeps it as literal text, and a doubled
 * backslash writes one backslash and still substitutes. appendValue renders null, plain objects
 * and any primitive or reference array, recursing into nested reference arrays and tracking the
 * arrays currently being written so that a cycle ends in a fixed marker instead of endless
 * recursion.
 */
package app.widget.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Formats log messages by replacing placeholders with argument values.
 *
 */
public final class MessageFormatter {
    /**
     * Token searched for with indexOf; the scan in format steps two characters past each match, so
     * it relies on the token being two characters long.
     */
    public static final String PLACEHOLDER = StringDecoder.decode("");

    /**
     * @param format the message pattern with placeholders
     * @param args an array of arguments; a trailing Throwable becomes the record's throwable
     */
    public static final LogRecord format(String format, Object[] args) {
        final Throwable throwable;
        // Only the last argument is checked, so a Throwable earlier in the array is formatted like
        // any other value.
        if (args != null && args.length != 0 && (args[args.length - 1] instanceof Throwable)) {
            throwable = (Throwable) args[args.length - 1];
        } else {
            throwable = null;
        }
        if (throwable != null) {
            if (args == null || args.length == 0) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // The copy drops the Throwable, so args [5, ex] become [5] and ex becomes the record's
            // throwable; args holding only [ex] become an empty array, which leaves the pattern
            // text unchanged.
            Object[] copy = new Object[args.length - 1];
            System.arraycopy(args, 0, copy, 0, copy.length);

            args = copy;
        }
        if (format == null) {
            // With no pattern there is nothing to substitute, and the arguments and throwable are
            // stored as they are.
            return new LogRecord(null, args, throwable);
        } else {
            if (args != null) {
                // The extra 50 characters are only initial headroom for substituted values; the
                // builder grows as needed.
                StringBuilder builder = new StringBuilder(format.length() + 50);
                // Index in format of the first character not yet copied to the builder.
                int off = 0;

                // The loop runs once per argument; placeholders beyond the last argument are
                // copied unchanged by the final append.
                for (int i = 0; i < args.length; ++i) {
                    int pos = format.indexOf(PLACEHOLDER, off);
                    if (pos == -1) {
                        // When not a single placeholder was found, the original pattern string is
                        // returned without copying; otherwise the text copied so far plus the rest
                        // of the pattern is used, so extra arguments are dropped from the text.
                        if (off == 0) {
                            return new LogRecord(format, args, throwable);
                        } else {
                            builder.append(format, off, format.length());
                            return new LogRecord(builder.toString(), args, throwable);
                        }
                    }

                    // The characters before the match decide the case: none or a non-backslash
                    // means a real placeholder, one backslash means an escape, two backslashes
                    // mean a literal backslash followed by a real placeholder.
                    if (pos == 0 || format.charAt(pos - 1) != '\\') {
                        builder.append(format, off, pos);
                        // Each argument gets a fresh seen map, so cycle tracking never carries
                        // over between arguments.
                        appendValue(builder, args[i], new HashMap<>());
                        // Resumes copying right after the two-character placeholder.
                        off = pos + 2;
                    } else if (pos < 2 || format.charAt(pos - 2) != '\\') {
                        // escaped placeholder: kept as text, the argument is not consumed
                        builder.append(format, off, pos - 1);
                        builder.append('{');
                        off = pos + 1;
                        // The loop's increment cancels this decrement, so args[i] goes to the next
                        // placeholder; off stops one character into the match, so the remaining
                        // character is copied as plain text.
                        --i;
                    } else {
                        // escaped backslash before the placeholder
                        builder.append(format, off, pos - 1);
                        appendValue(builder, args[i], new HashMap<>());
                        off = pos + 2;
                    }
                }

                // Copies whatever follows the last consumed placeholder, including any
                // placeholders left over once the arguments ran out.
                builder.append(format, off, format.length());
                return new LogRecord(builder.toString(), args, throwable);
            }

            // With a pattern but null arguments the pattern is the message as it stands.
            return new LogRecord(format);
        }
    }

    /**
     * Appends one value as text, using seen, keyed by array identity because arrays do not
     * override equals or hashCode, to hold the reference arrays on the current recursion path.
     */
    public static void appendValue(StringBuilder builder, Object value, Map<Object[], Object> seen) {
        if (value == null) {
            builder.append(StringDecoder.decode(""));
        } else {
            if (!value.getClass().isArray()) {
                // A toString that throws is reported to StderrReporter with the class name, and a
                // fixed text takes its place, so one bad argument does not abort the whole
                // message.
                try {
                    builder.append(value.toString());
                } catch (Throwable e) {
                    String className = value.getClass().getName();
                    StderrReporter.logError(StringDecoder.decode("") + className + StringDecoder.decode(""), e);
                    builder.append(StringDecoder.decode(""));
                }
            } else {
                int i;
                int length;
                // Each primitive array type is handled separately, writing its elements in
                // brackets with the separator only between elements; an empty array yields just
                // the two brackets.
                if (value instanceof boolean[]) {
                    builder.append('[');
                    boolean[] booleans = (boolean[]) value;
                    i = 0;

                    for (length = booleans.length; i < length; ++i) {
                        builder.append(booleans[i]);
                        if (i != length - 1) {
                            builder.append(StringDecoder.decode(""));
                        }
                    }

                    builder.append(']');
                } else if (value instanceof byte[]) {
                    builder.append('[');
                    byte[] bytes = (byte[]) value;
                    i = 0;

                    for (length = bytes.length; i < length; ++i) {
                        builder.append(bytes[i]);
                        if (i != length - 1) {
                            builder.append(StringDecoder.decode(""));
                        }
                    }

                    builder.append(']');
                } else if (value instanceof char[]) {
                    builder.append('[');
                    char[] chars = (char[]) value;
                    i = 0;

                    for (length = chars.length; i < length; ++i) {
                        builder.append(chars[i]);
                        if (i != length - 1) {
                            builder.append(StringDecoder.decode(""));
                        }
                    }

                    builder.append(']');
                } else if (value instanceof short[]) {
                    builder.append('[');
                    short[] shorts = (short[]) value;
                    i = 0;

                    for (length = shorts.length; i < length; ++i) {
                        builder.append(shorts[i]);
                        if (i != length - 1) {
                            builder.append(StringDecoder.decode(""));
                        }
                    }

                    builder.append(']');
                } else if (value instanceof int[]) {
                    builder.append('[');
                    int[] ints = (int[]) value;
                    i = 0;

                    for (length = ints.length; i < length; ++i) {
                        builder.append(ints[i]);
                        if (i != length - 1) {
                            builder.append(StringDecoder.decode(""));
                        }
                    }

                    builder.append(']');
                } else if (value instanceof long[]) {
                    builder.append('[');
                    long[] longs = (long[]) value;
                    i = 0;

                    for (length = longs.length; i < length; ++i) {
                        builder.append(longs[i]);
                        if (i != length - 1) {
                            builder.append(StringDecoder.decode(""));
                        }
                    }

                    builder.append(']');
                } else if (value instanceof float[]) {
                    builder.append('[');
                    float[] floats = (float[]) value;
                    i = 0;

                    for (length = floats.length; i < length; ++i) {
                        builder.append(floats[i]);
                        if (i != length - 1) {
                            builder.append(StringDecoder.decode(""));
                        }
                    }

                    builder.append(']');
                } else if (value instanceof double[]) {
                    builder.append('[');
                    double[] doubles = (double[]) value;
                    i = 0;

                    for (length = doubles.length; i < length; ++i) {
                        builder.append(doubles[i]);
                        if (i != length - 1) {
                            builder.append(StringDecoder.decode(""));
                        }
                    }

                    builder.append(']');
                } else {
                    // Any array that is not primitive can be cast to Object[], since reference
                    // arrays are covariant in Java.
                    Object[] objects = (Object[]) value;
                    builder.append('[');
                    // guard against self-referencing arrays
                    if (!seen.containsKey(objects)) {
                        // The array stays marked while its elements are written, so an element
                        // that leads back to it hits the else branch: for a = {1, a} the output is
                        // a bracket, 1, the separator, the fixed cycle text and a closing bracket.
                        seen.put(objects, null);
                        i = 0;

                        for (length = objects.length; i < length; ++i) {
                            appendValue(builder, objects[i], seen);
                            if (i != length - 1) {
                                builder.append(StringDecoder.decode(""));
                            }
                        }

                        // Unmarking afterwards means the same array appearing twice side by side,
                        // not nested, is written in full both times.
                        seen.remove(objects);
                    } else {
                        builder.append(StringDecoder.decode(""));
                    }

                    builder.append(']');
                }
            }
        }
    }

}
